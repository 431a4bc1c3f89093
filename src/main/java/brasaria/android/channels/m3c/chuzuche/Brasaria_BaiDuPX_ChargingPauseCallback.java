/*
 * DKPlatform callback that only logs the response it receives, and keeps a reference to the
 * Brasaria_BaiDuPX_Charging it was built with.
 */
package brasaria.android.channels.m3c.chuzuche;

import com.duoku.platform.single.callback.IDKSDKCallBack;

import brasaria.tools.android.logs.Logs;

class Brasaria_BaiDuPX_ChargingPauseCallback implements IDKSDKCallBack {
	final Brasaria_BaiDuPX_Charging outer;

	Brasaria_BaiDuPX_ChargingPauseCallback(final Brasaria_BaiDuPX_Charging outer) {
		this.outer = outer;
	}

	public void onResponse(String response) {
		Logs.i("info", "bdgamePause response = " + response);
	}
}
