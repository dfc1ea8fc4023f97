package com.unity3d.ads.android;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Unity Ads SDK: no ad service, each call is logged. */
public class UnityAds {
	private static final String TAG = "UnityAds";

	public static void init(Activity activity, String gameId, Object listener) {
		Log.i(TAG, "init(" + activity.getLocalClassName() + ", " + gameId + ", " + listener + ")");
	}

	public static void show() { Log.i(TAG, "show()"); }
}
