/*
 * Background thread that applies the service's stored title to a recording by renaming its file,
 * then inserts the recording's row into the content provider. If there is no title, or renaming
 * returns no path, the title and path stay as they were, but the row is still inserted.
 */
package unnamed;

import android.content.ContentValues;

public class RecordingPathSaver extends Thread 
{
	final mango.voice.services.RecorderService service;
	private final mango.voice.recorder.Recording recording;
	
	public RecordingPathSaver(final mango.voice.services.RecorderService service, final mango.voice.recorder.Recording recording) 
	{		
		this.service=service;
		this.recording=recording;
	}
	
	@Override
	public void run()
	{
		if(mango.voice.services.RecorderService.getRecordingTitle(service)!=null)
		{
			final String path=mango.voice.services.RecorderService.renameRecording(service, recording, mango.voice.services.RecorderService.getRecordingTitle(service));;
			if(path!=null)
			{					
				recording.SetTitle(mango.voice.services.RecorderService.getRecordingTitle(service));
				recording.SetPath(path);
			}
		}
		// This passes true to buildContentValues, unlike the finalizer and inserter threads, which
		// pass false.
		final ContentValues values =mango.voice.services.RecorderService.buildContentValues(service, recording, true);
		if(values!=null)
		{
			final android.net.Uri uri=android.net.Uri.parse("content://mango.voice.data.Recordings/recordings");
			service.getContentResolver().insert(uri, values);
			service.getContentResolver().notifyChange(mango.voice.data.Recordings.CONTENT_URI, null);
		}
	}
}
