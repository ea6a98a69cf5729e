/*
 * Runs on the recorder activity's handler after RecorderStateUpdater posts it, and redraws the
 * spectrum view from the recording's audio.
 */
package unnamed;

import mango.voice.activities.RecorderActivity;

class SpectrumUpdater implements Runnable {
    final RecorderStateUpdater updater;

    SpectrumUpdater(RecorderStateUpdater parent) {
        this.updater = parent;
    }

    public void run() {
        // Does nothing when the activity has no spectrum view.
        if (RecorderActivity.getSpectrumView(updater.activity) != null) {
            // Reads the activity's recording at run time. Action 3 loads null instead of audio,
            // and both paths invalidate the view to redraw it.
            if (RecorderActivity.getRecording(updater.activity).Action() !=  3) {
                        RecorderActivity.getSpectrumView(updater.activity).LoadSpectrumData(RecorderActivity.getRecording(updater.activity).GetAudio());
                        RecorderActivity.getSpectrumView(updater.activity).invalidate();
                        return;
            } else {
                        RecorderActivity.getSpectrumView(updater.activity).LoadSpectrumData(null);
                        RecorderActivity.getSpectrumView(updater.activity).invalidate();
                        return;
            }
        }
    }
}
