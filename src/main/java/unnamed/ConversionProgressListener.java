/*
 * Relays encoder progress from Mp3EncodeThread to the conversion dialog's progress bar, which
 * ConvertToMp3Listener stores on the activity before it starts the thread.
 */
package unnamed;

import mango.voice.activities.RecordingsListActivity;
import mango.voice.recorder.ProgressListener;

class ConversionProgressListener implements ProgressListener {
    final ConvertToMp3Listener parent;

    ConversionProgressListener(ConvertToMp3Listener parent) {
        this.parent = parent;
    }

	public boolean reportProgress(int aProgress) {
        long now = System.currentTimeMillis();
        // Redraws at most once per 100 ms: with the last update at 1000, a report at 1050 is
        // dropped and one at 1101 is drawn.
        if (now - RecordingsListActivity.getLastProgressTime(parent.activity) > 100) {
            RecordingsListActivity.getProgressBar(parent.activity).setProgress(aProgress);
            RecordingsListActivity.setLastProgressTime(parent.activity, now);
        }
        // Hands the activity's pending flag back to the encoder; Mp3EncodeThread and
        // ConvertCancelListener both set it false.
        return RecordingsListActivity.isPlaybackPending(parent.activity);
    }

	public void SetMaxProgress(int max) {
		RecordingsListActivity.getProgressBar(parent.activity).setMax(max);
	}
}
