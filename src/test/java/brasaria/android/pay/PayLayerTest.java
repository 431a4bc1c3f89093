/*
 * Drives the pay layer end to end under Robolectric. Each test sets a SIM operator, runs the app's
 * Application set-up, starts TaxiActivity and hands Brasaria_Entry a listener that records every
 * callback as text in heard. Payments go through the pay helper. The SDK classes' static setPaid
 * switches decide whether a billing call succeeds. Log lines under each SDK's tag show which calls
 * reached the channel.
 */
package brasaria.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import brasaria.android.channels.Info.Brasaria_Channels_Application;
import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import com.sylazo.crazytaxi.plugin.TaxiActivity;
import com.unicom.dcLoader.Utils;

/**
 * The pay layer as the game uses it from the running TaxiActivity, the SDKs answered by stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class PayLayerTest {

	/**
	 * Callbacks in arrival order, as "init", "exit", "paid" or "fail " plus the code, so a test
	 * can compare the whole list or pop the last entry.
	 */
	private final List<String> heard = new ArrayList<String>();
	private final Brasaria_CallBackListener listener = new Brasaria_CallBackListener() {
		public void Brasaria_InitSuccess() { heard.add("init"); }
		public void Brasaria_ExitGame() { heard.add("exit"); }
		public void Brasaria_PaymentSuccess() { heard.add("paid"); }
		public void Brasaria_PaymentFail(int code) { heard.add("fail " + code); }
	};
	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<TaxiActivity> taxi;
	private Brasaria_Entry entry;

	@After
	public void unpay() {
		// The paid switches are static, so they are reset after each test; otherwise one test's
		// setPaid(true) could turn a later test's expected failure into a success.
		Utils.setPaid(false);
		EgamePay.setPaid(false);
		GameInterface.setPaid(false);
	}

	/** The app starts with this SIM operator, then the game initialises the pay layer. */
	private void startWithSim(String simOperator) {
		// The SIM is set before the Application set-up because that set-up stores the carrier in
		// Brasaria_Statics.mSimType, as appStartSetsSimAndClearsUnicomCacheOnce checks.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
		Brasaria_Channels_Application.Init(app);
		taxi = Robolectric.buildActivity(TaxiActivity.class).setup();
		// getInstance runs before Brasaria_Init so that Brasaria_Entry_Model.mActivity, which
		// Brasaria_Statics.IsLANDSCAPE reads, already holds this activity; the entry is one shared
		// instance, so Brasaria_Init replaces any earlier channel and listener.
		entry = Brasaria_Entry.getInstance(taxi.get());
		entry.Brasaria_Init(listener);
	}

	private String pay(String chargeInfo) {
		// Every order carries order_id 77, combine_price 1050 fen and prop_des gems;
		// pay("\"other\":\"1\"") sends
		// {"order_id":"77","combine_price":"1050","prop_des":"gems","other":"1"}, and the callback
		// it caused is removed and returned.
		entry.Brasaria_Pay("{\"order_id\":\"77\",\"combine_price\":\"1050\",\"prop_des\":\"gems\"," + chargeInfo + "}");
		return heard.remove(heard.size() - 1);
	}

	private static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(msg)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void appStartSetsSimAndClearsUnicomCacheOnce() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/cache/.cnunicom");
		assertTrue(new File(cache, "old").mkdirs());
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");

		// For 46000 the test expects CMCC, the planted .cnunicom folder deleted, and a
		// cum_cnunicom entry saved in the app's private files.
		Brasaria_Channels_Application.Init(app);
		assertEquals("CMCC", Brasaria_Statics.mSimType);
		assertFalse(cache.exists());
		assertNotNull(Brasaria_Statics.GetDataFromPhone(app, "cum_cnunicom"));

		// With that entry present, a second set-up is expected to leave the recreated folder
		// alone.
		assertTrue(cache.mkdirs());
		Brasaria_Channels_Application.Init(app);
		assertTrue(cache.exists());
	}

	@Test
	public void simTypeFollowsOperator() {
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// 31026 is in none of getSimType's lists and maps to ""; the operator doubles as the
		// assertion message.
		String[][] cases = { { "46002", "CMCC" }, { "46001", "CUM" }, { "46003", "CTM" }, { "31026", "" } };
		for (String[] c : cases) {
			shadowOf(tm).setSimOperator(c[0]);
			assertEquals(c[0], c[1], Brasaria_Statics.getSimType(app));
		}
	}

	@Test
	public void initReachesChannelAndListener() {
		startWithSim("46003");
		assertTrue(logged("Egame", "init"));
		assertTrue(logged("Baidu", "bdgameInit"));
		assertEquals("[init]", heard.toString());
		// The expected text is what Brasaria_Statics.GetEnableInterface(false, false, false)
		// builds.
		assertEquals("{\"Login\":false,\"UserCenter\":false,\"FloatFrame\":false}", entry.Brasaria_GetEnableInterface());
	}

	@Test
	public void unicomPayFailsUntilPaid() {
		startWithSim("46001");
		// Unpaid, the expected failure is 102 with "[unpaid]" in the toast; the log takes paycode
		// 001 from 9012345001 and orderId 0077 from order_id 77.
		assertEquals("fail 102", pay("\"vac_custom_code\":\"9012345001\""));
		assertEquals("支付失败[unpaid]", ShadowToast.getTextOfLatestToast());
		assertTrue(logged("Unicom", "paycode == 001, orderId == 0077"));
		Utils.setPaid(true);
		assertEquals("paid", pay("\"vac_custom_code\":\"9012345001\""));
	}

	@Test
	public void telecomPayFailsUntilPaid() {
		startWithSim("46003");
		assertEquals("fail 102", pay("\"egame_prop_alias\":\"TOOLS1\""));
		assertTrue(logged("Egame", "toolsPrice=10"));
		EgamePay.setPaid(true);
		assertEquals("paid", pay("\"egame_prop_alias\":\"TOOLS1\""));
	}

	@Test
	public void chinaMobilePayFailsUntilPaid() {
		startWithSim("46000");
		// The expected log takes billingIndex 123 from cmcc_pay_code 30000123 and passes
		// cmcc_order_id A1 unchanged as cpParam.
		assertEquals("fail 102", pay("\"cmcc_pay_code\":\"30000123\",\"cmcc_order_id\":\"A1\""));
		assertTrue(logged("CMCC", "billingIndex == 123, cpParam == A1"));
		GameInterface.setPaid(true);
		assertEquals("paid", pay("\"cmcc_pay_code\":\"30000123\",\"cmcc_order_id\":\"A1\""));
	}

	@Test
	public void badChargeInfoFails() {
		startWithSim("46000");
		// Both SDKs are set paid, so each failure below comes from the charge info itself; a
		// charge info with none of the channel's keys ends in Brasaria_Pay's own 102.
		GameInterface.setPaid(true);
		Utils.setPaid(true);
		assertEquals("fail -4", pay("\"cmcc_pay_code\":\"12\",\"cmcc_order_id\":\"A1\""));
		assertEquals("fail 102", pay("\"vac_custom_code\":\"12\""));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals("fail 102", pay("\"other\":\"1\""));
	}

	@Test
	public void exitAnswersExitGame() {
		startWithSim("46001");
		assertTrue(entry.Brasaria_Exit());
		assertEquals("exit", heard.get(heard.size() - 1));
	}

	@Test
	public void lifecycleReachesChannel() {
		startWithSim("46001");
		// Drops the start-up and Brasaria_Init log lines so only those from the lifecycle calls
		// below are checked.
		ShadowLog.clear();
		taxi.pause().resume();
		assertTrue(logged("Baidu", "pauseBaiduMobileStatistic"));
		assertTrue(logged("Baidu", "resumeBaiduMobileStatistic"));
		assertTrue(logged("Unicom", "onPause"));
		assertTrue(logged("Unicom", "onResume"));
		// With the SIM 46001 no Egame call is expected at all.
		assertTrue(ShadowLog.getLogsForTag("Egame").isEmpty());
		taxi.pause().stop().destroy();
		assertTrue(logged("Baidu", "stopSuspenstionService"));
	}
}
