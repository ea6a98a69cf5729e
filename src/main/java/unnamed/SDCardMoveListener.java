package unnamed;

import android.content.DialogInterface;

import mango.voice.activities.SDCardActivity;

/**
 * Dialog button handler that moves the recordings through the activity. The clicked button index
 * is not read.
 */
public class SDCardMoveListener implements DialogInterface.OnClickListener
{
	final SDCardActivity activity;

	public SDCardMoveListener(SDCardActivity sdCardActivity)
	{
	    activity = sdCardActivity;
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
        SDCardActivity.moveRecordings(activity);
    }

}
