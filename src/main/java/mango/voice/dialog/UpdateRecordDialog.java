/*
 * Lets the user rename an existing recording. It reuses the save dialog layout, prefills the name
 * field from the recording's title and replaces the info text with the update message. The confirm
 * and dismiss buttons get listeners built with this dialog, and checkRecordingExists tests whether
 * a file with a given name is already in the recordings folder.
 */
package mango.voice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import mango.voice.R;
import mango.voice.recorder.Constants;
import mango.voice.recorder.Recording;

import unnamed.UpdateRecordDismissListener;
import unnamed.UpdateRecordConfirmListener;

public class UpdateRecordDialog extends Dialog
{
	Dialog dialog = this;
	public Recording recording;
	public EditText nameEditText;
	public Context context;
	
	private SharedPreferences preferences;
	private Editor editor;

	public UpdateRecordDialog(Context context, Recording rec)
	{
		super(context, R.style.CustomDialog);
		this.recording = rec;
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Set Content View
		setContentView(R.layout.save_record_dialog_layout);

		// Unlike the other dialogs, preferences are read after setContentView here.
		// recordingExists needs them, so it works only once onCreate has run.
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();

		// Name EditText
		nameEditText = (EditText) dialog.findViewById(R.id.record_name_edit_text);
		
		// Set Current Recording Name
		nameEditText.setText(recording.GetTitle());

		// Edit info message
		((TextView) dialog.findViewById(R.id.paused_recording_info_danger)).setText(context.getResources().getString(R.string.title_update_info));
		
		// Click Listeners
		( (Button) findViewById(R.id.paused_recording_pa_record_confirm_danger) ).setOnClickListener( new UpdateRecordConfirmListener(this, null) );				
		( (Button) findViewById(R.id.paused_recording_pa_record_dismiss_danger) ).setOnClickListener( new UpdateRecordDismissListener(this, null) );
	}
	
	public static boolean checkRecordingExists(UpdateRecordDialog srd, String rec)
	{
		return srd.recordingExists(rec);
	}
	
	private boolean recordingExists(String recName)
	{
		// Uses the same path rule as the save dialog: recording_path from preferences, else
		// Constants.AUDIO_RECORDER_FOLDER, joined with a slash and the given name, so
		// Recording_0001 is looked up as that folder plus /Recording_0001.
		File f = new File(preferences.getString("recording_path", Constants.AUDIO_RECORDER_FOLDER) + 
				"/" + recName);
		
		if (f.exists())
			return true;
		
		return false;
	}
}
