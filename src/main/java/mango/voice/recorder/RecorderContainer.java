/*
 * A Parcelable list of Recording objects, so they can be passed across binder calls. It is written
 * with writeList and read back with readArrayList using Recording's class loader. Set replaces the
 * whole list with one recording, and Get returns the list itself.
 */
package mango.voice.recorder;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import unnamed.RecorderContainerCreator;

public final class RecorderContainer implements android.os.Parcelable {
	
	private List<Recording> recordings;

	public static final android.os.Parcelable.Creator<RecorderContainer> CREATOR = new RecorderContainerCreator();
	
	public RecorderContainer() {
		
		this.recordings = new ArrayList<Recording>();
	}
	
	private RecorderContainer(Parcel in) {
		
		this.recordings = in.readArrayList(Recording.class.getClassLoader());
	}
	
	/**
	 * Delegates to the private parcel constructor so code outside this class can rebuild a
	 * container from a parcel.
	 */
	public RecorderContainer(Parcel in, RecorderContainer container) {
		
		this(in);
	}
	
	/**
	 * After Set, the list holds exactly one recording.
	 */
	public void Set(Recording recording) {
		
		this.recordings.clear();
		this.recordings.add(recording);
	}
	
	/**
	 * Returns the internal list, so any change a caller makes also changes this container.
	 */
	public List<Recording> Get() {
		
		return this.recordings;
	}
	
	@Override
	public int describeContents() {
		
		return 0;
	} 
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeList(this.recordings);
	}
}
