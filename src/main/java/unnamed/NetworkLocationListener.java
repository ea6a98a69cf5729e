/*
 * Handles the first fix the same way as GpsLocationListener, but after reporting to c.gotLocation
 * it stops updates for itself and for g.
 */
package unnamed;

import android.location.LocationListener;
import android.os.Bundle;

import com.mobclix.android.sdk.MobclixLocation;

public class NetworkLocationListener implements LocationListener {
	final MobclixLocation location;

	public NetworkLocationListener(MobclixLocation location) {
		this.location = location;
	}

	public void onLocationChanged(android.location.Location loc) {
		// When field a is set, it is cancelled, purged and nulled first.
		if (location.a != null) {
			location.a.cancel();
			location.a.purge();
			location.a = null;
		}
		location.c.gotLocation(loc);
		location.b.removeUpdates(this);
		location.b.removeUpdates(location.g);
	}

	public void onStatusChanged(String s, int i, Bundle bundle) {
	}

	public void onProviderEnabled(String s) {
	}

	public void onProviderDisabled(String s) {
	}
}
