/*
 * Client-side binder proxy for a recorder listener. PostRecording marshals the recording into a
 * Parcel and sends it to the remote listener as transaction 1. Any exception the remote side
 * reports is rethrown, and both parcels are recycled afterwards.
 */
package unnamed;

public class RecorderListenerProxy implements mango.voice.recorder.RecorderListener
{
	private android.os.IBinder remote;
	
	public RecorderListenerProxy(android.os.IBinder remote)
	{
		this.remote = remote;
	}
	
	@Override
	public android.os.IBinder asBinder()
	{
		return this.remote;
	}
	
	@Override
	public void PostRecording(mango.voice.recorder.Recording recording) 
						throws android.os.RemoteException
	{
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _result = android.os.Parcel.obtain();
		
		try 
		{		
			_data.writeInterfaceToken("mango.voice.recorder.RecorderListener");						
			// A 1 flag comes before the recording's fields, and a 0 flag alone stands for null, so
			// the reader knows whether to unparcel.
			if (recording != null)
			{
				_data.writeInt(1);
				recording.writeToParcel(_data, 0);
			}
			else
			{
				_data.writeInt(0);
			}
			remote.transact(1, _data, _result, 0);			
			_result.readException();																																
		} 
		finally
		{
			_result.recycle();
			_data.recycle();
		}		
	}	
}
