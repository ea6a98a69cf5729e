/*
 * Stand-in for the Mobclix ad network's session, not rebuilt: it holds no ad session and no
 * activity.
 */
package com.mobclix.android.sdk;

import android.app.Activity;

public class Mobclix {

	private static final Mobclix instance = new Mobclix();

	public static Mobclix getInstance() {
		return instance;
	}

	/**
	 * Session state; 1 means ready.
	 */
	public int r() {
		return 1;
	}

	/**
	 * The activity of the ad session; there is none here.
	 */
	public Activity a() {
		return null;
	}
}
