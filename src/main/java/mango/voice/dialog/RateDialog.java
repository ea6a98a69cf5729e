/*
 * Shows the rating prompt by reusing the ads dialog layout and replacing its two texts with the
 * rating strings. The confirm button gets a rate-now listener and the dismiss button a rate-later
 * listener, each built with this dialog. Unlike the ads dialog, it writes no preference itself;
 * the static getters return its preferences and editor to code outside the class.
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

import unnamed.RateLaterListener;
import unnamed.RateNowListener;

public class RateDialog extends Dialog
{
	Dialog dialog = this;
	public Activity activity;
	Context context;
	
	private Editor editor;
	private SharedPreferences preferences;
	
	public RateDialog(Context context)
	{
		super(context, R.style.CustomDialog);
		
		this.context = context;
		this.activity = (Activity) context;
	}
	
	public static SharedPreferences getPreferences(RateDialog dialog)
	{
		return dialog.preferences;
	}
	
	public static Editor getEditor(RateDialog dialog)
	{
		return dialog.editor;		
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Both fields are assigned only here, so the static getters return null until the dialog
		// has been created.
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();
		
		// Set Content View
		setContentView(R.layout.allow_ads_dialog_layout);		
		
		// Text View Set Text
		((TextView) findViewById(R.id.paused_recording_info_danger)).setText(activity.getResources().getString(R.string.rate_info));
		((TextView) findViewById(R.id.paused_recording_recs_saved_prev)).setText(activity.getResources().getString(R.string.rate_info_prev));

		// Click Listeners
		((Button) findViewById(R.id.paused_recording_pa_record_confirm_danger)).setOnClickListener(new RateNowListener(this, null));
		((Button) findViewById(R.id.paused_recording_pa_record_dismiss_danger)).setOnClickListener(new RateLaterListener(this, null));
	}
	
}
