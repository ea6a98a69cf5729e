/*
 * Sets the player time label to 00:00; PlaybackProgressThread posts it through the handler when
 * playback isn't starting.
 */
package unnamed;

import mango.voice.activities.RecordingsListActivity;

class ResetTimeRunnable implements Runnable {
    final PlaybackProgressThread updater;

    ResetTimeRunnable(PlaybackProgressThread parent) {
        this.updater = parent;
    }

    public void run() {
        RecordingsListActivity.getTimeLabel(updater.activity).setText(("00:00"));
    }
}
