/*
 * Binds the columns of one recording row for a SimpleCursorAdapter, building a Recording from the
 * cursor on every call. Text views get the date, size or duration. The album art view gets a
 * format icon, and the first cursor row gets a play icon. Returning false leaves all other views
 * to the adapter's default binding.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import mango.voice.activities.RecordingsListActivity;
import mango.voice.recorder.Recording;

import obretra.voice.recorder.R;

public class RecordingsViewBinder implements SimpleCursorAdapter.ViewBinder {
	final RecordingsListActivity activity;

	public RecordingsViewBinder(RecordingsListActivity activity) {
		this.activity = activity;
	}

	public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        Recording recording = new Recording(cursor);

        // The first view bound while no current item is set makes its parent row the current item,
        // which is then prepared for play.
        if (RecordingsListActivity.getCurrentItemView(this.activity) == null) {
            RecordingsListActivity.setCurrentItemView(this.activity, (View) view.getParent());
            this.activity.PrepareRecordingForPlay(RecordingsListActivity.getCurrentItemView(this.activity));
        }
        if (view.getId() == R.id.record_timestamp) {
            ((TextView) view).setText(RecordingsListActivity.formatDateFor(this.activity, recording));
            return true;
        } else if (view.getId() == R.id.record_size) {
            ((TextView) view).setText(String.format("%dKB", Long.valueOf(RecordingsListActivity.getSizeInKbFor(this.activity, recording))));
            return true;
        } else if (view.getId() == R.id.record_sample_rate) {
            ((TextView) view).setText(RecordingsListActivity.formatDurationFor(this.activity, recording));
            return true;
        } else if (view.getId() != R.id.album_art) {
            return false;
        } else {
            ImageView imageView = (ImageView) view;
            // Format 1, which Mp3EncodeThread sets after conversion, gets the mp3 icon; any other
            // format gets the wav icon.
            if (recording.GetFormat() == 1) {
                imageView.setImageResource(R.drawable.ic_mp3);
            } else {
                imageView.setImageResource(R.drawable.ic_wav);
            }
            // Only the row at position 0 swaps in the play icon.
            if (cursor.getPosition() != 0) {
                return true;
            }
            imageView.setImageResource(R.drawable.action_play_38);
            return true;
        }
	}
}
