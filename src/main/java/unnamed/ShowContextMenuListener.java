/*
 * Opens the recording list's context menu for the clicked view, passing that view as the child the
 * menu is about.
 */
package unnamed;

import android.view.View;

import mango.voice.activities.RecordingsListActivity;

public class ShowContextMenuListener implements View.OnClickListener {
	final RecordingsListActivity activity;

	public ShowContextMenuListener(RecordingsListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		RecordingsListActivity.getRecordingList(activity).showContextMenuForChild(v);
	}
}
