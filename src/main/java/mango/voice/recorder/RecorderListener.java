/*
 * Binder callback that delivers a single Recording to a listener. Stub is the receiving side, and
 * asInterface follows the same local-or-proxy pattern as RecorderApi.Stub. For code 1, onTransact
 * checks the token, decodes the recording, calls PostRecording, and then writes the no-exception
 * header.
 */
package mango.voice.recorder;

import android.os.RemoteException;

import unnamed.RecorderListenerProxy;

/**
 * Callback interface; code 1 in RecorderListener.Stub maps to PostRecording.
 */
public interface RecorderListener extends android.os.IInterface {

	public void PostRecording(Recording recording) throws RemoteException;

	public static abstract class Stub extends android.os.Binder implements mango.voice.recorder.RecorderListener {

		public Stub() {
		
			this.attachInterface(this, "mango.voice.recorder.RecorderListener");
		}
	
		public static mango.voice.recorder.RecorderListener asInterface(android.os.IBinder obj) {
		
			if ((obj == null)) {
			
				return null;
			}
		
			android.os.IInterface iin = (android.os.IInterface)obj.queryLocalInterface("mango.voice.recorder.RecorderListener");
		
			if ((iin != null) && (iin instanceof mango.voice.recorder.RecorderListener)) {
			
				return ((mango.voice.recorder.RecorderListener)iin);
			}
		
			return new RecorderListenerProxy(obj);
		}
	
		@Override
		public android.os.IBinder asBinder() {
		
			return this;
		}
	
		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
	
			switch (code) {
		
				case INTERFACE_TRANSACTION: {
				
					reply.writeString("mango.voice.recorder.RecorderListener");
				
					return true;
				}
			
				case 1: {
				
					data.enforceInterface("mango.voice.recorder.RecorderListener");
				
					mango.voice.recorder.Recording _arg0;
				
					// A nonzero leading int means recording fields follow, while zero means the
					// sender passed null.
					if ((0 != data.readInt())) {
					
						// The creator reads the recording's fields from the parcel's current
						// position, just after the flag.
						_arg0 = mango.voice.recorder.Recording.CREATOR.createFromParcel(data);
					}
					else {
					
						_arg0 = null;
					}
				
					this.PostRecording(_arg0);
					reply.writeNoException();
				
					return true;
				}
			}
		
			// Any other code goes to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
	
	}
}
