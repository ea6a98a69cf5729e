/*
 * Parcelable creator that rebuilds Recording objects through Recording's parcel constructor and
 * allocates typed Recording arrays. The untyped Creator methods delegate to these.
 */
package unnamed;

public class RecordingCreator implements android.os.Parcelable.Creator
{
	@Override
	public Object createFromParcel(final android.os.Parcel source)
	{
		return createRecording(source);
	}
	
	@Override
	public Object[] newArray(final int size)
	{
		return createRecordingArray(size);
	}
	
	
	public mango.voice.recorder.Recording createRecording(final android.os.Parcel parcel)
	{			
		return new mango.voice.recorder.Recording(parcel);
	}
			
	public mango.voice.recorder.Recording[] createRecordingArray(final int size)
	{
		return new mango.voice.recorder.Recording[size];
	}	
}
