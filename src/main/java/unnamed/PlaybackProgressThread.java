/*
 * Keeps the playback seek bar and time label in step with the activity's player, working from a
 * background thread. The seek bar is set directly, while label text goes through the activity's
 * handler as SetTimeRunnable or ResetTimeRunnable.
 */
package unnamed;

import mango.voice.activities.RecordingsListActivity;

public class PlaybackProgressThread extends Thread {
	final RecordingsListActivity activity;
	
	public PlaybackProgressThread(RecordingsListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Polls without sleeping while the player plays, or while it is idle and not marked stopped;
	 * ends once the activity has no player.
	 */
	public void run() {
        // The second half of the test reduces to "not wasStopped", so a paused player keeps the
        // loop going until something sets that flag, as ConvertToMp3Listener does.
        while (RecordingsListActivity.getMediaPlayer(activity) != null 
        		&& (RecordingsListActivity.getMediaPlayer(activity).isPlaying() 
        		|| !RecordingsListActivity.getMediaPlayer(activity)
        			.isPlaying() && RecordingsListActivity.isWasStopped(activity) == false)) {
			// When playback isn't starting, the bar and label are reset to zero once and the
			// thread ends.
			if(!RecordingsListActivity.isStartingPlayback(activity)){
				RecordingsListActivity.getSeekBar(this.activity).setProgress(0);
				ResetTimeRunnable resetTime = new ResetTimeRunnable(this);
				RecordingsListActivity.getHandler(activity).post(resetTime);
				break;
			}
			else{
				
				RecordingsListActivity.getSeekBar(activity)
					.setMax(RecordingsListActivity.getMediaPlayer(activity).getDuration());
				
				RecordingsListActivity.getSeekBar(activity).setIndeterminate(false);
				RecordingsListActivity.getSeekBar(activity)
					.setProgress(RecordingsListActivity.getMediaPlayer(activity)
						.getCurrentPosition());
				// Minutes and seconds come from the position in ms: 125300 gives 125 s, so m=2 and
				// s=5.
				int m = 0;
				int s = 0;
				if(RecordingsListActivity.getMediaPlayer(activity) != null)
				{
					m = RecordingsListActivity.getMediaPlayer(activity)
							.getCurrentPosition() / 1000 / 60;
					s = RecordingsListActivity.getMediaPlayer(activity)
							.getCurrentPosition() / 1000 % 60;
				}
				String str;
				// Both branches print two-digit seconds: 135 s prints as 2:15, and 125 s as 2:05.
				if (s >= 10)
					str = String.format("%d:%d", m, s);
				else
					str = String.format("%d:%02d", m, s);
				SetTimeRunnable setTime = new SetTimeRunnable(this, str);
				RecordingsListActivity.getHandler(activity).post(setTime);
			}
		}
		
	}
}
