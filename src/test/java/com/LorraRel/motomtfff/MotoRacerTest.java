/*
 * Runs MotoRacer under Robolectric with its HTTP traffic proxied to a local geo-IP server that
 * answers with a chosen country and region. It then checks which stub SDK calls the activity makes
 * by reading their info logs back in order. Each test must start through motoRacer, which also
 * sets the geoIp field that the @After method stops.
 */
package com.LorraRel.motomtfff;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

import com.sun.net.httpserver.HttpServer;

import geoip.GeoIpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MotoRacerTest {
	private HttpServer geoIp;

	/**
	 * GeoIpServer binds port 0, so a free port is picked and read back here for the proxy setting.
	 * The inline executor runs AsyncTask background work on the calling thread.
	 */
	private ActivityController<MotoRacer> motoRacer(String country, String region) throws Exception {
		geoIp = GeoIpServer.start(country, region);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + geoIp.getAddress().getPort());
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return Robolectric.buildActivity(MotoRacer.class);
	}

	@After
	public void stopGeoIp() {
		geoIp.stop(0);
	}

	/**
	 * Joins the tag's messages in logging order, each ending in a newline, so a tag with no calls
	 * gives an empty string.
	 */
	private static String log(String tag) {
		String calls = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) calls += item.msg + "\n";
		return calls;
	}

	/**
	 * A missing key reads as true, so a fresh install counts as a first run.
	 */
	private static boolean firstRun(MotoRacer activity) {
		return activity.getSharedPreferences(MotoRacer.PACKAGE_NAME, 0).getBoolean("firstrunn", true);
	}

	@Test
	public void launch() throws Exception {
		motoRacer("DE", "BY").setup();
		assertEquals("init(MotoRacer, 131622308, null)\nshow()\n", log("UnityAds"));
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
	}

	@Test
	public void lifecycleReachesPluginAndBackFinishes() throws Exception {
		ActivityController<MotoRacer> game = motoRacer("DE", "BY").setup().newIntent(new Intent("x"));
		game.get().onActivityResult(1, 2, null);
		game.get().onBackPressed();
		assertTrue(game.get().isFinishing());
		game.pause().stop().destroy();
		assertEquals("onStart()\nonResume(" + game.get().getIntent() + ")\nonNewIntent(Intent { act=x })\n"
				+ "onActivityResult(1, 2, null)\nonBackPressed()\nonStop()\nonDestroy()\n", log("NPUnityPlayerActivityUtility"));
	}

	@Test
	public void chkStatusNeedsAConnectedNetwork() throws Exception {
		MotoRacer game = motoRacer("DE", "BY").setup().get();
		assertTrue(game.chkStatus());
		Shadows.shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(game.chkStatus());
	}

	@Test
	public void californiaGetsTheInterstitialAndFirstRunEnds() throws Exception {
		MotoRacer game = motoRacer("US", "CA").setup().get();
		assertEquals("startWithAppId(MotoRacer, " + game.getString(R.string.cb_appid) + ", " + game.getString(R.string.cb_appsig)
				+ ")\nsetLoggingLevel(ALL)\nonCreate(MotoRacer)\nonStart(MotoRacer)\nshowInterstitial(Default)\n", log("Chartboost"));
		assertFalse(firstRun(game));
		ShadowLog.clear();
		// A second activity destroyed before the looper is idled must add no Chartboost calls when
		// the pending work then runs.
		Robolectric.buildActivity(MotoRacer.class).create().destroy(); // gone before the answer
		Shadows.shadowOf(game.getMainLooper()).idle();
		assertEquals("", log("Chartboost"));
	}

	@Test
	public void noChartboostElsewhereWithoutLookupOrAfterTheFirstRunOnSdk16() throws Exception {
		MotoRacer game = motoRacer("US", "NY").setup().get();
		assertFalse(firstRun(game));
		// Clearing the preferences brings back the first-run default for the next activity.
		game.getSharedPreferences(MotoRacer.PACKAGE_NAME, 0).edit().clear().commit();
		geoIp.stop(0); // the lookups fail from here on
		// Even without a geo-IP answer, the launch still ends the first run.
		assertFalse(firstRun(Robolectric.buildActivity(MotoRacer.class).setup().get()));
		// Sets SDK_INT to 16 for the last launch, which must also log no Chartboost call.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.JELLY_BEAN);
		Robolectric.buildActivity(MotoRacer.class).setup();
		assertEquals("", log("Chartboost"));
	}
}
