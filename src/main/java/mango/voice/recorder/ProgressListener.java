package mango.voice.recorder;

/**
 * Listener for progress updates
 *
 */
public interface ProgressListener {

	/**
	 * Both methods are called by the progress source; reportProgress hands a boolean back to it.
	 */
	public void SetMaxProgress(int max);
	public boolean reportProgress(int time);
	
}
