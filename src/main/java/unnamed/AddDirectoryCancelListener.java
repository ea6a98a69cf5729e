package unnamed;

import android.view.View;

import mango.voice.dialog.AddDirectoryDialog;

/**
 * Cancel button for AddDirectoryDialog. It closes the dialog without creating a folder.
 */
public class AddDirectoryCancelListener implements android.view.View.OnClickListener
{

	final AddDirectoryDialog dialog;

	private AddDirectoryCancelListener(AddDirectoryDialog addDirectoryDialog)
	{
	    dialog = addDirectoryDialog;
	}

	public AddDirectoryCancelListener(AddDirectoryDialog addDirectoryDialog, AddDirectoryCancelListener ignored)
	{
	    this(addDirectoryDialog);
	}

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    public void onClick(View view)
    {
        dialog.dismiss();
    }

}
