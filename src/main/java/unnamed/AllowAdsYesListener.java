/*
 * Handles the accept button of the ads consent dialog: it stores true under "allow_ads_value", has
 * the dialog's activity, which must be a RecorderActivity or the cast fails, place ads, then
 * finishes that activity and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import mango.voice.activities.RecorderActivity;
import mango.voice.dialog.AllowAdsDialog;

public class AllowAdsYesListener implements android.view.View.OnClickListener
{

	final AllowAdsDialog dialog;

	private AllowAdsYesListener(AllowAdsDialog allowAdsDialog)
	{
	    dialog = allowAdsDialog;
	}

	public AllowAdsYesListener(AllowAdsDialog allowAdsDialog, AllowAdsYesListener ignored)
	{
	    this(allowAdsDialog);
	}

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    public void onClick(View view)
    {
        AllowAdsDialog.getEditor(dialog).putBoolean("allow_ads_value", true);
        AllowAdsDialog.getEditor(dialog).commit();
        ((RecorderActivity)dialog.activity).PlaceAds();
        dialog.activity.finish();
        dialog.dismiss();
    }

}
