/*
 * Saves the switch state under the skip_silence preference key on each change; commit writes it
 * before returning, unlike apply.
 */
package unnamed;

import android.widget.CompoundButton;

import mango.voice.activities.RecorderActivity;

public class SkipSilenceToggleListener implements CompoundButton.OnCheckedChangeListener {
	final RecorderActivity activity;
	
	public SkipSilenceToggleListener(RecorderActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton button, boolean isOn) {
		RecorderActivity.getEditor(activity).putBoolean("skip_silence", isOn);
        RecorderActivity.getEditor(activity).commit();
		
	}
}
