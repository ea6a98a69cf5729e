package unnamed;

import android.view.View;

import mango.voice.dialog.StopRecordingDialog;

public class StopRecordingDismissListener implements android.view.View.OnClickListener
{

	final StopRecordingDialog dialog;

	private StopRecordingDismissListener(StopRecordingDialog stopRecordingDialog)
	{
	    dialog = stopRecordingDialog;
	}

	public StopRecordingDismissListener(StopRecordingDialog stopRecordingDialog, StopRecordingDismissListener ignored)
	{
	    this(stopRecordingDialog);
	}

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    public void onClick(View view)
    {
        // Closes the dialog and leaves the panel untouched.
        dialog.dismiss();
    }

}
