/*
 * Asks for a name when a recording is saved. onCreate loads the layout, prefills the name field
 * from a counter in the default shared preferences, and gives the buttons confirm and pause
 * listeners built with this dialog. checkRecordingExists lets code outside the class test whether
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

import java.io.File;

import mango.voice.R;
import mango.voice.recorder.Constants;
import mango.voice.view.RecorderPanelView;

import unnamed.SaveRecordPauseListener;
import unnamed.SaveRecordConfirmListener;

public class SaveRecordDialog extends Dialog
{
	Dialog dialog = this;
	public EditText nameEditText;
	public RecorderPanelView panel;
	public Context context;
	
	private Editor editor;
	private SharedPreferences preferences;

	public SaveRecordDialog(Context context, RecorderPanelView panel)
	{
		super(context, R.style.CustomDialog);
		this.context = context;
		this.panel = panel;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();
		
		// Set Content View
		setContentView(R.layout.save_record_dialog_layout);

		// Name EditText
		nameEditText = (EditText) dialog.findViewById(R.id.record_name_edit_text);

		// Put Default Recording Name
		setDefaultRecordingName();

		// Click Listeners
		( (Button) findViewById(R.id.paused_recording_pa_record_confirm_danger) ).setOnClickListener( new SaveRecordConfirmListener(this, null) );
		( (Button) findViewById(R.id.paused_recording_pa_record_dismiss_danger) ).setOnClickListener( new SaveRecordPauseListener(this, null) );
	}

	/**
	 * Pads the counter to four digits, and each later check overrides the earlier one: 42 passes
	 * only the second check and gives Recording_0042, while 150 passes the second and third and
	 * ends as Recording_0150. A missing counter defaults to 1, giving Recording_0001.
	 */
	private void setDefaultRecordingName()
	{
		int counter = preferences.getInt("recording_counter_value", 1);

		if (counter < 10)
			nameEditText.setText("Recording_000" + counter);

		if (counter > 9)
			nameEditText.setText("Recording_00" + counter);

		if (counter > 99)
			nameEditText.setText("Recording_0" + counter);

		if (counter > 999)
			nameEditText.setText("Recording_" + counter);
	}

	public static boolean checkRecordingExists(SaveRecordDialog srd, String rec)
	{
		return srd.recordingExists(rec);
	}
	
	private boolean recordingExists(String recName)
	{
		// The folder comes from the recording_path preference, or Constants.AUDIO_RECORDER_FOLDER
		// when that is unset.
		File f = new File(preferences.getString("recording_path", Constants.AUDIO_RECORDER_FOLDER) + 
				"/" + recName);
		
		if (f.exists())
			return true;
		
		return false;
	}
}
