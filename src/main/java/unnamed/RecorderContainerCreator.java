/*
 * Parcelable creator that rebuilds RecorderContainer objects from a Parcel and allocates typed
 * arrays for them. The untyped Creator methods delegate to the typed ones.
 */
package unnamed;

public class RecorderContainerCreator implements android.os.Parcelable.Creator
{
	@Override
	public Object createFromParcel(final android.os.Parcel source)
	{
		return createContainer(source);
	}
	
	@Override
	public Object[] newArray(final int size)
	{
		return createContainerArray(size);
	}
		
	public mango.voice.recorder.RecorderContainer[] createContainerArray(final int size)
	{
		return new mango.voice.recorder.RecorderContainer[size];
	}
	
	public mango.voice.recorder.RecorderContainer createContainer(final android.os.Parcel source)
	{
		return new mango.voice.recorder.RecorderContainer(source, null);
	}
}
