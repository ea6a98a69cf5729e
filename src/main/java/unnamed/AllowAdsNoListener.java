package unnamed;

import android.view.View;

import mango.voice.dialog.AllowAdsDialog;

public class AllowAdsNoListener implements android.view.View.OnClickListener
{

	final AllowAdsDialog dialog;

	private AllowAdsNoListener(AllowAdsDialog allowAdsDialog)
	{
	    dialog = allowAdsDialog;
	}

	public AllowAdsNoListener(AllowAdsDialog allowAdsDialog, AllowAdsNoListener ignored)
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
        // The refusal is committed synchronously. The activity then finishes and the dialog
        // closes, and no ads are placed.
        AllowAdsDialog.getEditor(dialog).putBoolean("allow_ads_value", false);
        AllowAdsDialog.getEditor(dialog).commit();
        dialog.activity.finish();
        dialog.dismiss();
    }

}
