/*
 * Starts an MP3 conversion of the context-menu recording when the confirm button is pressed. It
 * stops any playing audio, builds a dialog holding a progress bar, stores the dialog, header view
 * and bar on the activity, shows the dialog, and then hands the recording to Mp3EncodeThread.
 * ConversionProgressListener later drives the stored bar, and ConvertCancelListener clears the
 * pending flag when the thread cancels the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import mango.voice.activities.RecordingsListActivity;
import mango.voice.recorder.Recording;

import obretra.voice.recorder.R;

public class ConvertToMp3Listener implements DialogInterface.OnClickListener {	
	final RecordingsListActivity activity;
	
	public ConvertToMp3Listener(RecordingsListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {		
		try {
			if (RecordingsListActivity.getMediaPlayer(this.activity) != null
					&& RecordingsListActivity.getMediaPlayer(this.activity).isPlaying()) {
				RecordingsListActivity.getMediaPlayer(this.activity).stop();
				// Marking the player stopped ends the loop in PlaybackProgressThread, which keeps
				// polling an idle player only while this flag is false.
				RecordingsListActivity.setWasStopped(this.activity, true);
			}
			
			// The recording the context menu was opened on: the adapter's cursor moves on as rows
			// are bound again while the confirmation shows.
			Recording record = RecordingsListActivity.getContextRecording(activity);
			RecordingsListActivity.setDialog(this.activity, new Dialog(
					RecordingsListActivity.getHostActivity(this.activity), 
					R.style.transparent_dialog));
			RecordingsListActivity.setHeaderView(this.activity, 
					this.activity.getLayoutInflater().inflate(
							R.layout.alert_mp3_converter, 
							(ViewGroup) this.activity.findViewById(
									R.id.mp3_converter_alert_container)));
			RecordingsListActivity.getDialog(this.activity).setContentView(
					RecordingsListActivity.getHeaderView(this.activity));
			TextView tvMessage = (TextView) RecordingsListActivity.getHeaderView(
					this.activity).findViewById(R.id.mp3_converter_title);
			
			// Stored before the thread starts, because ConversionProgressListener reads the bar
			// from the activity on every report.
			RecordingsListActivity.setProgressBar(this.activity, (ProgressBar)
					RecordingsListActivity.getHeaderView(this.activity)
					.findViewById(R.id.mp3_converter_progress));
			tvMessage.setText(this.activity.getResources().getString(R.string.recording_converting_to_mp3_title));
			
			// The user can't dismiss it with back or an outside tap, but the encode thread's
			// cancel() call still fires the listener set next.
			RecordingsListActivity.getDialog(this.activity).setCancelable(false);
			
			RecordingsListActivity.getDialog(this.activity).setOnCancelListener(
					new ConvertCancelListener(this));
			// Shown before the thread starts, so the thread's later cancel() acts on a dialog that
			// is already up.
			RecordingsListActivity.getDialog(this.activity).show();
			new Mp3EncodeThread(this, record, new ConversionProgressListener(this)).start();
		} catch (Exception e) {
			// A failure before start() leaves no conversion running and is only printed.
			e.printStackTrace();
		}
	}
}
