/*
 * Confirms stopping a recording. It loads the stop layout, attaches a listener to the checkbox,
 * and gives the two buttons listeners built with this dialog. panel is public and holds the
 * recorder panel passed to the constructor, and getEditor returns the preferences editor created
 * in onCreate.
 */
package mango.voice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;

import mango.voice.R;
import mango.voice.view.RecorderPanelView;

import unnamed.StopRecordingCheckListener;
import unnamed.StopRecordingDismissListener;
import unnamed.StopRecordingCancelListener;

public class StopRecordingDialog extends Dialog
{
	Dialog dialog = this;
	public RecorderPanelView panel;
	Context context;
	CheckBox checkBox;
	
	private Editor editor;
	private SharedPreferences preferences;
	
	public StopRecordingDialog(Context context, RecorderPanelView panel)
	{
		super(context, R.style.CustomDialog);
		this.context = context;
		this.panel = panel;
	}
	
	public static Editor getEditor(StopRecordingDialog dialog)
	{
		return dialog.editor; 
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The editor exists only after onCreate, so getEditor returns null if it is called before
		// the dialog is created.
		editor = preferences.edit();
		
		// Set Content View
		setContentView(R.layout.stop_recording_dialog_layout);
		
		// The lookup comes after setContentView because the checkbox exists only once the layout
		// is set.
		checkBox = (CheckBox) dialog.findViewById(R.id.paused_recording_show_dialog_confirm_check);
		
		checkBox.setOnCheckedChangeListener( new StopRecordingCheckListener(this) );
		
		// Click Listeners
		( (Button) findViewById(R.id.paused_recording_pa_record_confirm_danger) ).setOnClickListener( new StopRecordingCancelListener(this, null) );
		( (Button) findViewById(R.id.paused_recording_pa_record_dismiss_danger) ).setOnClickListener( new StopRecordingDismissListener(this, null) );
	}

}
