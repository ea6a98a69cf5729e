/*
 * Carries one formatted position, such as 2:05, from PlaybackProgressThread and writes it to the
 * time label when the handler runs it.
 */
package unnamed;

import mango.voice.activities.RecordingsListActivity;

class SetTimeRunnable implements Runnable {
    final PlaybackProgressThread updater;
    private final String time;

    SetTimeRunnable(PlaybackProgressThread parent, String time) {
        this.updater = parent;
        this.time = time;
    }

    public void run() {
        RecordingsListActivity.getTimeLabel(updater.activity).setText(time);
    }
}
