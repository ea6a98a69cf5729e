package unnamed;

import android.widget.CompoundButton;

import mango.voice.dialog.StopRecordingDialog;

public class StopRecordingCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final StopRecordingDialog dialog;

	public StopRecordingCheckListener(StopRecordingDialog stopRecordingDialog)
	{
	    dialog = stopRecordingDialog;
	}

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Checked ("don't ask again") stores false for "show_dialog_cancel"; unchecked stores true.
        StopRecordingDialog.getEditor(dialog).putBoolean("show_dialog_cancel", !isChecked);
        StopRecordingDialog.getEditor(dialog).commit();
    }

}
