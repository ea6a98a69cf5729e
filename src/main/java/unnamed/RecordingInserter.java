/*
 * Background thread that inserts the given recording's row into the recordings content provider
 * and notifies observers of the recordings URI. Nothing happens when the recording is null or
 * buildContentValues returns null.
 */
package unnamed;

import android.content.ContentValues;

public class RecordingInserter extends Thread 
{
	final mango.voice.services.RecorderService service;
	private final mango.voice.recorder.Recording recording;
	
	public RecordingInserter(final mango.voice.services.RecorderService service, final mango.voice.recorder.Recording recording)
	{		
		this.service=service;
		this.recording=recording;
	}
	
	@Override
	public void run()
	{
		if(recording!=null)
		{
			final ContentValues values =mango.voice.services.RecorderService.buildContentValues(service, recording, false);
			if(values!=null)
			{
				final android.net.Uri uri=android.net.Uri.parse("content://mango.voice.data.Recordings/recordings");
				service.getContentResolver().insert(uri, values);
				service.getContentResolver().notifyChange(mango.voice.data.Recordings.CONTENT_URI, null);
			}
		}
	}
}
