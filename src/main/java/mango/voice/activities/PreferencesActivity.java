/*
 * Shows the preference screen defined in XML and listens for shared-preference changes only while
 * resumed: onResume registers the listener and refreshes the recording path summary, and onPause
 * unregisters it. When skip_silence_mode changes and the stored noise threshold is not 25, the
 * value 25 is sent to the voice service in a start intent and then saved locally.
 */
package mango.voice.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Window;

import mango.voice.recorder.Constants;
import obretra.voice.recorder.R;

public class PreferencesActivity extends PreferenceActivity implements
		OnSharedPreferenceChangeListener {

	private SharedPreferences preferences;
	protected Editor editor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate so the no-title feature is requested before
		// addPreferencesFromResource sets any content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();

	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences arg0, String key) {

		if (key.equals("skip_silence_mode")) {

			// Reset the noise threshold to its default when the skip silence mode changes
			int noiseThresh = preferences.getInt("noise_thresh_hold", 25);
			// A threshold already at 25 sends nothing, so toggling the mode again makes no service
			// call.
			if (noiseThresh != 25) {
				Intent intent = new Intent();
				intent.setAction("voice_service_action");
				intent.putExtra("mango.voice.recorder.SERVICE_EXTRA", 6);
				intent.putExtra("noise_thresh_hold", 25);
				startService(intent);
				// Saved after the intent is sent, so the stored value matches what the service was
				// told.
				editor.putInt("noise_thresh_hold", 25);
				editor.commit();
			}
		}
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		// Refreshed only on resume; if recording_path was never set,
		// Constants.AUDIO_RECORDER_FOLDER is shown.
		findPreference("recording_path").setSummary(
				preferences.getString("recording_path",
						Constants.AUDIO_RECORDER_FOLDER));

	}

	@Override
	protected void onPause() {
		super.onPause();
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}
}
