package unnamed;

import android.view.View;

import mango.voice.dialog.SaveRecordDialog;

public class SaveRecordPauseListener implements android.view.View.OnClickListener
{

	final SaveRecordDialog dialog;

	private SaveRecordPauseListener(SaveRecordDialog saveRecordDialog)
	{
	    dialog = saveRecordDialog;
	}

	public SaveRecordPauseListener(SaveRecordDialog saveRecordDialog, SaveRecordPauseListener ignored)
	{
	    this(saveRecordDialog);
	}

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    public void onClick(View view)
    {
        // Pauses the panel, then closes the dialog. No title is saved.
        dialog.panel.Pause();
        dialog.dismiss();
    }

}
