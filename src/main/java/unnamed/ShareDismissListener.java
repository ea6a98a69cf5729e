/*
 * Dialog button handler that only closes its dialog when clicked. The RecordingsListActivity given
 * to the constructor is stored, yet nothing in onClick reads it.
 */
package unnamed;

import android.content.DialogInterface;

import mango.voice.activities.RecordingsListActivity;

public class ShareDismissListener implements DialogInterface.OnClickListener {
	final RecordingsListActivity activity;
	
	public ShareDismissListener(RecordingsListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only dismisses the dialog; which is ignored.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
	}
}
