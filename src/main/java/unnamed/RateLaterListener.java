package unnamed;

import android.view.View;

import mango.voice.dialog.RateDialog;

public class RateLaterListener implements android.view.View.OnClickListener
{

	final RateDialog dialog;

	private RateLaterListener(RateDialog rateDialog)
	{
	    dialog = rateDialog;
	}

	public RateLaterListener(RateDialog rateDialog, RateLaterListener ignored)
	{
	    this(rateDialog);
	}

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    public void onClick(View view)
    {
        // Resets the "exit" counter to 0, then finishes the activity behind the dialog and closes
        // the dialog.
        RateDialog.getEditor(dialog).putInt("exit", 0);
        RateDialog.getEditor(dialog).commit();
        dialog.activity.finish();
        dialog.dismiss();
    }

}
