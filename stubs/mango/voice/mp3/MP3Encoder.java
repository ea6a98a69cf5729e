/*
 * Stand-in for the LAME encoder that the app bundled: the command line goes to jump3r's encoder
 * (de.sciss.jump3r.Main), whose "progress" changes, a percent, go on to the listener.
 */
package mango.voice.mp3;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;

import de.sciss.jump3r.Main;

import mango.voice.recorder.ProgressListener;

public class MP3Encoder {

	public static void Execute(String[] args, final ProgressListener listener) throws IOException {
		Main encoder = new Main();
		listener.SetMaxProgress(100);
		encoder.getSupport().addPropertyChangeListener("progress", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent event) {
				listener.reportProgress((Integer) event.getNewValue());
			}
		});
		encoder.run(args);
	}
}
