package unnamed;

import android.widget.SeekBar;

import mango.voice.activities.RecordingsListActivity;

/**
 * Seeks the activity's media player as the seek bar moves. Progress goes straight to seekTo, so
 * the bar's range must use the player's millisecond units.
 */
public class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener
{

	final RecordingsListActivity activity;

	private PlaybackSeekListener(RecordingsListActivity recordingsListActivity)
	{
	    activity = recordingsListActivity;
	}

	public PlaybackSeekListener(RecordingsListActivity recordingsListActivity, PlaybackSeekListener ignored)
	{
	    this(recordingsListActivity);
	}

    /**
     * Notification that the progress level has changed. Clients can use the
     * fromUser parameter to distinguish user-initiated changes from those that
     * occurred programmatically.
     *
     * @param seekBar  The SeekBar whose progress has changed
     * @param progress The current progress level. This will be in the range
     *                 0..max where max was set by
     *                 {@link android.widget.ProgressBar#setMax(int)}. (The
     *                 default value for max is 100.)
     * @param fromUser True if the progress change was initiated by the user.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        try
        {
            // Only user-initiated changes seek. Programmatic progress updates during playback
            // never reach seekTo.
            if(fromUser && (RecordingsListActivity.getMediaPlayer(activity) != null && RecordingsListActivity.getMediaPlayer(activity).isPlaying() || !RecordingsListActivity.getMediaPlayer(activity).isPlaying()))
                RecordingsListActivity.getMediaPlayer(activity).seekTo(progress);
        }
        catch(Exception e)
        {
            // Any exception, such as when getMediaPlayer returns null or the player is in a bad
            // state, is swallowed and the seek is dropped.
            return;
        }
    }

    /**
     * Notification that the user has started a touch gesture. Clients may want to use this
     * to disable advancing the seekbar.
     *
     * @param seekBar The SeekBar in which the touch gesture began
     */
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    /**
     * Notification that the user has finished a touch gesture. Clients may want to use this
     * to re-enable advancing the seekbar.
     *
     * @param seekBar The SeekBar in which the touch gesture began
     */
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }

}
