/*
 * Click handler whose onClick has an empty body, so clicks on its view trigger no action.
 */
package unnamed;

import android.view.View;

import mango.voice.activities.RecorderActivity;

public class NoOpClickListener implements View.OnClickListener {
	final RecorderActivity activity;
	
	public NoOpClickListener(RecorderActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
	}
}
