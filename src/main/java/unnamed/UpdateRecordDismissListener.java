package unnamed;

import android.view.View;

import mango.voice.dialog.UpdateRecordDialog;

public class UpdateRecordDismissListener implements android.view.View.OnClickListener
{

	final UpdateRecordDialog dialog;

	private UpdateRecordDismissListener(UpdateRecordDialog updateRecordDialog)
	{
	    dialog = updateRecordDialog;
	}

	public UpdateRecordDismissListener(UpdateRecordDialog updateRecordDialog, UpdateRecordDismissListener ignored)
	{
	    this(updateRecordDialog);
	}

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    public void onClick(View view)
    {
        // Closes the dialog with no service call, so the recording keeps its title.
        dialog.dismiss();
    }

}
