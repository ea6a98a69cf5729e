/*
 * Stand-in for the Mobclix ad network's location lookup, not rebuilt: only the fields that its
 * listeners in the app read.
 */
package com.mobclix.android.sdk;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.Timer;

public class MobclixLocation {

	public interface LocationResult {

		public void gotLocation(Location location);
	}

	public Timer a;
	public LocationManager b;
	public LocationResult c;
	public boolean d;
	public boolean e;
	public LocationListener f;
	public LocationListener g;
}
