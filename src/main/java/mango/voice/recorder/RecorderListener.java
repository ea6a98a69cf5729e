package mango.voice.recorder;

import android.os.RemoteException;

/**
 * Callback interface; code 1 in RecorderListener$Stub maps to PostRecording.
 */
public interface RecorderListener extends android.os.IInterface {

	public void PostRecording(Recording recording) throws RemoteException;
}
