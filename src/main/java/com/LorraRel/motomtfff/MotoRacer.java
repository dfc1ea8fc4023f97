/*
 * Runs the game screen. On creation it starts Unity Ads and launches a background IP geolocation
 * lookup, and the lookup's result decides whether Chartboost is started and an interstitial shown.
 * The lookup task is kept in a field so onDestroy can cancel it. Each lifecycle override calls the
 * superclass and then forwards the event to the NeatPlug utility. The inner task uses the
 * "firstrunn" preference to limit its random API 16 path to launches before a lookup completes
 * without a JSONException.
 */
package com.LorraRel.motomtfff;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.neatplug.u3d.plugins.common.NPUnityPlayerActivityUtility;
import com.unity3d.ads.android.UnityAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MotoRacer extends UnityPlayerNativeActivity {
	/**
	 * Points at this instance so the inner task can hand it to Chartboost and reach prefs.
	 */
	MotoRacer activity;
	private static final String TAG_PAIS = "countryCode";
	private static final String TAG_REGION = "region";

	// url to make request
	private static final String URL = "http://ip-api.com/json";

	/**
	 * Set in onCreate and used as the name of the preferences file.
	 */
	public static String PACKAGE_NAME;
	public static boolean oneTimeLeadbolt = false;
	private SharedPreferences prefs = null;
	/**
	 * Held so onDestroy can cancel the lookup; it stays null until onCreate runs.
	 */
	private AsyncTask<?, ?, ?> lookup = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PACKAGE_NAME = getApplicationContext().getPackageName();
		// Private preferences named after the package hold the "firstrunn" flag.
		prefs = getSharedPreferences(PACKAGE_NAME, Context.MODE_PRIVATE);
		activity = this;
		// The request runs off the UI thread, and onPostExecute then acts on the result on the
		// main thread.
		lookup = new AsyncTaskParseJson().execute();

		UnityAds.init(this, "131622308", null);
		UnityAds.show();
	}


	/**
	 * Returns true only when there is an active network that reports both connected and available;
	 * with no active network, getActiveNetworkInfo gives null and the result is false.
	 */
	public boolean chkStatus(){

	    ConnectivityManager conMgr =  (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    
	    NetworkInfo i = conMgr.getActiveNetworkInfo();
	    if (i == null)
	      return false;
	    if (!i.isConnected())
	      return false;
	    if (!i.isAvailable())
	      return false;
	    return true;
	  } 

	@Override
	public void onResume() {
		super.onResume();
		NPUnityPlayerActivityUtility.onResume(getIntent());
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		NPUnityPlayerActivityUtility.onNewIntent(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		NPUnityPlayerActivityUtility.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
		NPUnityPlayerActivityUtility.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		NPUnityPlayerActivityUtility.onStop();
	}

	@Override
	public void onBackPressed() {
		// the plugin decides whether the default back handling runs
		if (NPUnityPlayerActivityUtility.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A task cancelled here never reaches onPostExecute, so Chartboost is not started after
		// the activity is destroyed.
		lookup.cancel(true);
		NPUnityPlayerActivityUtility.onDestroy();
	}

	/**
	 * Looks up the country and region of the device by its IP address and
	 * decides from the result whether Chartboost gets started.
	 */
		public class AsyncTaskParseJson extends AsyncTask<String, String, String> {

			final String TAG = "AsyncTaskParseJson.java";
			
			// json array node
		    JSONArray dataJsonArr = null;
		    /**
		     * Written by doInBackground and read in onPostExecute; it is null when the request
		     * yields nothing.
		     */
		    JSONObject json;
			
			@Override
			protected void onPreExecute() {
			}

			@Override
		    protected String doInBackground(String... arg0) {

		        // instantiate our jsonparser class
		    	JSONParser jParser = new JSONParser();
		 
		        // get json from url
		        json = jParser.getJSONFromUrl(URL);
		        
		        // The result is passed through the json field, not through this return value.
		        return null;
		      }

		     @Override
		    protected void onPostExecute(String strFromDoInBg) {
		
		    	// trying to parse json object 
		    	 try {
		    		 
		    		// check if json obtained is not null
		             if (json != null) {
		            	// trying to fetch data using these and checking results obtained
		            	 if(json.getString(TAG_PAIS).equals("US") && json.getString(TAG_REGION).equals("CA") || // California, USA  
		                 		json.getString(TAG_PAIS).equals("NL") && json.getString(TAG_REGION).equals("NH") ){
		            		 // The check matches country US with region CA, or NL with NH; &&
		            		 // binds tighter than ||, so each pair is tested together. A missing
		            		 // key makes getString throw, which skips the flag update.
		            		 CallerC();
		                 }
		                 else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
		                 	// Only on API 16, and only while firstrunn is still true (it defaults
		                 	// to true), does a Math.random() roll below 0.1 start ads, about one
		                 	// launch in ten.
		                 	if (Math.random()<0.1 && prefs.getBoolean("firstrunn", true)) {
			                 	CallerC();
		                 	}
		                }
		              }
		             else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN){
		                 	// The same roll applies when no JSON was obtained, so a failed lookup
		                 	// on API 16 can still start Chartboost.
		                 	if (Math.random()<0.1 && prefs.getBoolean("firstrunn", true)) {
			                 	CallerC();
		                 	}
		               }
		             // the first run is over
		             activity.prefs.edit().putBoolean("firstrunn", false).commit();
		          } catch (JSONException e) {
		    	    // A JSONException skips the commit above, so firstrunn stays true for the next
		    	    // launch.
		    	    e.printStackTrace();

		    	  }
		    }
		     
		     void CallerC(){
		         
		    	 // Initialises Chartboost with the id and signature from string resources, calls
		    	 // its onCreate and onStart by hand for the already running activity, then
		    	 // requests the "Default" interstitial.
		    	 Chartboost.startWithAppId(activity, getResources().getString(R.string.cb_appid), getResources().getString(R.string.cb_appsig));
		         Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		         Chartboost.onCreate(activity);
		         Chartboost.onStart(activity);
		         Chartboost.showInterstitial("Default");
		     }

		    }
}
