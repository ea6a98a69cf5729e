/*
 * Animation listener holding a RecorderActivity whose start, repeat and end callbacks all have
 * empty bodies.
 */
package unnamed;

import android.view.animation.Animation;

import mango.voice.activities.RecorderActivity;

public class StatusTextShowListener implements Animation.AnimationListener {
	/**
	 * Stored at construction; no callback here reads it.
	 */
	final RecorderActivity activity;

	public StatusTextShowListener(RecorderActivity activity) {
		this.activity = activity;
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
