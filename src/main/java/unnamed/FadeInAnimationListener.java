/*
 * When the animation it listens to ends, starts a new fade on the recorder's indicator view, built
 * by createFadeAnimationFor from 0.0 to 1.0; the start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import mango.voice.activities.RecorderActivity;

public class FadeInAnimationListener implements Animation.AnimationListener {
	final RecorderActivity activity;

	public FadeInAnimationListener(RecorderActivity activity) {
		this.activity = activity;
	}

	public void onAnimationEnd(Animation animation) {
		RecorderActivity.getIndicatorView(this.activity).startAnimation(
				RecorderActivity.createFadeAnimationFor(this.activity, 0.0f, 1.0f));
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
