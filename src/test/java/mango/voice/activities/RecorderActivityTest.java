/*
 * Drives the main recording screen under Robolectric, with AppHost playing the phone and a
 * microphone whose every read returns 1000. Each test builds the screen, reads preferences through
 * the same default SharedPreferences the screen uses, and relies on pump or await to deliver
 * started intents to RecorderService and to let the capture thread catch up. The service's state
 * is read from the recording's Action() value. Where a test needs a fresh screen it builds one
 * with another(), and tearDown stops any recording so its thread lets go of the microphone before
 * the next test.
 */
package mango.voice.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;


import mango.voice.AppHost;
import mango.voice.recorder.Recording;
import mango.voice.view.SpectrumView;

import obretra.voice.recorder.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecorderActivityTest {
	private AppHost host;
	private ActivityController<RecorderActivity> controller;
	private RecorderActivity main;
	private SharedPreferences preferences;

	@Before
	public void setUp() throws Exception {
		// Installed before AppHost builds the service, so every capture read returns 1000, the
		// level the threshold tests compare against.
		AppHost.microphone(() -> 1000);
		host = new AppHost();
		controller = Robolectric.buildActivity(RecorderActivity.class).setup();
		main = controller.get();
		preferences = PreferenceManager.getDefaultSharedPreferences(main);
		// Delivers what the screen started or bound while it was created, so the service is
		// running before the test acts.
		host.pump();
	}

	@After
	public void tearDown() throws Exception {
		// A capture thread left recording would otherwise keep the microphone into the next test.
		host.stopRecording(main);
	}

	private int action() {
		return RecorderActivity.getRecording(main).Action();
	}

	private void awaitAction(int action) throws InterruptedException {
		// Polls until the service has a recording and it reports that action; await gives up after
		// 400 rounds.
		host.await(() -> RecorderActivity.getRecording(main) != null && action() == action);
	}

	/**
	 * Presses Back; true when the screen takes it to leave. (The main screen and the splash close
	 * themselves on resume here: the package-name check beside Fire() does not accept this package,
	 * so leaving can't be told from isFinishing.)
	 */
	private boolean back(Activity activity) {
		boolean leaves = activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Pumps so that any intent sent on Back reaches the service before the next press.
		host.pump();
		return leaves;
	}

	@Test
	public void availableTimeFollowsFreeSpaceAndSampleRate() {
		// Free space is 1024000000 bytes, and dividing it by 2 bytes per sample times the rate
		// gives the time shown; for example, 1024000000 / 88200 = 11609 s, which is 3 h 13 min at
		// 44.1 kHz.
		String[][] expected = { { "8000", "17 hrs 46 min (8 KHz)" }, { "11025", "12 hrs 53 min (11 KHz)" },
				{ "16000", "8 hrs 53 min (16 KHz)" }, { "22050", "6 hrs 26 min (22 KHz)" },
				{ "32000", "4 hrs 26 min (32 KHz)" }, { "44100", "3 hrs 13 min (44.1 KHz)" } };
		for (String[] rate : expected) {
			preferences.edit().putString("sample_rate", rate[0]).commit();
			// The text is worked out on resume, so a pause and resume picks up the new rate.
			controller.pause().resume();
			assertEquals(rate[1], ((TextView) main.findViewById(R.id.available_time)).getText().toString());
		}
		// 100000 KB is 102400000 bytes, which is 1161 s at 88200 bytes a second, so the hours part
		// drops and 19 min remains.
		host.setFreeKilobytes(100000);
		controller.pause().resume();
		assertEquals("19 min (44.1 KHz)", ((TextView) main.findViewById(R.id.available_time)).getText().toString());
	}

	@Test
	public void theRecordButtonStartsPausesAndResumesWithANotificationAndAVibration() throws Exception {
		View button = main.findViewById(R.id.secondary);
		// The first press starts recording, and the service reports action 2 once capture runs.
		button.performClick();
		host.pump();
		awaitAction(2);
		// The press vibrates for 50 ms, and the running recording posts exactly one notification.
		assertEquals(50, shadowOf((android.os.Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).size());
		button.performClick();
		host.pump();
		// The second press pauses (action 1) and the third resumes (action 2); each takes effect
		// within a single pump.
		assertEquals(1, action());
		button.performClick();
		host.pump();
		assertEquals(2, action());

		// The view with id 4 asks before cancelling while show_dialog_cancel is true; ticking the
		// dialog's check box turns that question off.
		main.findViewById(4).performClick();
		Dialog question = ShadowDialog.getLatestDialog();
		((CheckBox) question.findViewById(R.id.paused_recording_show_dialog_confirm_check)).setChecked(true);
		question.findViewById(R.id.paused_recording_pa_record_confirm_danger).performClick();
		host.pump();
		// Confirming ends the recording with action 3 and removes its notification.
		awaitAction(3);
		assertFalse(preferences.getBoolean("show_dialog_cancel", true));
		assertEquals(0, shadowOf(notifications).size());

		// With show_recording_notification false, a new recording posts nothing, and the cancel
		// press now goes through without asking.
		preferences.edit().putBoolean("show_recording_notification", false).commit();
		button.performClick();
		host.pump();
		awaitAction(2);
		assertEquals(0, shadowOf(notifications).size());
		main.findViewById(4).performClick();
		host.pump();
		assertEquals(3, action());
		// This holds when the latest dialog is still the earlier question or is not showing,
		// meaning no new question came up.
		assertFalse(ShadowDialog.getLatestDialog() != question && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void keepScreenOnHoldsAWakeLockUntilItIsTurnedOff() {
		// keep_screen_on is read on resume: a resume acquires a wake lock and a pause releases it,
		// and once the preference is off a resume leaves the latest lock unheld.
		preferences.edit().putBoolean("keep_screen_on", true).commit();
		controller.pause().resume();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		controller.pause();
		assertFalse(lock.isHeld());
		controller.resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		preferences.edit().putBoolean("keep_screen_on", false).commit();
		controller.pause().resume();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void draggingTheThresholdLineInManualModeSendsItToTheService() throws Exception {
		// Manual mode "2" with skip_silence checked lets a touch on the spectrum move the
		// threshold line while recording.
		preferences.edit().putString("skip_silence_mode", "2").commit();
		((CheckBox) main.findViewById(R.id.skip_silence)).setChecked(true);
		main.findViewById(R.id.secondary).performClick();
		host.pump();
		awaitAction(2);

		SpectrumView spectrum = (SpectrumView) main.findViewById(R.id.spectrum_view);
		spectrum.LoadSpectrumData(null);
		Bitmap bitmap = Bitmap.createBitmap(spectrum.getWidth(), spectrum.getHeight(), Bitmap.Config.ARGB_8888);
		spectrum.draw(new Canvas(bitmap));
		// The bars fill the top 7/8 of the view, so a touch at height/16 gives 100 - 100 * y /
		// (7h/8), about 93; for a 320-pixel view that is 100 - 100 * 20 / 280 = 93.
		int y = spectrum.getHeight() / 16;
		long now = SystemClock.uptimeMillis();
		spectrum.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
		spectrum.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
		spectrum.draw(new Canvas(bitmap));
		// After the touch is released, the line is redrawn in red at the touched height.
		assertEquals(Color.RED, bitmap.getPixel(spectrum.getWidth() / 2, y));

		// Peek rather than get, so that the pump below can still deliver this intent to the
		// service.
		Intent sent = shadowOf(host.app).peekNextStartedService();
		assertEquals(6, sent.getIntExtra("mango.voice.recorder.SERVICE_EXTRA", -1));
		int percent = sent.getIntExtra("noise_thresh_hold", 0);
		// The expected percent is the same formula as above, and a difference of 1 is accepted.
		assertEquals(100 - 100 * y / (spectrum.getHeight() * 7 / 8), percent, 1);
		host.pump();
		// The microphone's level, about 75 on the same scale, is now under the threshold.
		awaitAction(4);
	}

	@Test
	public void theSavedThresholdPlacesTheLineAndAReleaseBelowTheRowsSendsIt() {
		// A saved threshold of 50 should put the line halfway down the bar area on a screen built
		// after these preferences are written.
		preferences.edit().putString("skip_silence_mode", "2").putBoolean("skip_silence", true)
				.putInt("noise_thresh_hold", 50).commit();
		SpectrumView spectrum = (SpectrumView) another().findViewById(R.id.spectrum_view);
		host.pump();
		Bitmap bitmap = Bitmap.createBitmap(spectrum.getWidth(), spectrum.getHeight(), Bitmap.Config.ARGB_8888);
		spectrum.draw(new Canvas(bitmap));
		int bottom = spectrum.getHeight() * 7 / 8;
		// Masking off alpha compares only the colour channels against pure red.
		assertEquals(0xFF0000, bitmap.getPixel(spectrum.getWidth() / 2, bottom / 2) & 0xFFFFFF);

		// This point lies halfway between the bottom of the bars and the bottom of the view; a
		// release there still sends the saved 50, give or take 1.
		int below = (bottom + spectrum.getHeight()) / 2;
		long now = SystemClock.uptimeMillis();
		spectrum.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, below, 0));
		spectrum.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, below, 0));
		assertEquals(50, shadowOf(host.app).peekNextStartedService().getIntExtra("noise_thresh_hold", 0), 1);
	}

	@Test
	public void theSpectrumColoursOnlyTheBandOfItsPeakAtTheSetRate() {
		SpectrumView spectrum = (SpectrumView) main.findViewById(R.id.spectrum_view);
		float[] data = new float[512];
		// 40 * 8000 / 512 = 625 Hz, in the 500 to 1000 Hz band of column 2.
		data[40] = 1;
		spectrum.LoadSpectrumData(data);
		Bitmap bitmap = Bitmap.createBitmap(spectrum.getWidth(), spectrum.getHeight(), Bitmap.Config.ARGB_8888);
		spectrum.draw(new Canvas(bitmap));
		for (int column = 0; column < 8; column++) {
			// Samples 10 px into each of eight equal columns, 3 px above the bottom of the bar
			// area.
			int pixel = bitmap.getPixel(column * spectrum.getWidth() / 8 + 10, spectrum.getHeight() * 7 / 8 - 3);
			assertTrue(Color.alpha(pixel) > 0);
			// Every column is drawn, but only column 2 may be green by more than 100 over red.
			assertEquals("column " + column, column == 2, Color.green(pixel) > Color.red(pixel) + 100);
		}
	}

	@Test
	public void theOptionsMenuOpensSettingsFeedbackStoreAndHelp() {
		// The shadow queues each started activity, and getNextStartedActivity takes them in order,
		// so each check reads the intent from the click just before it.
		shadowOf(main).clickMenuItem(R.id.settings_menu);
		assertEquals(PreferencesActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		shadowOf(main).clickMenuItem(R.id.feedback_menu);
		// Feedback wraps an ACTION_SEND mail in a chooser, so it is read back through
		// EXTRA_INTENT.
		Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(main.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		shadowOf(main).clickMenuItem(R.id.more_apps_menu);
		assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://search"));
		shadowOf(main).clickMenuItem(R.id.rate_app_menu);
		assertEquals("market://details?id=obretra.voice.recorder",
				shadowOf(main).getNextStartedActivity().getDataString());
		// Opening the store page to rate also stores rate = 1.
		assertEquals(1, preferences.getInt("rate", 0));
		shadowOf(main).clickMenuItem(R.id.help_menu);
		assertEquals(main.getString(R.string.help),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.obretra_help_dialog_root)).getText().toString());
	}

	/**
	 * Builds a fresh main screen; the back test needs a new one for each press because each screen
	 * here closes itself on resume.
	 */
	private RecorderActivity another() {
		return Robolectric.buildActivity(RecorderActivity.class).setup().get();
	}

	@Test
	public void backAsksToAllowAdsOnceThenCountsAndAsksToRate() {
		// The first Back shows the ads question instead of leaving, and counts it in allow_ads.
		assertFalse(back(main));
		Dialog ads = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.show_ads_info),
				((TextView) ads.findViewById(R.id.paused_recording_info_danger)).getText().toString());
		assertEquals(1, preferences.getInt("allow_ads", 0));
		ads.findViewById(R.id.paused_recording_pa_record_dismiss_danger).performClick();
		assertFalse(preferences.getBoolean("allow_ads_value", true));
		assertFalse(ads.isShowing());

		// The next Back leaves and sets exit to 1, and the one after shows the rate question;
		// dismissing it resets exit to 0, so the cycle starts again.
		assertTrue(back(another()));
		assertEquals(1, preferences.getInt("exit", 0));
		assertFalse(back(another()));
		Dialog rate = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.rate_info),
				((TextView) rate.findViewById(R.id.paused_recording_info_danger)).getText().toString());
		rate.findViewById(R.id.paused_recording_pa_record_dismiss_danger).performClick();
		assertEquals(0, preferences.getInt("exit", 1));

		// In the second round Back leaves, then the rate question is confirmed, which opens the
		// store page and sets rate to 1; after that every Back leaves without asking.
		assertTrue(back(another()));
		assertFalse(back(another()));
		ShadowDialog.getLatestDialog().findViewById(R.id.paused_recording_pa_record_confirm_danger).performClick();
		assertEquals("market://details?id=obretra.voice.recorder",
				shadowOf(host.app).getNextStartedActivity().getDataString());
		assertEquals(1, preferences.getInt("rate", 0));
		assertTrue(back(another()));
		assertTrue(back(another()));
	}

	@Test
	public void yesToAdsStoresTheAnswer() {
		back(main);
		Dialog ads = ShadowDialog.getLatestDialog();
		ads.findViewById(R.id.paused_recording_pa_record_confirm_danger).performClick();
		assertTrue(preferences.getBoolean("allow_ads_value", false));
		assertFalse(ads.isShowing());
	}

	@Test
	public void theSplashOpensTheMainScreenAfterItsPauseUnlessBackIsPressed() throws Exception {
		// The splash starts nothing within its first second, and await then allows about ten
		// seconds for it to start the main screen.
		Robolectric.buildActivity(SplashActivity.class).setup();
		Thread.sleep(1000);
		assertNull(shadowOf(host.app).peekNextStartedActivity());
		host.await(() -> shadowOf(host.app).peekNextStartedActivity() != null);
		assertEquals(RecorderActivity.class.getName(),
				shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());

		// Back on a new splash leaves it, and no main screen is started in the following three
		// seconds.
		assertTrue(back(Robolectric.buildActivity(SplashActivity.class).setup().get()));
		Thread.sleep(3000);
		assertNull(shadowOf(host.app).peekNextStartedActivity());
	}
}
