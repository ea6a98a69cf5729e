/*
 * Splash screen that starts a SplashThread with itself when created and records whether Back was
 * pressed, exposing that flag and the activity through static accessors. On each resume it
 * finishes when the application's Fire() returns true or when the package name differs from
 * Constants.One().
 */
package mango.voice.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import mango.voice.recorder.Constants;
import mango.voice.recorder.R;
import mango.voice.recorder.ObretraVoiceRecorderApplication;

import unnamed.SplashThread;

public class SplashActivity extends Activity {

	private Activity activity = this;
	/**
	 * Set only in onKeyDown and read through isBackPressed.
	 */
	private boolean backPressed = false;

	public static boolean isBackPressed(SplashActivity activity)
	{
		return activity.backPressed;
	}
	
	public static Activity getActivity(SplashActivity activity)
	{
		return activity.activity;
	}
	
	@Override
	protected void onResume() {

		super.onResume();

		if (((ObretraVoiceRecorderApplication) getApplication()).Fire()) {
			finish();
		}

		if (!Constants.One().equals(getApplicationContext().getPackageName())) {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		SplashThread thread = new SplashThread(this);
		thread.start();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.backPressed = true;
		}

		// Back still goes on to the default handling, so setting the flag does not replace the
		// usual behavior.
		return super.onKeyDown(keyCode, event);
	}
}
