/*
 * Builds a horizontal control panel for a RecorderActivity and swaps it between three button sets
 * as recording moves through its states. Start, Pause, Resume and Cancel each rebuild the buttons
 * and redraw the matching layout. Each then sends an implicit "voice_service_action" intent whose
 * integer extra carries a command code (0, 1, 4 and 2 in that order). InitPanelWithRecord picks a
 * layout from a Recording's action code without sending anything. Save pauses, returns to the
 * record layout and opens a SaveRecordDialog. All buttons share one click listener built with this
 * panel, and every layout method relies on setupButtons having run just before it.
 */
package mango.voice.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import mango.voice.activities.RecorderActivity;
import mango.voice.dialog.SaveRecordDialog;
import mango.voice.recorder.Recording;

import obretra.voice.recorder.R;

import unnamed.RecorderPanelClickListener;

/**
 * A single horizontal row of buttons rebuilt into one of three layouts: recordings list and record;
 * save, pause and cancel; or save, resume and cancel. Each button sits under a TextView label
 * centred over it in its own RelativeLayout.
 */
public class RecorderPanelView extends FrameLayout {
	/**
	 * Cast from the constructor's Context, so inflating this view in anything but a
	 * RecorderActivity throws ClassCastException. Start uses it for binding and Save passes it as
	 * the dialog's owner.
	 */
	private RecorderActivity activity;
	
	public RecorderPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
		this.activity = (RecorderActivity) context;
		String namespace = "http://schemas.android.com/apk/res/" + context.getPackageName();
		if (attrs != null) {
			attrs.getAttributeIntValue(namespace, "DefaultView", -1);
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		container = new LinearLayout(this.context);
		container.setLayoutParams(params);
		container.setGravity(Gravity.CENTER);
		container.setOrientation(LinearLayout.HORIZONTAL);
		container.setPadding(0, 0, 0, 0);
		addView(container);
		// Sizes are raw pixels chosen by screen density. Any density not listed, including those
		// above xhigh, gets the xhigh values. Example: a medium-density screen gets 65 px tall
		// buttons with labels pushed 15 px down.
		switch(getResources().getDisplayMetrics().densityDpi) {
			case DisplayMetrics.DENSITY_LOW:
				buttonHeight = 50;
				textPadding = 10;
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				buttonHeight = 65;
				textPadding = 15;
				break;
			case DisplayMetrics.DENSITY_HIGH:
				buttonHeight = 110;
				textPadding = 30;
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				buttonHeight = 160;
				textPadding = 40;
				break;
			default:
				buttonHeight = 160;
				textPadding = 40;
				break;
		}
		// setupButtons must run first, because the layout methods add its buttons and read its
		// icons. The panel starts on the recordings-list and record pair.
		setupButtons();
		showRecordLayout();
	}
	public RecorderPanelView(Context context) {
		this(context, null);
	}
	private int buttonHeight;
	private int textPadding;
	private void setupButtons() {
		// RelativeLayout converts these params to its own type when a button is added, keeping the
		// FILL_PARENT width and the buttonHeight pixel height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, buttonHeight);	
		// Record
		recordButton = new Button(context);
		recordButton.setLayoutParams(params);
		// Ids 1 to 6 differ per button, while every button shares clickListener, so the id is one
		// way a handler can tell them apart.
		recordButton.setId(1);
		recordButton.setOnClickListener(clickListener);
		recordButton.setBackgroundResource(R.drawable.selector_recording_button);
		// Pause
		pauseButton = new Button(context);
		pauseButton.setLayoutParams(params);
		pauseButton.setId(2);
		pauseButton.setOnClickListener(clickListener);
		pauseButton.setBackgroundResource(R.drawable.selector_recording_button);
		// resume
		resumeButton = new Button(context);
		resumeButton.setLayoutParams(params);
		resumeButton.setId(3);
		resumeButton.setOnClickListener(clickListener);
		resumeButton.setBackgroundResource(R.drawable.selector_recording_button);
		// Cancel
		cancelButton = new Button(context);
		cancelButton.setLayoutParams(params);
		cancelButton.setId(4);
		cancelButton.setOnClickListener(clickListener);
		cancelButton.setBackgroundResource(R.drawable.selector_recording_button);
		// Save
		saveButton = new Button(context);
		saveButton.setLayoutParams(params);
		saveButton.setId(5);
		saveButton.setOnClickListener(clickListener);
		saveButton.setBackgroundResource(R.drawable.selector_recording_button);
		// Recordings list
		listButton = new Button(context);
		listButton.setLayoutParams(params);
		listButton.setId(6);
		listButton.setOnClickListener(clickListener);
		listButton.setBackgroundResource(R.drawable.selector_recording_button);
		// assign icons
        listIcon = this.getContext().getResources().getDrawable(R.drawable.btn_records_list);
        // Icons are reloaded on every rebuild along with the buttons. There is no separate resume
        // icon.
        recordIcon = this.getContext().getResources().getDrawable(R.drawable.btn_rec);
        saveIcon = this.getContext().getResources().getDrawable(R.drawable.btn_stop_rec);
        pauseIcon = this.getContext().getResources().getDrawable(R.drawable.btn_pause);
        cancelIcon = this.getContext().getResources().getDrawable(R.drawable.btn_cancel);
	}
	
