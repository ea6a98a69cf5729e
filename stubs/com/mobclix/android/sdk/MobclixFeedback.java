/*
 * Stand-in for the Mobclix ad network's feedback API, not rebuilt: only its result listener.
 */
package com.mobclix.android.sdk;

public class MobclixFeedback {

	public interface Listener {

		public void onSuccess();

		public void onFailure();
	}
}
