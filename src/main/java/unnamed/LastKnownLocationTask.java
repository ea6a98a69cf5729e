/*
 * Falls back to cached locations. It stops updates for f and g, reads the last known fix from each
 * provider whose flag is set (d for GPS, e for network), and reports exactly one result to c.
 */
package unnamed;

import android.location.Location;
import android.location.LocationManager;

import com.mobclix.android.sdk.MobclixLocation;

import java.util.TimerTask;

public class LastKnownLocationTask extends TimerTask {
	final MobclixLocation location;
	
	public LastKnownLocationTask(MobclixLocation location) {
		this.location = location;
	}

	public void run() {
		this.location.b.removeUpdates(this.location.f);
		this.location.b.removeUpdates(this.location.g);
		Location gpsLoc = null;
		Location netLoc = null;
		if (this.location.d) {
			gpsLoc = this.location.b.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		}
		if (this.location.e) {
			netLoc = this.location.b.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		// With a single fix, that fix is reported; with none, null is reported.
		if (gpsLoc == null || netLoc == null) {
			if (gpsLoc != null) {
				this.location.c.gotLocation(gpsLoc);
			} else if (netLoc != null) {
				this.location.c.gotLocation(netLoc);
			} else {
				this.location.c.gotLocation(null);
			}
			return;
		}
		// With both fixes, the newer one wins; on equal times the network fix is reported, so two
		// fixes both at 5000 give netLoc.
		if (gpsLoc.getTime() > netLoc.getTime()) {
			this.location.c.gotLocation(gpsLoc);
		} else {
			this.location.c.gotLocation(netLoc);
		}
	}
}
