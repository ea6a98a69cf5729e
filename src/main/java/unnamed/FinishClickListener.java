/*
 * Click handler that closes the given activity whenever the view it is attached to is clicked.
 */
package unnamed;

import android.app.Activity;

public class FinishClickListener implements android.view.View.OnClickListener
{
	private final Activity activity; 
	
	public FinishClickListener(final Activity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onClick(android.view.View v) 
	{
		activity.finish();								
	}
}
