/*
 * Animation listener bound to a RecorderActivity whose start, repeat and end callbacks all have
 * empty bodies.
 */
package unnamed;

import android.view.animation.Animation;

import mango.voice.activities.RecorderActivity;

public class StatusTextChangeListener implements Animation.AnimationListener {
	/**
	 * Set by the constructor but read by none of the three callbacks.
	 */
	final RecorderActivity activity;

	public StatusTextChangeListener(RecorderActivity activity) {
		this.activity = activity;
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
