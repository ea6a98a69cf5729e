/*
 * Handles the create button of the add-directory dialog: it reads the typed name, builds a child
 * path under the dialog's current folder and creates that directory on disk. On success it
 * describes the new directory as a Folder one level deeper than its parent and hands it to the
 * dialog's activity; on failure it shows a toast and leaves the dialog open.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import mango.voice.dialog.AddDirectoryDialog;
import mango.voice.recorder.Folder;

public class CreateDirectoryListener implements android.view.View.OnClickListener
{

	final AddDirectoryDialog dialog;

	private CreateDirectoryListener(AddDirectoryDialog addDirectoryDialog)
	{
	    dialog = addDirectoryDialog;
	}

	public CreateDirectoryListener(AddDirectoryDialog addDirectoryDialog, CreateDirectoryListener ignored)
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
        String name = AddDirectoryDialog.getNameEditText(dialog).getText().toString();
        // An empty name does nothing, so the dialog stays open.
        if(!name.equals(""))
        {
            String path = (new StringBuilder()).append(AddDirectoryDialog.getFolder(dialog).GetPath()).append("/").append(name).toString();
    		if((new File(path)).mkdir())
    		{
    			dialog.dismiss();
    			Folder folder = new Folder();
                folder.SetName(name);
                folder.SetPath(path);
                folder.SetLevel(AddDirectoryDialog.getFolder(dialog).GetLevel() + 1);
                folder.SetParent(AddDirectoryDialog.getFolder(dialog));
                AddDirectoryDialog.getActivity(dialog).ExecutePostDirectoryAdd(folder);
                dialog.dismiss();
    		} 
    		else 
    		{
    			Toast.makeText(AddDirectoryDialog.getActivity(dialog), "Can't make the folder at this location. Try another.", Toast.LENGTH_SHORT).show();
    		}
        }
    }

}
