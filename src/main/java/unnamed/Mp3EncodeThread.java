/*
 * Runs the MP3 encoder for one recording on its own thread and, when an .mp3 file appears beside
 * the source, sends the updated recording to the service. ConvertToMp3Listener creates it with the
 * dialog already shown and passes in the ConversionProgressListener that Execute reports to.
 */
package unnamed;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;

import mango.voice.activities.RecordingsListActivity;
import mango.voice.mp3.MP3Encoder;
import mango.voice.recorder.ProgressListener;
import mango.voice.recorder.Recording;
import mango.voice.utils.AppUtils;

class Mp3EncodeThread extends Thread {
    final ConvertToMp3Listener parent;
    private final Recording recording;
    private final ProgressListener progressListener;

    Mp3EncodeThread(ConvertToMp3Listener listener, Recording recording,
            ProgressListener progressListener) {
    	this.parent = listener;
    	this.recording = recording;
    	this.progressListener = progressListener;
    }

    /**
     * Runs the encoder synchronously, then clears the pending flag and closes the dialog. When the
     * encoder fails, the flag is cleared and the dialog closed all the same, and no row is added.
     */
    public void run() {
    	try {
            // Builds the encoder's argument list from the recording's path and a fixed set of
            // flags, then turns it into the array that Execute takes.
            ArrayList<String> copts = AppUtils.getCommand(recording.GetPath(), true, false, true,false,false, 
                    false, false, false, true, true);
            String[] command = copts.toArray(new String[copts.size()]);
            MP3Encoder.Execute(command, progressListener);
            // Execute returns only after encoding ends, so the flag and dialog close after the
            // output is written; cancel() also fires ConvertCancelListener.
            RecordingsListActivity.setPlaybackPending(parent.activity, false);
            RecordingsListActivity.getDialog(parent.activity).cancel();
            // Every ".wav" in the path is replaced, so /r/a.wav becomes /r/a.mp3.
            String mp3Path = recording.GetPath().replace(".wav", ".mp3");
            File file = new File(mp3Path);
            if (file.exists()) {
                // The same recording object is rewritten to describe the mp3: recorder id -1, new
                // path and size, and format 1, which RecordingsViewBinder shows with the mp3 icon.
                recording.SetRecorderID(-1);
                recording.SetPath(mp3Path);
                recording.SetSize(file.length());
                recording.SetFormat(1);
                // The rewritten recording goes to the service with code 7 in the service extra.
                Intent iparams = new Intent("voice_service_action");
                iparams.putExtra("mango.voice.recorder.SERVICE_EXTRA", 7);
                iparams.putExtra("recording", recording);
                RecordingsListActivity.getHostActivity(parent.activity).startService(iparams);
                }
        } catch (Exception e) {
            e.printStackTrace();
            RecordingsListActivity.setPlaybackPending(parent.activity, false);
            RecordingsListActivity.getDialog(parent.activity).cancel();
        }
    }
}
