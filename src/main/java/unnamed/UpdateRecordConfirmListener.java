/*
 * Checks the title typed in the update dialog for a clash with an existing .wav file and for valid
 * characters, showing localized toasts from string resources; on success it starts the service
 * with the dialog's recording and the new title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import mango.voice.dialog.UpdateRecordDialog;
import mango.voice.utils.AppUtils;

import obretra.voice.recorder.R;

public class UpdateRecordConfirmListener implements android.view.View.OnClickListener
{

	final UpdateRecordDialog dialog;

	private UpdateRecordConfirmListener(UpdateRecordDialog updateRecordDialog)
	{
	    dialog = updateRecordDialog;
	}

	public UpdateRecordConfirmListener(UpdateRecordDialog updateRecordDialog, UpdateRecordConfirmListener ignored)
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
        String title = dialog.nameEditText.getText().toString();
        // The clash check runs before character validation, so a duplicate name reports the clash
        // even if it also has bad characters.
        if(UpdateRecordDialog.checkRecordingExists(dialog, title + ".wav"))
            Toast.makeText(dialog.context, dialog.context.getResources().getString(R.string.recording_file_title_already_exists), Toast.LENGTH_LONG).show();
        else
        if(!AppUtils.validateFileName(title))
        {
            Toast.makeText(dialog.context, dialog.context.getResources().getString(R.string.recording_file_title_invalid_character), Toast.LENGTH_LONG).show();
        } else
        {
            Intent intent = new Intent("voice_service_action");
            // Unlike the save path, code 5 is sent and the recording object itself travels as an
            // extra, so its type must be one that putExtra accepts.
            intent.putExtra("mango.voice.recorder.SERVICE_EXTRA", 5);
            intent.putExtra("recording", dialog.recording);
            intent.putExtra("recording_title", title);
            dialog.getContext().startService(intent);
            dialog.dismiss();
        }
    }

}
