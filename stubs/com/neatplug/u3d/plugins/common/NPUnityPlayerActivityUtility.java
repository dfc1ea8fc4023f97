package com.neatplug.u3d.plugins.common;

import android.content.Intent;
import android.util.Log;

/** Stand-in for NeatPlug's Unity plug-in activity hooks: no plug-in, each call is logged. */
public class NPUnityPlayerActivityUtility {
	private static final String TAG = "NPUnityPlayerActivityUtility";

	public static void onStart() { Log.i(TAG, "onStart()"); }

	public static void onResume(Intent intent) { Log.i(TAG, "onResume(" + intent + ")"); }

	public static void onNewIntent(Intent intent) { Log.i(TAG, "onNewIntent(" + intent + ")"); }

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult(" + requestCode + ", " + resultCode + ", " + data + ")");
	}

	public static void onStop() { Log.i(TAG, "onStop()"); }

	public static void onDestroy() { Log.i(TAG, "onDestroy()"); }

	public static boolean onBackPressed() {
		Log.i(TAG, "onBackPressed()");
		return true; // the default back handling runs
	}
}
