/*
 * Play button handler for one list row, built with the row's position and anchor view.
 */
package unnamed;

import android.view.View;

import mango.voice.activities.RecordingsListActivity;

public class RecordingPlayClickListener implements View.OnClickListener {
	final RecordingsListActivity activity;
	private final int position;
	private final View anchor;
	
	public RecordingPlayClickListener(RecordingsListActivity activity,
			int position, View anchor) {
		this.activity = activity;
		this.position = position;
		this.anchor = anchor;
	}

	public void onClick(View view) {
        // Unless playback is paused, plays the activity's current recording and starts progress
        // updates; when paused, it selects the row at position with anchor instead.
        if (!RecordingsListActivity.isPlaybackPaused(this.activity)) {
            this.activity.RunPlayer(RecordingsListActivity.getCurrentRecording(this.activity));
            RecordingsListActivity.startUpdatesFor(this.activity);
        } else {
            RecordingsListActivity.selectRecordingFor(this.activity, this.position, this.anchor);
        }
	}
}
