/*
 * Builds the settings screen and the microphone calibration screen directly and checks what they
 * show. The settings test first creates an AppHost, which gives it mounted storage and lets it
 * read the service intent that the screen starts. Values are read back through the default
 * SharedPreferences that the screen writes to.
 */
package mango.voice.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import mango.voice.AppHost;
import mango.voice.recorder.Constants;

import obretra.voice.recorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

	@Test
	public void settingsShowTheFolderOpenItsBrowserAndResetTheThresholdWithTheMode() throws Exception {
		AppHost host = new AppHost();
		PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings);
		// The folder entry shows the recorder folder as its summary, and its intent opens
		// SDCardActivity.
		Preference folder = settings.findPreference("recording_path");
		assertEquals(Constants.AUDIO_RECORDER_FOLDER, folder.getSummary());
		assertEquals(SDCardActivity.class.getName(), folder.getIntent().getComponent().getClassName());
		ListPreference rate = (ListPreference) settings.findPreference("sample_rate");
		// The sample-rate list has six entry values, the same six rates that the main screen's
		// available-time test steps through.
		assertEquals(6, rate.getEntryValues().length);
		for (String key : new String[] { "file_datetime_naming", "show_dialog_cancel", "show_dialog_delete",
				"show_dialog_high_data", "keep_screen_on", "show_recording_notification" })
			assertEquals(key, settings.findPreference(key).getKey());

		// Changing skip_silence_mode to 2 replaces the stored threshold of 60 with 25 and sends 25
		// to the service with SERVICE_EXTRA 6; the intent is still queued because nothing has
		// pumped yet.
		preferences.edit().putInt("noise_thresh_hold", 60).commit();
		((ListPreference) settings.findPreference("skip_silence_mode")).setValue("2");
		Intent sent = shadowOf(host.app).getNextStartedService();
		assertEquals(6, sent.getIntExtra("mango.voice.recorder.SERVICE_EXTRA", -1));
		assertEquals(25, sent.getIntExtra("noise_thresh_hold", 0));
		assertEquals(25, preferences.getInt("noise_thresh_hold", 0));
	}

	@Test
	public void microphoneCalibrationShowsItsHeader() {
		MicCalibrationActivity calibration = Robolectric.buildActivity(MicCalibrationActivity.class).setup().get();
		assertEquals("Microphone Calibration",
				((TextView) calibration.findViewById(R.id.header_text)).getText().toString());
	}
}
