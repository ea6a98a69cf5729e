/*
 * Client-side binder proxy for the recorder API. Each method packs its arguments into a Parcel,
 * sends it to the remote object under a fixed transaction code, and reads the reply. Codes 1, 2
 * and 3 carry GetContainer, AddListener and RemoveListener, and they must match the codes the
 * receiving stub dispatches on. Every call writes the interface token first, so the remote side
 * can check the descriptor. Both parcels are recycled in finally, even when transact throws.
 */
package unnamed;

public class RecorderApiProxy implements mango.voice.recorder.RecorderApi
{
	private android.os.IBinder remote;
		
	public RecorderApiProxy(android.os.IBinder remote)
	{
		this.remote = remote;
	}
		
	@Override
	public android.os.IBinder asBinder()
	{
		return this.remote;
	}
	
	@Override
	public mango.voice.recorder.RecorderContainer GetContainer() throws android.os.RemoteException
	{
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _result = android.os.Parcel.obtain();
		mango.voice.recorder.RecorderContainer _r;
		
		try 
		{		
			_data.writeInterfaceToken("mango.voice.recorder.RecorderApi");							
			remote.transact(1, _data, _result, 0);			
			// Rethrows any exception the remote side wrote into the reply, before any payload is
			// read.
			_result.readException();				
			// A leading int of zero means the remote returned null. Any other value means a
			// parcelled container follows.
			if(0 != _result.readInt())
			{
				_r=mango.voice.recorder.RecorderContainer.CREATOR.createFromParcel(_result);
			}
			else
			{
				_r=null;
			}													
		} 
		finally
		{
			_result.recycle();
			_data.recycle();
		}
		return _r;
	}
	
	@Override
	public void AddListener(mango.voice.recorder.RecorderListener listener) throws android.os.RemoteException
	{
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _result = android.os.Parcel.obtain();
		
		try 
		{		
			_data.writeInterfaceToken("mango.voice.recorder.RecorderApi");							
			// Sends the listener's binder, or null, so the remote side can call back into it.
			_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
			remote.transact(2, _data, _result, 0);			
			_result.readException();																																
		} 
		finally
		{
			_result.recycle();
			_data.recycle();
		}		
	}
	
	@Override
	public void RemoveListener(mango.voice.recorder.RecorderListener listener) throws android.os.RemoteException
	{
		android.os.Parcel _data = android.os.Parcel.obtain();
		android.os.Parcel _result = android.os.Parcel.obtain();
		
		try 
		{		
			_data.writeInterfaceToken("mango.voice.recorder.RecorderApi");							
			_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
			remote.transact(3, _data, _result, 0);			
			_result.readException();																																
		} 
		finally
		{
			_result.recycle();
			_data.recycle();
		}			
	}
}
