package mango.voice.recorder;

import android.app.Application;

/**
 * The application class. Nothing in the app says more of what Fire() checks or GiveItGas()
 * starts, so Fire() answers false and GiveItGas() does nothing.
 */
public class ObretraVoiceRecorderApplication extends Application {

	public boolean Fire() {
		return false;
	}

	public void GiveItGas() {
	}
}
