/*
 * Calls deleteFileFor on the activity whichever button is pressed; the activity decides which file
 * is deleted.
 */
package unnamed;

import android.content.DialogInterface;

import mango.voice.activities.RecordingsListActivity;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final RecordingsListActivity activity;
	
	public DeleteConfirmListener(RecordingsListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		RecordingsListActivity.deleteFileFor(this.activity);
	}
}
