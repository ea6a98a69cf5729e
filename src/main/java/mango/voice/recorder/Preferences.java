/*
 * Settings activity whose onCreate only calls the base class.
 */
package mango.voice.recorder;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Preferences extends PreferenceActivity {
	
	@Override
	protected void onCreate(Bundle bundle) {
		
		super.onCreate(bundle);
	}
}
