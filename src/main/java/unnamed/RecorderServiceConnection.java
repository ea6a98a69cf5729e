/*
 * Connects the recorder activity to the recorder service. On connect it stores the API wrapped
 * from the binder, registers the activity's listener, and restores the screen from the service's
 * container. Disconnection is ignored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import mango.voice.activities.RecorderActivity;
import mango.voice.recorder.RecorderApi;
import mango.voice.recorder.RecorderContainer;
import mango.voice.recorder.Recording;

public class RecorderServiceConnection implements ServiceConnection {
	final RecorderActivity activity;

	public RecorderServiceConnection(RecorderActivity activity) {
		this.activity = activity;
	}

	public void onServiceConnected(ComponentName comp, IBinder binder) {
		try {
			// If a remote call throws, the steps after it are skipped and no error is shown; the
			// API set here stays stored.
			RecorderActivity.setRecorderApi(this.activity, RecorderApi.Stub.asInterface(binder));
			RecorderActivity.getRecorderApi(this.activity).AddListener(RecorderActivity.getRecorderListener(this.activity));
			RecorderContainer container = RecorderActivity.getRecorderApi(this.activity).GetContainer();
			// Only the first recording in the container fills the info, the time text and the
			// panel.
			if (container.Get().size() > 0) {
                Recording rec = (Recording) container.Get().get(0);
                RecorderActivity.updateRecordingInfoFor(this.activity, rec);
                RecorderActivity.getTimeText(this.activity).setText(RecorderActivity.formatDurationFor(this.activity, rec));
                RecorderActivity.getPanelView(this.activity).InitPanelWithRecord(rec);
                return;
            }
            // An empty container shows a zero time.
            RecorderActivity.getTimeText(this.activity).setText("00:00");
            return;
		} catch (RemoteException localRemoteException) {
		}
	}

	public void onServiceDisconnected(ComponentName componentName) {
	}
}