	/**
	 * Scratch reference to the row being built. Each layout method reassigns it for every row, so
	 * after a rebuild it holds that layout's last row.
	 */
	RelativeLayout row;
	private RecorderPanelView self = this; 
	/**
	 * These static accessors hand a given panel's private self, activity and preferences to code
	 * outside the class.
	 */
	public static RecorderPanelView getSelf(RecorderPanelView recorderPanelView) {
		return recorderPanelView.self;
	}
	public static RecorderActivity getActivity(RecorderPanelView recorderPanelView) {
		return recorderPanelView.activity;
	}
	public static SharedPreferences getPreferences(RecorderPanelView recorderPanelView) {
		return recorderPanelView.preferences;
	}
	/**
	 * Field initializers run before the constructor body, so this listener and self are already
	 * set when the constructor calls setupButtons, even though both are declared below it.
	 */
	private View.OnClickListener clickListener = new RecorderPanelClickListener(this);
	private void showRecordLayout() {
		// Only the rows are removed. The old buttons stay children of those detached rows, so
		// callers recreate the buttons first: adding a view that still has a parent throws
		// IllegalStateException.
		container.removeAllViews();
		// Weight 1 on every row splits the container's width equally, half each for the two rows
		// here and a third each in the three-row layouts. One params object is shared by all rows,
		// with a 4 px left margin.
		TableRow.LayoutParams params = new TableRow.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
		params.setMargins(4, 0, 0, 0);
		// recordings list
		row = new RelativeLayout(context);
		row.setLayoutParams(params);
		row.setGravity(Gravity.CENTER);
		TextView listLabel = new TextView(context);
		listLabel.setText(context.getResources().getString(R.string.recorder_recordings_title));
		listLabel.setCompoundDrawablesWithIntrinsicBounds(listIcon, null, null, null);
		listLabel.setCompoundDrawablePadding(10);
		listLabel.setTextColor(context.getResources().getColor(R.color.white));
		listLabel.setPadding(0, textPadding, 0, 0);
		// The button is added before its label so the label draws on top of it.
		row.addView(listButton);
		row.addView(listLabel);
		// The label's params are read only after addView, because a TextView built in code has
		// none until the RelativeLayout gives it default ones; the cast depends on that.
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) listLabel.getLayoutParams();
		p.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        listLabel.setLayoutParams(p);
		container.addView(row);
	    // record
		row = new RelativeLayout(context);
		row.setLayoutParams(params);
		row.setGravity(Gravity.CENTER);
		TextView startLabel = new TextView(context);
		startLabel.setText(context.getResources().getString(R.string.recorder_start_action));
		startLabel.setCompoundDrawablesWithIntrinsicBounds(recordIcon, null, null, null);
		startLabel.setCompoundDrawablePadding(10);
		startLabel.setTextColor(context.getResources().getColor(R.color.white));
		startLabel.setPadding(0, textPadding, 0, 0);
		row.addView(recordButton);
		row.addView(startLabel);
		RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) startLabel.getLayoutParams();
		p2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        startLabel.setLayoutParams(p2);
		container.addView(row);
	}
	private Drawable listIcon;
	private Drawable recordIcon;
	private Drawable saveIcon;
	private Drawable pauseIcon;
	private Drawable cancelIcon;
	/**
	 * Save, pause and cancel rows.
	 */
	private void showResumeLayout() {
		// Used after Start and Resume, and by InitPanelWithRecord for action code 2.
		container.removeAllViews();
		TableRow.LayoutParams params = new TableRow.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
		params.setMargins(4, 0, 0, 0);
		// save
		row = new RelativeLayout(context);
		row.setLayoutParams(params);
		row.setGravity(Gravity.CENTER);
		TextView saveLabel = new TextView(context);
		saveLabel.setText(context.getResources().getString(R.string.recorder_save_action));
		saveLabel.setCompoundDrawablesWithIntrinsicBounds(saveIcon, null, null, null);
		saveLabel.setCompoundDrawablePadding(10);
		saveLabel.setTextColor(context.getResources().getColor(R.color.white));
		saveLabel.setPadding(0, textPadding, 0, 0);
		row.addView(saveButton);
		row.addView(saveLabel);
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) saveLabel.getLayoutParams();
		p.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        saveLabel.setLayoutParams(p);
		container.addView(row);
	    // pause
		row = new RelativeLayout(context);
		row.setLayoutParams(params);
		row.setGravity(Gravity.CENTER);
		TextView pauseLabel = new TextView(context);
		pauseLabel.setText(context.getResources().getString(R.string.recorder_pause_action));
		pauseLabel.setCompoundDrawablesWithIntrinsicBounds(pauseIcon, null, null, null);
		pauseLabel.setCompoundDrawablePadding(10);
		pauseLabel.setTextColor(context.getResources().getColor(R.color.white));
		pauseLabel.setPadding(0, textPadding, 0, 0);
		row.addView(pauseButton);
		row.addView(pauseLabel);
		RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) pauseLabel.getLayoutParams();
		p2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        pauseLabel.setLayoutParams(p2);
		container.addView(row);
	    // cancel
		row = new RelativeLayout(context);
		row.setLayoutParams(params);
		row.setGravity(Gravity.CENTER);
		TextView cancelLabel = new TextView(context);
		cancelLabel.setText(context.getResources().getString(R.string.recorder_cancel_action));
		cancelLabel.setCompoundDrawablesWithIntrinsicBounds(cancelIcon, null, null, null);
		cancelLabel.setCompoundDrawablePadding(10);
		cancelLabel.setTextColor(context.getResources().getColor(R.color.white));
		cancelLabel.setPadding(0, textPadding, 0, 0);
		row.addView(cancelButton);
		row.addView(cancelLabel);
		RelativeLayout.LayoutParams p3 = (RelativeLayout.LayoutParams) cancelLabel.getLayoutParams();
		p3.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        cancelLabel.setLayoutParams(p3);
		container.addView(row);
	}
	/**
	 * Save, resume and cancel rows. The resume label uses recordIcon.
	 */
	private void showPauseLayout() {
		// Used after Pause, and by InitPanelWithRecord for action codes 1 and 4.
		container.removeAllViews();
		TableRow.LayoutParams params = new TableRow.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
		params.setMargins(4, 0, 0, 0);
		// save
		row = new RelativeLayout(context);
		row.setLayoutParams(params);
		row.setGravity(Gravity.CENTER);
		TextView saveLabel = new TextView(context);
		saveLabel.setText(context.getResources().getString(R.string.recorder_save_action));
		saveLabel.setCompoundDrawablesWithIntrinsicBounds(saveIcon, null, null, null);
		saveLabel.setCompoundDrawablePadding(10);
		saveLabel.setTextColor(context.getResources().getColor(R.color.white));
		saveLabel.setPadding(0, textPadding, 0, 0);
		row.addView(saveButton);
		row.addView(saveLabel);
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) saveLabel.getLayoutParams();
		p.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        saveLabel.setLayoutParams(p);
		container.addView(row);
	    // resume
		row = new RelativeLayout(context);
		row.setLayoutParams(params);
		row.setGravity(Gravity.CENTER);
		TextView resumeLabel = new TextView(context);
		resumeLabel.setText(context.getResources().getString(R.string.recorder_resume_action));
		resumeLabel.setCompoundDrawablesWithIntrinsicBounds(recordIcon, null, null, null);
		resumeLabel.setCompoundDrawablePadding(10);
		resumeLabel.setTextColor(context.getResources().getColor(R.color.white));
		resumeLabel.setPadding(0, textPadding, 0, 0);
		row.addView(resumeButton);
		row.addView(resumeLabel);
		RelativeLayout.LayoutParams p2 = (RelativeLayout.LayoutParams) resumeLabel.getLayoutParams();
		p2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        resumeLabel.setLayoutParams(p2);
		container.addView(row);
	    // cancel
		row = new RelativeLayout(context);
		row.setLayoutParams(params);
		row.setGravity(Gravity.CENTER);
		TextView cancelLabel = new TextView(context);
		cancelLabel.setText(context.getResources().getString(R.string.recorder_cancel_action));
		cancelLabel.setCompoundDrawablesWithIntrinsicBounds(cancelIcon, null, null, null);
		cancelLabel.setCompoundDrawablePadding(10);
		cancelLabel.setTextColor(context.getResources().getColor(R.color.white));
		cancelLabel.setPadding(0, textPadding, 0, 0);
		row.addView(cancelButton);
		row.addView(cancelLabel);
		RelativeLayout.LayoutParams p3 = (RelativeLayout.LayoutParams) cancelLabel.getLayoutParams();
		p3.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        cancelLabel.setLayoutParams(p3);
		container.addView(row);
	}
	/**
	 * Chooses the layout from the recording's action code: 1 or 4 show save, resume and cancel; 3
	 * shows the recordings list and record; 2 shows save, pause and cancel. Any other code leaves
	 * the panel unchanged, and no intent is sent in any case.
	 */
	public void InitPanelWithRecord(Recording recording) {
		if (recording.Action() == 1 || recording.Action() == 4) {
			setupButtons();
			showPauseLayout();
		}
		if (recording.Action() == 3) {
			setupButtons();
			showRecordLayout();
		}
		if (recording.Action() == 2) {
			setupButtons();
			showResumeLayout();
		}
	}
	/**
	 * Switches to save, pause and cancel, then sends command 0 and binds to the same intent.
	 */
	public void Start() {
		setupButtons();
		showResumeLayout();
		Intent intent = new Intent("voice_service_action");
		intent.putExtra("mango.voice.recorder.SERVICE_EXTRA", 0);
		getContext().startService(intent);
		// Flags of 0 leave out BIND_AUTO_CREATE, so this binding does not itself create the
		// service; the startService call above does. The activity's recordingServiceConnection
		// receives the connection.
		activity.bindService(intent, activity.recordingServiceConnection, 0);
	}	
	/**
	 * Switches to save, resume and cancel and sends command 1. Unlike Start, it does not bind.
	 */
	public void Pause() {
		setupButtons();
		showPauseLayout();
		Intent intent = new Intent("voice_service_action");
		intent.putExtra("mango.voice.recorder.SERVICE_EXTRA", 1);
		getContext().startService(intent);
	}
	/**
	 * Returns to the same save, pause and cancel layout that Start shows, sending command 4
	 * instead of 0.
	 */
	public void Resume() {
		setupButtons();
		showResumeLayout();
		Intent intent = new Intent("voice_service_action");
		intent.putExtra("mango.voice.recorder.SERVICE_EXTRA", 4);
		getContext().startService(intent);
	}	
	/**
	 * Returns to the recordings-list and record layout and sends command 2.
	 */
	public void Cancel() {
		setupButtons();
		showRecordLayout();
		Intent intent = new Intent("voice_service_action");
		intent.putExtra("mango.voice.recorder.SERVICE_EXTRA", 2);
		getContext().startService(intent);
	}
	/**
	 * Pause sends command 1 and builds the save, resume and cancel layout, which the next two
	 * lines replace at once with the record layout. The dialog then opens with this panel passed
	 * to it.
	 */
	public void Save() {
		Pause();
		setupButtons();
		showRecordLayout();
		new SaveRecordDialog(activity, this).show();
	}
	private SharedPreferences preferences;
	/**
	 * container is this FrameLayout's single child and holds the rows that each layout method
	 * clears and rebuilds.
	 */
	Context context;
	LinearLayout container;
	private Button recordButton;
	private Button pauseButton;
	private Button resumeButton;
	private Button saveButton;
	private Button cancelButton;
	private Button listButton;
}
