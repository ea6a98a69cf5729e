package mango.voice.recorder;

import android.os.RemoteException;

/**
 * Binder interface; RecorderApi$Stub maps codes 1, 2 and 3 to these methods in order.
 */
public interface RecorderApi extends android.os.IInterface {

	public RecorderContainer GetContainer() throws RemoteException;
	public void AddListener(RecorderListener listener) throws RemoteException;
	public void RemoveListener(RecorderListener listener) throws RemoteException;
}
