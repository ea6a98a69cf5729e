/*
 * Clears the activity's playback-pending flag when the conversion dialog is cancelled, which
 * Mp3EncodeThread does by calling cancel() once encoding ends or fails.
 */
package unnamed;

import android.content.DialogInterface;

import mango.voice.activities.RecordingsListActivity;

class ConvertCancelListener implements DialogInterface.OnCancelListener {
    final ConvertToMp3Listener parent;

    ConvertCancelListener(ConvertToMp3Listener parent) {
        this.parent = parent;
    }

    public void onCancel(DialogInterface dialog) {
        RecordingsListActivity.setPlaybackPending(parent.activity, false);
    }
}
