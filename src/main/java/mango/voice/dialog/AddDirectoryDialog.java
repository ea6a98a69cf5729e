/*
 * Shows a dialog with a name field and confirm and cancel buttons for a folder, and gives each
 * button a listener built with this dialog. The static getters return the private activity, name
 * field and folder to code outside the class.
 */
package mango.voice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import mango.voice.R;
import mango.voice.activities.SDCardActivity;
import mango.voice.recorder.Folder;

import unnamed.CreateDirectoryListener;
import unnamed.AddDirectoryCancelListener;

public class AddDirectoryDialog extends Dialog
{
	private SDCardActivity activity;
	private EditText nameEditText;

	private Folder folder;

	public static EditText getNameEditText(AddDirectoryDialog dialog)
	{
		return dialog.nameEditText;
	}

	public static SDCardActivity getActivity(AddDirectoryDialog dialog)
	{
		return dialog.activity;
	}

	public static Folder getFolder(AddDirectoryDialog dialog)
	{
		return dialog.folder;
	}
			
	public AddDirectoryDialog(Context context, Folder f) 
	{
		super(context, R.style.CustomDialog);
		// The cast means the dialog must be opened from an SDCardActivity; any other context
		// throws ClassCastException.
		activity = (SDCardActivity) context;
		folder = f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.create_directory_dialog_layout);
		
		( (Button) findViewById(R.id.paused_recording_pa_record_confirm_danger) ).setOnClickListener( new CreateDirectoryListener(this, null) );
		( (Button) findViewById(R.id.paused_recording_pa_record_dismiss_danger) ).setOnClickListener( new AddDirectoryCancelListener(this, null) );
		
		// nameEditText stays null until onCreate has run, so getNameEditText returns null before
		// the dialog is shown.
		nameEditText = (EditText) findViewById(R.id.record_name_edit_text);		
	}
}
