package unnamed;

import android.view.View;

import mango.voice.activities.SDCardActivity;
import mango.voice.activities.SDCardActivity.SDCardAdapter;
import mango.voice.recorder.Folder;

public class SDCardFolderClickListener implements android.view.View.OnClickListener
{
	final SDCardAdapter adapter;
	private final Folder folder;


    public SDCardFolderClickListener(SDCardAdapter sdCardAdapter, Folder selectedFolder)
    {
    	adapter = sdCardAdapter;
    	folder = selectedFolder;
    }

	public void onClick(View view)
	{
        // The folder path is committed under "recording_path" first, so it is stored before the
        // question about moving the recordings appears.
        SDCardAdapter.getActivity(adapter).editor.putString("recording_path", folder.GetPath());
        SDCardAdapter.getActivity(adapter).editor.commit();
        SDCardActivity.confirmMoveRecordings(SDCardAdapter.getActivity(adapter));
	}
}
