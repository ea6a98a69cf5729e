package unnamed;

import android.view.View;

import mango.voice.dialog.StopRecordingDialog;

public class StopRecordingCancelListener implements android.view.View.OnClickListener
{

	final StopRecordingDialog dialog;

	private StopRecordingCancelListener(StopRecordingDialog stopRecordingDialog)
	{
	    dialog = stopRecordingDialog;
	}

	public StopRecordingCancelListener(StopRecordingDialog stopRecordingDialog, StopRecordingCancelListener ignored)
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
        // Cancels through the panel first, then closes the dialog.
        dialog.panel.Cancel();
        dialog.dismiss();
    }

}
