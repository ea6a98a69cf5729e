/*
 * Record button handler that moves the recorder panel on from the recording's current action, and
 * vibrates for 50 ms on every press.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import mango.voice.activities.RecorderActivity;

public class RecordButtonClickListener implements View.OnClickListener {
	final RecorderActivity activity;

	public RecordButtonClickListener(RecorderActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Action 1 (shown as paused by RecorderStateUpdater) resumes, 3 starts, and 2 (recording)
		// pauses; with no recording yet, the panel starts.
		if (RecorderActivity.getRecording(activity) != null) {
			if (RecorderActivity.getRecording(activity).Action() == 1) {
				RecorderActivity.getPanelView(activity).Resume();
			}
			if (RecorderActivity.getRecording(activity).Action() == 3) {
				RecorderActivity.getPanelView(activity).Start();
			}
			if (RecorderActivity.getRecording(activity).Action() == 2) {
				RecorderActivity.getPanelView(activity).Pause();
			}
		} else {
			RecorderActivity.getPanelView(activity).Start();
		}
		((Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE))
				.vibrate(50L);
	}
}
