/*
 * Asks the user about showing ads. It fills the two text views of a shared dialog layout with the
 * ad strings and gives the buttons yes and no listeners built with this dialog. It also writes
 * allow_ads as 1 to the default shared preferences.
 */
package mango.voice.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import mango.voice.R;

import unnamed.AllowAdsYesListener;
import unnamed.AllowAdsNoListener;

public class AllowAdsDialog extends Dialog
{
	Dialog dialog = this;
	public Activity activity;
	Context context;

	private Editor editor;
	private SharedPreferences preferences;
	
	public AllowAdsDialog(Context context)
	{
		super(context, R.style.CustomDialog);
		this.context = context;
		this.activity = (Activity) context;
	}
	
	public static Editor getEditor(AllowAdsDialog dialog)
	{
		return dialog.editor;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// preferences and editor are set only here, so getEditor returns null before the dialog is
		// created.
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();
		
		// Set Content View
		setContentView(R.layout.allow_ads_dialog_layout);		
		
		// Text View Set Text
		((TextView) findViewById(R.id.paused_recording_info_danger)).setText(activity.getResources().getString(R.string.show_ads_info));
		((TextView) findViewById(R.id.paused_recording_recs_saved_prev)).setText(activity.getResources().getString(R.string.show_ads_info_prev));

		// Click Listeners
		((Button) findViewById(R.id.paused_recording_pa_record_confirm_danger)).setOnClickListener(new AllowAdsYesListener(this, null));
		((Button) findViewById(R.id.paused_recording_pa_record_dismiss_danger)).setOnClickListener(new AllowAdsNoListener(this, null));
		
		// This runs on every creation, before either button is pressed, and commit writes
		// synchronously.
		editor.putInt("allow_ads", 1);
		editor.commit();
	}
}
