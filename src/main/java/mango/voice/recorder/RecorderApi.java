/*
 * Binder contract for talking to the recorder: fetch its container of recordings, and add or
 * remove listeners. Stub is the receiving side. asInterface returns the object itself when the
 * binder is in the same process, and otherwise wraps the binder in RecorderApiProxy. onTransact
 * checks the interface token for codes 1 to 3, calls the matching method, and then writes the
 * no-exception header. A container result goes out as a presence int followed by its fields. A
 * listener argument arrives as a strong binder and is turned into a RecorderListener through that
 * interface's Stub.
 */
package mango.voice.recorder;

import android.os.RemoteException;

import unnamed.RecorderApiProxy;

/**
 * Binder interface; RecorderApi.Stub maps codes 1, 2 and 3 to these methods in order.
 */
public interface RecorderApi extends android.os.IInterface {

	public RecorderContainer GetContainer() throws RemoteException;
	public void AddListener(RecorderListener listener) throws RemoteException;
	public void RemoveListener(RecorderListener listener) throws RemoteException;

	public static abstract class Stub extends android.os.Binder implements mango.voice.recorder.RecorderApi { 

			public Stub() {
			
				// Registers the descriptor so that queryLocalInterface in the same process can
				// find this object.
				this.attachInterface(this, "mango.voice.recorder.RecorderApi");
			}
		
			public static mango.voice.recorder.RecorderApi asInterface(android.os.IBinder obj) { 
			
				if ((obj == null)) { 
				
					return null;
				} 
			
				// Non-null only when the binder lives in this process, which lets calls skip
				// parceling.
				android.os.IInterface iin = (android.os.IInterface)obj.queryLocalInterface("mango.voice.recorder.RecorderApi");
			
				if ((iin != null) && (iin instanceof mango.voice.recorder.RecorderApi)) { 
				
					return ((mango.voice.recorder.RecorderApi)iin);
				}
			
				return new RecorderApiProxy(obj);
			} 
		
			@Override
			public android.os.IBinder asBinder() { 
			
				return this;
			} 
		
			@Override
			public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			
				switch (code) {
			
					// Answers the system's descriptor query with the same string the token checks
					// use.
					case INTERFACE_TRANSACTION: {
					
						reply.writeString("mango.voice.recorder.RecorderApi");
					
						return true;
					} 
				
					case 1: {
					
						// enforceInterface throws SecurityException if the caller wrote a
						// different interface token.
						data.enforceInterface("mango.voice.recorder.RecorderApi");
					
						mango.voice.recorder.RecorderContainer _result = this.GetContainer();
					
						reply.writeNoException();
					
						// The int comes before the data so the reading side can tell a null result
						// from a container.
						if ((_result != null)) {
						
							reply.writeInt(1);
							_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
						}
						else {
						
							reply.writeInt(0);
						}
					
						return true;
					}
				
					case 2: {
					
						data.enforceInterface("mango.voice.recorder.RecorderApi");
						mango.voice.recorder.RecorderListener _arg0;					
						// A null binder becomes a null listener, which is still passed to
						// AddListener.
						_arg0 = mango.voice.recorder.RecorderListener.Stub.asInterface(data.readStrongBinder());
						this.AddListener(_arg0);
						reply.writeNoException();
					
						return true;
					} 
				
					case 3: {
					
						data.enforceInterface("mango.voice.recorder.RecorderApi");
						mango.voice.recorder.RecorderListener _arg0;					
						_arg0 = mango.voice.recorder.RecorderListener.Stub.asInterface(data.readStrongBinder());
						this.RemoveListener(_arg0);
						reply.writeNoException();
					
						return true;
					} 
				} 
			
				// Any other code goes to Binder's default handling, which returns false for codes
				// it doesn't know.
				return super.onTransact(code, data, reply, flags);
			} 
		}
}
