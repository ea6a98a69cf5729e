package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import mango.voice.activities.RecordingsListActivity;
import mango.voice.recorder.Recording;

public class RecordingsViewBinder implements SimpleCursorAdapter.ViewBinder {
	final RecordingsListActivity activity;

	public RecordingsViewBinder(RecordingsListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called for every column of every row; each call builds a new Recording from the cursor's
	 * current row.
	 */
	public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        Recording recording = new Recording(cursor);

        // The first bound view's parent becomes the current item and is prepared for play once;
        // later binds skip this while it is set.
        if (RecordingsListActivity.getCurrentItemView(this.activity) == null) {
            RecordingsListActivity.setCurrentItemView(this.activity, (View) view.getParent());
            this.activity.PrepareRecordingForPlay(RecordingsListActivity.getCurrentItemView(this.activity));
        }
        if (view.getId() == 2131230766) {
            ((TextView) view).setText(RecordingsListActivity.formatDateFor(this.activity, recording));
            return true;
        } else if (view.getId() == 2131230773) {
            ((TextView) view).setText(String.format("%dKB", Long.valueOf(RecordingsListActivity.getSizeInKbFor(this.activity, recording))));
            return true;
        } else if (view.getId() == 2131230772) {
            ((TextView) view).setText(RecordingsListActivity.formatDurationFor(this.activity, recording));
            return true;
        } else if (view.getId() != 2131230770) {
            return false;
        } else {
            ImageView imageView = (ImageView) view;
            if (recording.GetFormat() == 1) {
                imageView.setImageResource(2130837520);
            } else {
                imageView.setImageResource(2130837521);
            }
            // The row at cursor position 0 replaces the format icon with its own image.
            if (cursor.getPosition() != 0) {
                return true;
            }
            imageView.setImageResource(2130837510);
            return true;
        }
	}
}
