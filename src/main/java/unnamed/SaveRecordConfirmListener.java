/*
 * Checks the title typed in the save dialog and, if it passes, asks the recording service to save
 * under that title; otherwise it shows a toast and keeps the dialog open for another try.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import mango.voice.dialog.SaveRecordDialog;
import mango.voice.utils.AppUtils;

public class SaveRecordConfirmListener implements android.view.View.OnClickListener
{

	final SaveRecordDialog dialog;

	private SaveRecordConfirmListener(SaveRecordDialog saveRecordDialog)
	{
	    dialog = saveRecordDialog;
	}

	public SaveRecordConfirmListener(SaveRecordDialog saveRecordDialog, SaveRecordConfirmListener ignored)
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
        String title = dialog.nameEditText.getText().toString();
        // The clash check uses the title plus ".wav" and runs before character validation, so a
        // duplicate name reports the clash even if it also has bad characters.
        if(SaveRecordDialog.checkRecordingExists(dialog, title + ".wav"))
            Toast.makeText(dialog.context, "A file with that name already exists.", Toast.LENGTH_LONG).show();
        else
        if(!AppUtils.validateFileName(title))
        {
            Toast.makeText(dialog.context, "Invalid characters in recording title.", Toast.LENGTH_LONG).show();
        } else
        {
            // The service gets code 3 under the SERVICE_EXTRA key and the title under
            // "record_title", on an intent with the action "voice_service_action".
            Intent intent = new Intent("voice_service_action");
            intent.putExtra("mango.voice.recorder.SERVICE_EXTRA", 3);
            intent.putExtra("record_title", title);
            dialog.getContext().startService(intent);
            dialog.dismiss();
        }
    }

}
