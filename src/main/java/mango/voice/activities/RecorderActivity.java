/*
 * Drives the main recording screen. onCreate wires the views and loads four fade animations, gives
 * the record button, skip-silence box and animations to listener objects that call back into this
 * activity through the public static accessors, and then starts and binds the voice service. A
 * RecorderListener stub and a ServiceConnection, both built from this activity when it is
 * constructed, carry service events back, and updateRecordingInfo posts state updates through the
 * Handler. On each resume the app checks run, the recording time left on external storage is
 * shown, and the wake lock and spectrum sample rate are applied; Back steps through the allow-ads
 * and rate prompts kept in preferences.
 */
package mango.voice.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout.AdWhirlInterface;

import mango.voice.dialog.AllowAdsDialog;
import mango.voice.dialog.RateDialog;
import mango.voice.recorder.Constants;
import mango.voice.recorder.RecorderApi;
import mango.voice.recorder.RecorderListener;
import mango.voice.recorder.Recording;
import mango.voice.recorder.ObretraVoiceRecorderApplication;
import mango.voice.utils.AppUtils;
import mango.voice.utils.AppUtils.AvailableSpaceHandler;
import mango.voice.view.RecorderPanelView;
import mango.voice.view.SpectrumView;

import obretra.voice.recorder.R;

import unnamed.RecorderPostingListener;
import unnamed.HideAfterAnimationListener;
import unnamed.RecorderServiceConnection;
import unnamed.RecordButtonClickListener;
import unnamed.SkipSilenceToggleListener;
import unnamed.NoOpClickListener;
import unnamed.RecorderStateUpdater;
import unnamed.StatusTextShowListener;
import unnamed.StatusTextChangeListener;
import unnamed.FadeInAnimationListener;

public class RecorderActivity extends Activity implements AdWhirlInterface {

	private TextView timeText;
	private CheckBox skipSilenceBox;
	private ImageView recordButton, indicatorView;
	private SharedPreferences preferences;
	private Editor editor;
	private Animation hideAnimation, showAnimation, textChangeAnimation,
			textShowAnimation;
	private Handler handler;
	private RecorderPanelView panelView;
	/**
	 * Aliases this, so getActivity gives listeners a plain Activity reference.
	 */
	private Activity activity = this;
	private TextView statusText;
	private ImageView secondaryButton;
	/**
	 * Held only between onResume and onPause, and only when keep_screen_on is set.
	 */
	protected PowerManager.WakeLock mWakeLock;
	private RecorderApi recorderApi;
	private Recording recording;
	private SpectrumView spectrumView;

	// Accessors used by the listener classes outside this package
	public static Handler getHandler(RecorderActivity activity) {
		return activity.handler;
	}

	public static RecorderApi getRecorderApi(RecorderActivity activity) {
		return activity.recorderApi;
	}

	public static void setRecorderApi(RecorderActivity activity,
			RecorderApi recorderApi) {
		activity.recorderApi = recorderApi;
	}

	public static void setRecording(RecorderActivity activity,
			Recording recording) {
		activity.recording = recording;
	}

	public static Recording getRecording(RecorderActivity activity) {
		return activity.recording;
	}

	public static SpectrumView getSpectrumView(RecorderActivity activity) {
		return activity.spectrumView;
	}

	public static RecorderPanelView getPanelView(RecorderActivity activity) {
		return activity.panelView;
	}

	public static Editor getEditor(RecorderActivity activity) {
		return activity.editor;
	}

	public static ImageView getIndicatorView(RecorderActivity activity) {
		return activity.indicatorView;
	}

	public static TextView getTimeText(RecorderActivity activity) {
		return activity.timeText;
	}

	public static Activity getActivity(RecorderActivity activity) {
		return activity.activity;
	}

	/**
	 * Returns the stub created at construction; onDestroy passes this same object to
	 * RemoveListener.
	 */
	public static RecorderListener.Stub getRecorderListener(
			RecorderActivity activity) {
		return activity.recorderListener;
	}

	public static void updateRecordingInfoFor(RecorderActivity activity,
			Recording recording) {
		activity.updateRecordingInfo(recording);
	}

