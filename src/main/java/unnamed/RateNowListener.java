/*
 * Handles the rate button of the rate dialog: on the first press it stores "rate" as 1 and opens
 * the app's market listing with a VIEW intent; every press dismisses the dialog.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import mango.voice.dialog.RateDialog;

public class RateNowListener implements android.view.View.OnClickListener
{

	final RateDialog dialog;

	private RateNowListener(RateDialog rateDialog)
	{
	    dialog = rateDialog;
	}

	public RateNowListener(RateDialog rateDialog, RateNowListener ignored)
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
        // A missing "rate" preference reads as 0, so the listing opens only while the flag is
        // unset or 0.
        if(RateDialog.getPreferences(dialog).getInt("rate", 0) == 0)
        {
            RateDialog.getEditor(dialog).putInt("rate", 1);
            RateDialog.getEditor(dialog).commit();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=obretra.voice.recorder"));
            dialog.activity.startActivity(intent);
        }
        dialog.dismiss();
    }

}
