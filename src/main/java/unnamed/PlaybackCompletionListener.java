/*
 * When the media player reaches the end of a recording, marks the list activity as no longer
 * starting playback and as paused, and puts the play icon back on its play button so the next
 * press starts playback again.
 */
package unnamed;

import android.media.MediaPlayer;

import mango.voice.activities.RecordingsListActivity;

import obretra.voice.recorder.R;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{

	final RecordingsListActivity activity;

	private PlaybackCompletionListener(RecordingsListActivity recordingsListActivity)
	{
	    activity = recordingsListActivity;
	}

	public PlaybackCompletionListener(RecordingsListActivity recordingsListActivity, PlaybackCompletionListener ignored)
	{
	    this(recordingsListActivity);
	}

	public void onCompletion(MediaPlayer mediaPlayer)
	{
	    RecordingsListActivity.setStartingPlayback(activity, false);
	    RecordingsListActivity.setPlaybackPaused(activity, true);
	    RecordingsListActivity.getPlayButton(activity).setImageResource(R.drawable.action_play_38);
	}
}
