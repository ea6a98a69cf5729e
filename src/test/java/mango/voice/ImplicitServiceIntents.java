package mango.voice;

import android.content.Intent;
import android.content.ServiceConnection;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Robolectric refuses a service intent without a component or package whatever the target SDK;
 * Android refuses it only from SDK 21 on. The app targets 10 and starts its service by action.
 * Robolectric also lists every bound intent as started; BOUND keeps them so that AppHost does not
 * start the service for a bind, which Android does not.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ImplicitServiceIntents extends ShadowContextImpl {
	public static final List<Intent> BOUND = new ArrayList<>();

	@Override
	protected void validateServiceIntent(Intent service) {
		if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= 21)
			super.validateServiceIntent(service);
	}

	@Override
	protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
		BOUND.add(intent);
		return super.bindService(intent, connection, flags);
	}
}
