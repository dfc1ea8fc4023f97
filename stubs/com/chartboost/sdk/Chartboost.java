/*
 * Logs each call under the Chartboost tag so tests can check call order.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;

/** Stand-in for the Chartboost ad SDK: no ad service, each call is logged. */
public class Chartboost {
	private static final String TAG = "Chartboost";

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.i(TAG, "startWithAppId(" + activity.getLocalClassName() + ", " + appId + ", " + appSignature + ")");
	}

	public static void setLoggingLevel(CBLogging.Level level) { Log.i(TAG, "setLoggingLevel(" + level + ")"); }

	public static void onCreate(Activity activity) { Log.i(TAG, "onCreate(" + activity.getLocalClassName() + ")"); }

	public static void onStart(Activity activity) { Log.i(TAG, "onStart(" + activity.getLocalClassName() + ")"); }

	public static void showInterstitial(String location) { Log.i(TAG, "showInterstitial(" + location + ")"); }
}
