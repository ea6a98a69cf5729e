package unnamed;

import android.content.DialogInterface;

import mango.voice.activities.RecordingsListActivity;

/**
 * Dialog button handler that shares the activity's context recording through shareRecordingFor.
 */
public class ShareConfirmListener implements DialogInterface.OnClickListener
{
	final RecordingsListActivity activity;

	public ShareConfirmListener(RecordingsListActivity recordingsListActivity)
	{
	    activity = recordingsListActivity;
	}

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which  The button that was clicked (e.g.
     *               {@link DialogInterface#BUTTON1}) or the position
     *               of the item clicked.
     */
    public void onClick(DialogInterface dialog, int which)
    {
        // The which argument is never read, so every button wired to this listener shares the
        // recording.
        RecordingsListActivity.shareRecordingFor(activity, RecordingsListActivity.getContextRecording(activity));
    }

}
