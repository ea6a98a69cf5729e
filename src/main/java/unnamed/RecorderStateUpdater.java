/*
 * Refreshes the recorder screen from the service's state. It stores the first recording in the
 * container on the activity, posts a SpectrumUpdater, and then sets the status text, indicator and
 * time text according to the recording's action code. Any exception, such as get(0) on an empty
 * container, is dropped and leaves the screen unchanged.
 */
package unnamed;

import android.widget.Toast;

import mango.voice.activities.RecorderActivity;
import mango.voice.recorder.RecorderContainer;
import mango.voice.recorder.Recording;

import obretra.voice.recorder.R;

public class RecorderStateUpdater implements Runnable {
	final RecorderActivity activity;

	public RecorderStateUpdater(RecorderActivity parent) {
		this.activity = parent;
	}

	public void run() {
		try {
			RecorderContainer container = RecorderActivity.getRecorderApi(this.activity).GetContainer();
			// Stored before any UI work, so SpectrumUpdater and the click handlers read this
			// recording.
			RecorderActivity.setRecording(this.activity, (Recording) container.Get().get(0));
			
			if(RecorderActivity.getRecording(this.activity) != null) {
				// Posted for every non-null recording, whatever its action, before the status
				// switch.
				RecorderActivity.getHandler(this.activity).post(new SpectrumUpdater(this));
				switch (RecorderActivity.getRecording(this.activity).Action()) {
				// 1: paused text, indicator hidden, time left as it was.
				case 1:
					RecorderActivity.setStatusTextFor(this.activity, RecorderActivity.getActivity(this.activity).getResources().getString(R.string.recorder_status_paused));
					RecorderActivity.hideIndicatorFor(this.activity);
					return;
				// 3: app name as status, indicator hidden, time reset to 00:00.
				case 3:
					RecorderActivity.setStatusTextFor(this.activity, RecorderActivity.getActivity(this.activity).getResources().getString(R.string.app_name));
					RecorderActivity.hideIndicatorFor(this.activity);
					RecorderActivity.getTimeText(this.activity).setText("00:00");
					return;
				// 2: recording text, indicator shown, time set from the recording's duration.
				case 2:
					RecorderActivity.setStatusTextFor(this.activity, RecorderActivity.getActivity(this.activity).getResources().getString(R.string.recorder_status_recording));
					RecorderActivity.showIndicatorFor(this.activity);
					RecorderActivity.getTimeText(this.activity).setText(
							RecorderActivity.formatDurationFor(this.activity, RecorderActivity
									.getRecording(this.activity)));
					return;
				// 0: warming text only; indicator and time are untouched.
				case 0:
					RecorderActivity.setStatusTextFor(this.activity,
							RecorderActivity.getActivity(this.activity).getResources().getString(R.string.recorder_status_warming));
					return;
				// 4: skipping text and indicator hidden.
				case 4:
					RecorderActivity.setStatusTextFor(this.activity, RecorderActivity.getActivity(this.activity).getResources().getString(R.string.recorder_status_skipping));
					RecorderActivity.hideIndicatorFor(this.activity);
					return;
				// 5: error text, indicator hidden, time reset, then a long toast.
				case 5:
					RecorderActivity.setStatusTextFor(this.activity,
							RecorderActivity.getActivity(this.activity).getResources().getString(R.string.recorder_status_error));
					RecorderActivity.hideIndicatorFor(this.activity);
					RecorderActivity.getTimeText(this.activity).setText("00:00");
					
					// GetError() of 0 shows one message pair. Any other value shows a different
					// message followed by the sample rate.
					if(RecorderActivity.getRecording(this.activity).GetError() == 0) {
						// Builds the device error text, a space and the app name; the other branch
						// appends the sample rate instead, such as 44100.
						Toast.makeText(RecorderActivity.getActivity(this.activity), 
								RecorderActivity.getActivity(this.activity).getResources().getString(R.string.recording_error_device_text)+
								" " + RecorderActivity.getActivity(this.activity).getResources().getString(R.string.app_name), Toast.LENGTH_LONG).show();
					}
					else {
						Toast.makeText(RecorderActivity.getActivity(this.activity), 
								RecorderActivity.getActivity(this.activity).getResources().getString(R.string.recording_error_sample_rate_text)+
								" " + RecorderActivity.getRecording(this.activity).GetSampleRate(), Toast.LENGTH_LONG).show();
					}
					
					return;
				// Other codes change nothing beyond the spectrum update already posted.
				default:
					return;
				}
			}
		} catch (Exception e) {
		}
	}
}
