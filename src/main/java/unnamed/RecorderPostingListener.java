/*
 * Binder callback stub; each recording passed to PostRecording goes to updateRecordingInfoFor on
 * the recorder activity.
 */
package unnamed;

import mango.voice.activities.RecorderActivity;
import mango.voice.recorder.RecorderListener;
import mango.voice.recorder.Recording;

public class RecorderPostingListener extends RecorderListener.Stub {
	final RecorderActivity activity;

	public RecorderPostingListener(RecorderActivity activity) {
		this.activity = activity;
	}

	public void PostRecording(Recording recording) {
		RecorderActivity.updateRecordingInfoFor(this.activity, recording);
	}
}
