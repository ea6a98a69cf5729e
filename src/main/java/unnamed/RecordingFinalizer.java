/*
 * Background thread that finishes the service's current recording. It stamps the stored title on
 * the recording, saves it, inserts its row into the recordings content provider, and bumps the
 * persisted recording counter. The recording is fetched from the service at each step, so it
 * should not be replaced while this runs.
 */
package unnamed;

import android.content.ContentValues;

public class RecordingFinalizer extends Thread 
{
	final mango.voice.services.RecorderService service;
	
	public RecordingFinalizer(final mango.voice.services.RecorderService service) 
	{	
		this.service=service;
	}
	
	@Override
	public void run()
	{
		mango.voice.services.RecorderService.getRecording(service).SetTitle(mango.voice.services.RecorderService.getRecordingTitle(service));
		mango.voice.services.RecorderService.getRecording(service).Save();			

		final ContentValues _values =mango.voice.services.RecorderService.buildContentValues(service,mango.voice.services.RecorderService.getRecording(service), false);
		// A null value set skips the insert, and observers are not notified.
		if(_values!=null)
		{
			final android.net.Uri uri=android.net.Uri.parse("content://mango.voice.data.Recordings/recordings");
			service.getContentResolver().insert(uri, _values);
			service.getContentResolver().notifyChange(mango.voice.data.Recordings.CONTENT_URI, null);
		}

		final int recording_counter_value = service.app_preferences.getInt("recording_counter_value", 1);	
		// A stored 0 resets to 1, and any other value increments, e.g. 5 becomes 6. A missing key
		// reads as 1 and is written back as 2.
		if(0==recording_counter_value)
		{
			service.editor.putInt("recording_counter_value", 1);
			service.editor.commit();
		}
		else
		{
			service.editor.putInt("recording_counter_value", recording_counter_value + 1);
			service.editor.commit();
		}						
	}
}
