/*
 * Checks the launch as Android performs it. The manifest's Application runs first; StartupActivity
 * then forwards to TaxiActivity and finishes when a network is present, and stops at a dialog when
 * none is.
 */
package com.sylazo.crazytaxi.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import brasaria.android.channels.Info.Brasaria_Channels_Application;

/**
 * The app's start as Android does it: the manifest's Application, then the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/**
	 * The six flags of sticky immersive full screen; masking with this checks that all are set
	 * whatever other flags the window holds.
	 */
	private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

	@Test
	public void launchReachesResumedTaxiActivity() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof Brasaria_Channels_Application);
		// The Application set-up is expected to make initFrontiaApplication the first Baidu log
		// line.
		assertEquals("initFrontiaApplication", ShadowLog.getLogsForTag("Baidu").get(0).msg);

		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity startup = Robolectric.buildActivity(StartupActivity.class, launch).setup().get();
		// StartupActivity finishes itself at once and starts TaxiActivity with the intent read
		// back here.
		assertTrue(startup.isFinishing());
		Intent next = shadowOf(startup).getNextStartedActivity();
		assertEquals(TaxiActivity.class.getName(), next.getComponent().getClassName());

		// TaxiActivity is expected to register itself for GetActivity and to set all immersive
		// flags once its window has focus.
		ActivityController<TaxiActivity> taxi = Robolectric.buildActivity(TaxiActivity.class, next).setup().windowFocusChanged(true);
		assertEquals(taxi.get(), TaxiActivity.GetActivity());
		assertEquals(IMMERSIVE, taxi.get().getWindow().getDecorView().getSystemUiVisibility() & IMMERSIVE);
	}

	@Test
	public void withoutNetworkStartupShowsDialog() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means no connection; the dialog then stays up and StartupActivity
		// does not finish.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("联网提示", shadowOf(dialog).getTitle());
		assertFalse(startup.isFinishing());
	}
}
