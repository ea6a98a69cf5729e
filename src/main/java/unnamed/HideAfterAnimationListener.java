package unnamed;

import android.view.View;
import android.view.animation.Animation;

import mango.voice.activities.RecorderActivity;

public class HideAfterAnimationListener implements Animation.AnimationListener {
	final RecorderActivity activity;

	public HideAfterAnimationListener(RecorderActivity activity) {
		this.activity = activity;
	}

	/**
	 * When the animation ends the indicator is removed from layout (GONE), not just hidden.
	 */
	public void onAnimationEnd(Animation animation) {
		RecorderActivity.getIndicatorView(this.activity).setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
