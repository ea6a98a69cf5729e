/*
 * Background thread that waits 2.5 seconds, opens the recorder activity unless back was pressed
 * during the splash, and then finishes the splash activity either way.
 */
package unnamed;

import android.content.Intent;

import mango.voice.activities.RecorderActivity;
import mango.voice.activities.SplashActivity;

public class SplashThread extends Thread
{
	final SplashActivity activity;

	public SplashThread(SplashActivity splashActivity)
	{
		super();
		activity = splashActivity;
	}

	public void run()
	{
	    try
	    {
	        sleep(2500L);
	        if(!SplashActivity.isBackPressed(activity))
	        {
	            Intent intent = new Intent(SplashActivity.getActivity(activity), RecorderActivity.class);
	            activity.startActivity(intent);
	        }
	        SplashActivity.getActivity(activity).finish();
	    }
	    catch(InterruptedException e)
	    {
	        // If interrupted during the sleep, the next activity doesn't start and the splash
	        // doesn't finish.
	        e.printStackTrace();
	    }
	}

}