	public static String formatDurationFor(RecorderActivity activity,
			Recording recording) {
		return activity.formatDuration(recording);
	}

	public static void setStatusTextFor(RecorderActivity activity,
			String status) {
		activity.setStatusText(status);
	}

	public static void showIndicatorFor(RecorderActivity activity) {
		activity.showIndicator();
	}

	public static void hideIndicatorFor(RecorderActivity activity) {
		activity.hideIndicator();
	}

	public static Animation createFadeAnimationFor(RecorderActivity activity,
			float start, float end) {
		return activity.createFadeAnimation(start, end);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// finish() only schedules closing, so the rest of onResume still runs after either check.
		if (((ObretraVoiceRecorderApplication) getApplication()).Fire()) {
			this.finish();
		}

		if (!Constants.One().equals(getApplicationContext().getPackageName())) {
			this.finish();
		}

		AppUtils.CheckSDCard(this);

		((ObretraVoiceRecorderApplication) getApplication()).GiveItGas();

		TextView availableTimeText = (TextView) findViewById(R.id.available_time);
		availableTimeText.setText(getAvailableTimeText());

		// The wake lock follows keep_screen_on on every resume; onPause releases it and drops it.
		if (preferences.getBoolean("keep_screen_on", false)) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			// A new lock is made on each resume, and onPause releases it, so at most one is held
			// at a time.
			mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
					"RecorderActivity");
			mWakeLock.acquire();
		} else if (mWakeLock != null) {
			mWakeLock.release();
			mWakeLock = null;
		}

		// findViewById returns null if the layout lacks the view; sample_rate is stored as a
		// string, and a non-numeric value throws NumberFormatException.
		if (spectrumView != null)
			spectrumView.SetSampleRate(Integer.parseInt(preferences.getString(
					"sample_rate", "8000")));

		if (preferences.getBoolean("allow_ads_value", false)) {
			PlaceAds();
		}
	}

	public void PlaceAds() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mWakeLock != null) {
			mWakeLock.release();
			mWakeLock = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		handler = new Handler();
		spectrumView = (SpectrumView) findViewById(R.id.spectrum_view);
		panelView = (RecorderPanelView) findViewById(R.id.panel_view);

		// Text and indicator use separate instances of the same fade resources, so each instance
		// can carry its own listener.
		hideAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade_out_animation);
		showAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade_in_animation);
		textChangeAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade_out_animation);
		textShowAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade_in_animation);

		timeText = (TextView) findViewById(R.id.time);
		indicatorView = (ImageView) findViewById(R.id.indicator);
		recordButton = (ImageView) findViewById(R.id.secondary);

		recordButton.setOnClickListener(new RecordButtonClickListener(this));
		// Needs showAnimation and hideAnimation loaded above, because it attaches listeners to
		// them.
		SetupRecordingStatus();
		this.skipSilenceBox = (CheckBox) findViewById(R.id.skip_silence);
		skipSilenceBox.setChecked(preferences.getBoolean("skip_silence", false));
		skipSilenceBox.setOnCheckedChangeListener(new SkipSilenceToggleListener(
				this));
		// The service is started before binding so it keeps running apart from this binding;
		// bindService with flags 0 leaves out BIND_AUTO_CREATE and connects only to a running
		// service.
		Intent it = new Intent();
		it.setAction("voice_service_action");
		it.putExtra("mango.voice.recorder.SERVICE_EXTRA", -1);
		startService(it);
		bindService(it, recordingServiceConnection, 0);
		statusText = (TextView) findViewById(R.id.header_text);
		statusText.setText(getResources().getString(R.string.menu));
		secondaryButton = (ImageView) findViewById(R.id.header_back);
		secondaryButton.setOnClickListener(new NoOpClickListener(this));
	}

	private String getAvailableTimeText() {
		int sampleRate = Integer.parseInt(preferences.getString("sample_rate",
				"8000"));
		// 1024L keeps the byte count in long arithmetic, and dividing by sampleRate * 2 counts two
		// bytes per sample: 1,000,000 KB at 8000 Hz is 1,024,000,000 / 16,000 = 64,000 s.
		int seconds = (int) ((AvailableSpaceHandler
				.getExternalAvailableSpaceInKB() * 1024L) / (sampleRate * 2));

		// 64,000 s gives 17 hrs 46 min; leftover seconds are dropped, and under an hour only
		// minutes are shown.
		int hours = seconds / (3600);
		int mins = (seconds % 3600) / 60;

		String time = "";
		if (hours != 0)
			time = hours + " hrs " + mins + " min";
		else
			time = mins + " min";
		// Rates other than these six get no suffix.
		switch (sampleRate) {
		case 8000:
			time += " (8 KHz)";
			break;
		case 11025:
			time += " (11 KHz)";
			break;
		case 22050:
			time += " (22 KHz)";
			break;
		case 32000:
			time += " (32 KHz)";
			break;
		case 16000:
			time += " (16 KHz)";
			break;
		case 44100:
			time += " (44.1 KHz)";
			break;
		}

		return time;
	}

	private void updateRecordingInfo(final Recording recording) {
		// RecorderStateUpdater receives only the activity, and post runs it on the thread that
		// created handler in onCreate, so callers on other threads can use this.
		handler.post(new RecorderStateUpdater(this));
	}

	private String formatDuration(Recording recording) {
		// Divides bytes by bytes per second (sample rate × two bytes × one channel): 1,440,000
		// bytes at 8000 Hz is 90 s, shown as 01:30.
		int seconds = (int) (recording.GetSize() / (recording.GetSampleRate()
				* 2 * 1));

		int hours = seconds / (3600);
		int mins = (seconds % 3600) / 60;
		seconds = seconds % 60;

		String sec = (seconds < 10) ? "0" + seconds + "" : "" + seconds;
		String time = "";
		// With hours present, minutes are not zero-padded: 3,725 s shows as 1:2:05.
		if (hours != 0)
			time = hours + ":" + mins + ":" + sec;
		else {
			if (mins < 10)
				time = "0" + mins + ":" + sec;
			else
				time = mins + ":" + sec;
		}
		return time;
	}

	private void setStatusText(String status) {
		// A new text is hidden, set, and run through the fade-out instance; the same text while
		// visible changes nothing.
		if (!statusText.getText().equals(status)) {
			statusText.setVisibility(View.GONE);
			statusText.setText(status);
			statusText.startAnimation(textChangeAnimation);
		}
		// After a change the view is GONE, so this branch always follows: an instant 0-to-0 fade
		// makes it invisible before it is shown and faded in.
		if (statusText.getVisibility() == View.GONE) {
			statusText.startAnimation(createFadeAnimation(0f, 0f));
			statusText.setVisibility(View.VISIBLE);
			statusText.startAnimation(textShowAnimation);
		}
	}

	protected void SetupRecordingStatusText() {
		// Attaches the listeners to the two text animation instances that setStatusText starts.
		textShowAnimation.setAnimationListener(new StatusTextShowListener(this));

		textChangeAnimation.setAnimationListener(new StatusTextChangeListener(this));

	}

	private void showIndicator() {
		// Only a GONE indicator is faded in; the instant zero-alpha fade keeps it from appearing
		// at full opacity before showAnimation starts.
		if (indicatorView.getVisibility() == View.GONE) {

			indicatorView.startAnimation(createFadeAnimation(0f, 0f));
			indicatorView.setVisibility(View.VISIBLE);
			indicatorView.startAnimation(showAnimation);
		}
	}

	private void hideIndicator() {
		if (indicatorView.getVisibility() == View.VISIBLE) {
			// Only starts the fade-out; anything after it is left to the listener that
			// SetupRecordingStatus puts on hideAnimation.
			indicatorView.startAnimation(hideAnimation);
		}
	}

	protected void SetupRecordingStatus() {

		showAnimation.setAnimationListener(new FadeInAnimationListener(this));

		hideAnimation.setAnimationListener(new HideAfterAnimationListener(this));
	}

	private Animation createFadeAnimation(float start, float end) {
		AlphaAnimation animation = new AlphaAnimation(start, end);
		// Zero duration with fillAfter applies the end alpha at once and keeps it after the
		// animation ends.
		animation.setDuration(0);
		animation.setFillAfter(true);
		return animation;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Settings, more apps and rate return true; feedback and help break out to return false.
		switch (item.getItemId()) {
		case R.id.settings_menu:
			try {
				Intent settingsIntent = new Intent(getApplicationContext(),
						PreferencesActivity.class);

				startActivity(settingsIntent);
			} catch (Throwable ex) {
				ex.printStackTrace();
			}
			return true;

		case R.id.feedback_menu:
			/* Create the Intent */
			final Intent i = new Intent(
					android.content.Intent.ACTION_SEND);

			/* Fill it with Data */
			i.setData(Uri.parse(getResources().getString(R.string.email)));
			i.setType("plain/text");
			// The recipient comes from R.string.email, and the subject and body start empty.
			i.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { getResources().getString(R.string.email) });
			i.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
			i.putExtra(android.content.Intent.EXTRA_TEXT, "");

			/* Send it off to the Activity-Chooser */
			startActivity(Intent.createChooser(i, ""));
			break;
		case R.id.more_apps_menu:
			
			  try{ startActivity(new
			  Intent(android.content.Intent.ACTION_VIEW,
			  Uri.parse("market://search?q=pub:Example Publisher"))); }
			   catch(Throwable ex) { ex.printStackTrace(); }
			 
			return true;
		case R.id.rate_app_menu:
			// rate becomes 1 the first time this item is picked, and onKeyDown stops offering the
			// rate prompt once rate is nonzero.
			if(preferences.getInt("rate", 0)==0)
			{
				editor.putInt("rate", 1);
				editor.commit();
			}
			Intent rateIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri
					.parse("market://details?id=obretra.voice.recorder"));
			startActivity(rateIntent);
			return true;
			
		case R.id.help_menu:
		{
			Dialog dialog = new Dialog(RecorderActivity.this, R.style.Theme_CustomDialog);
			LayoutInflater mInflater = getLayoutInflater();
			View layout = mInflater.inflate(R.layout.dialog_help,
					(ViewGroup) findViewById(R.id.obretra_help_dialog_root));
			dialog.setContentView(layout);
			dialog.show();
		}
		break;
		}

		return false;
	}

	@Override
	public void adWhirlGeneric() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any Throwable is swallowed; for example, unbindService throws IllegalArgumentException
		// when the service is not bound.
		try {

			// Usually already null, because onPause releases the lock and clears it.
			if (mWakeLock != null)
				mWakeLock.release();
			// recorderApi is null until the service connection has delivered it.
			if (recorderApi != null)
				recorderApi.RemoveListener(recorderListener);
			unbindService(recordingServiceConnection);
		} catch (Throwable ex) {

		}
	}

	/**
	 * Field initialisers run before onCreate, so these objects hold this activity while its views
	 * and handler are still null.
	 */
	private RecorderListener.Stub recorderListener = new RecorderPostingListener(
			this);

	public ServiceConnection recordingServiceConnection = new RecorderServiceConnection(
			this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Until the allow-ads question has been shown once, Back shows it; both answers close.
			if (preferences.getInt("allow_ads", 0) == 0) {
				new AllowAdsDialog(this).show();
				// Returning without calling super skips the default Back handling, so the activity
				// stays open behind the dialog.
				return false;
			}
			// With rate 0 and exit 0, the first Back stores exit 1 and then closes; while exit
			// stays 1, a later Back shows the RateDialog instead. A nonzero rate leaves exit
			// unchanged and lets Back through.
			int rate = preferences.getInt("rate", 0);
			int back = preferences.getInt("exit", 0);
			if(back==1 && rate == 0)
			{
				RateDialog dialog = new RateDialog(this);
				// Not cancelable, so Back cannot dismiss it without an answer.
				dialog.setCancelable(false);
				dialog.show();
				return false;
			}
			if(rate == 0 && back < 1)
			{
				editor.putInt("exit", back + 1);
				editor.commit();
			}
			else if(rate == 0 && back == 1)
			{
				editor.putInt("exit", 0);
				editor.commit();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
