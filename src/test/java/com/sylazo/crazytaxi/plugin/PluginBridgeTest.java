/*
 * Exercises the static helpers that the game's scripts call while TaxiActivity runs: context
 * getters, immersive mode, locale codes, the stored advertising ID, URL opening, connectivity, the
 * birthday and alert dialogs, and the store. A fresh TaxiActivity is built before each test.
 * Results are read through Robolectric shadows and log lines under each service's tag.
 */
package com.sylazo.crazytaxi.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.sylazo.crazytaxi.plugin.store.HLStoreInterface;

/**
 * The static bridges the game's scripts call while TaxiActivity runs.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginBridgeTest {

	private ActivityController<TaxiActivity> taxi;

	@Before
	public void startTaxi() {
		taxi = Robolectric.buildActivity(TaxiActivity.class).setup();
	}

	private static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Exact match, unlike PayLayerTest's substring search, so the whole log line must
			// agree.
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void taxiActivityKeepsContextsAndStaysImmersive() {
		assertSame(taxi.get(), TaxiActivity.GetActivity());
		assertSame(RuntimeEnvironment.getApplication(), TaxiActivity.GetAppContext());
		assertSame(RuntimeEnvironment.getApplication(), TaxiActivity.GetApplication());
		assertTrue(logged("Umeng", "updateOnlineConfig"));
		assertTrue(logged("Umeng", "enableEncrypt true"));

		View decor = taxi.get().getWindow().getDecorView();
		// Reports that the system cleared every UI flag; the activity is expected to put sticky
		// immersive mode back.
		decor.dispatchSystemUiVisibilityChanged(0);
		assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
		// Once the flags are cleared, regaining focus must restore full screen.
		decor.setSystemUiVisibility(0);
		taxi.windowFocusChanged(true);
		assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void localeMapsToGameCodes() {
		Locale saved = Locale.getDefault();
		// Japanese, Korean and Chinese map to 8, 16 and 32 with or without a country, while US
		// English gives 2 and UK English 1.
		Object[][] cases = { { Locale.US, 2 }, { Locale.JAPAN, 8 }, { Locale.JAPANESE, 8 }, { Locale.KOREA, 16 },
				{ Locale.KOREAN, 16 }, { Locale.CHINA, 32 }, { Locale.TAIWAN, 32 }, { Locale.CHINESE, 32 }, { Locale.UK, 1 } };
		try {
			for (Object[] c : cases) {
				Locale.setDefault((Locale) c[0]);
				assertEquals(c[0].toString(), c[1], HLUtils.GetCurrentLocale());
			}
			Locale.setDefault(Locale.US);
			assertEquals("en_US", HLUtils.GetCurrentLocaleString());
		} finally {
			// The default locale is process-wide, so it is restored even when an assertion fails.
			Locale.setDefault(saved);
		}
	}

	/** Puts HLUtils' in-memory ID back to its values at a process start. */
	private static void freshStart() throws Exception {
		// Reflection reaches the private statics to mimic a process restart that loses the
		// in-memory ID but keeps anything persisted.
		Field id = HLUtils.class.getDeclaredField("m_advertisingID");
		id.setAccessible(true);
		id.set(null, "idnotsupported");
		Field lat = HLUtils.class.getDeclaredField("m_limitAdTracking");
		lat.setAccessible(true);
		lat.set(null, true);
	}

	@Test
	public void advertisingIdSurvivesRestart() throws Exception {
		freshStart();
		HLUtils.RestoreAdvertisingID();
		// With nothing saved yet, restoring leaves the ID not ready and limit-ad-tracking on.
		assertFalse(HLUtils.DeviceIdReady());
		assertTrue(HLUtils.GetDeviceLAT());

		HLUtils.SetAdvertisingID("ad-42", false);
		// After SetAdvertisingID("ad-42", false) and a simulated restart, the restored ID is ad-42
		// with tracking allowed, while the backup keeps idnotsupported.
		freshStart();
		HLUtils.RestoreAdvertisingID();
		assertTrue(HLUtils.DeviceIdReady());
		assertEquals("ad-42", HLUtils.GetDeviceID());
		assertFalse(HLUtils.GetDeviceLAT());
		assertEquals("idnotsupported", HLUtils.GetDeviceIDBackup());
	}

	@Test
	public void openAppUrlNeedsAnActivity() {
		// With activity checking on, an intent no activity resolves fails to start, so only the
		// registered http view intent can open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.View";
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/game"));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, browser);

		assertTrue(HLUtils.OpenAppUrl("http://localhost/game"));
		Intent started = shadowOf(taxi.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://localhost/game", started.getDataString());
		// A scheme no activity handles is expected to make OpenAppUrl answer false.
		assertFalse(HLUtils.OpenAppUrl("nosuchscheme:game"));
	}

	@Test
	public void isConnectedFollowsActiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The default network is kept so it can be put back after the null case.
		NetworkInfo network = cm.getActiveNetworkInfo();
		assertTrue(HLUtils.IsConnected());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(HLUtils.IsConnected());
		shadowOf(cm).setActiveNetworkInfo(network);
		assertTrue(HLUtils.IsConnected());
	}

	@Test
	public void birthdaySentToPluginObject() {
		HLUtils.SetBirthday();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// DatePicker months count from zero, so 1 is February.
		assertEquals(1, dialog.getDatePicker().getMonth());
		dialog.updateDate(2001, 2, 5);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper's queued work so the click's effects are visible.
		shadowOf(Looper.getMainLooper()).idle();
		// The date is expected in day, month, year order, the month passed on as the zero-based 2
		// given to updateDate.
		assertTrue(logged("Unity", "Plugin Controller.ConfirmDateOfBirth(5,2,2001)"));
	}

	@Test
	public void alertViewShowsOneDismissingButton() {
		HLAlertView.Display("Title", "Message", "OK");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Title", shadowOf(dialog).getTitle());
		assertEquals("Message", shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void storeAnswersNotAvailable() {
		// GetProductInfo is expected to answer 4, price and name stay empty, and a payment request
		// returns false without starting any activity.
		assertEquals(4, HLStoreInterface.GetProductInfo("coins"));
		assertEquals("", HLStoreInterface.GetProductInfoPrice());
		assertEquals("", HLStoreInterface.GetProductInfoName());
		assertFalse(HLStoreInterface.RequestPayment("coins", 1));
		assertNull(shadowOf(taxi.get()).getNextStartedActivity());
	}
}
