/*
 * Shows the settings layout retitled Microphone Calibration, with no window title bar, and keeps
 * the system AudioManager in a field while the activity lives.
 */
package mango.voice.activities;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import obretra.voice.recorder.R;

public class MicCalibrationActivity extends Activity {

	AudioManager audioManager;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings_layout);

		TextView title = (TextView) findViewById(R.id.header_text);
		title.setText("Microphone Calibration");
		 audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
	}
}
