package unnamed;

import android.view.animation.Animation;

import mango.voice.activities.RecorderActivity;

public class HideAfterAnimationListener implements Animation.AnimationListener {
	final RecorderActivity activity;

	public HideAfterAnimationListener(RecorderActivity activity) {
		this.activity = activity;
	}

	/**
	 * Value 8 is View.GONE, so when the animation ends the indicator is removed from layout, not
	 * just hidden.
	 */
	public void onAnimationEnd(Animation animation) {
		RecorderActivity.getIndicatorView(this.activity).setVisibility(8);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
