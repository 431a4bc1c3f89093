/*
 * Baidu single-player platform adapter that the 4C channel uses as a helper, not for payment: Pay,
 * Login and Analysis_ChargrInfo return false and GetEnableInterface returns null. Init starts
 * DKPlatform. When the init callback reports function_code 5001, it signals init success to the
 * game listener and then runs bdgameInit. Exit runs the platform exit flow, while onResume,
 * onPause and Destroyed forward to the platform's statistics and suspension-service calls.
 */
package brasaria.android.channels.m3c.chuzuche;

import android.content.res.Configuration;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import brasaria.android.channels.Brasaria_Base_Charging;
import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.android.pay.Brasaria_Statics;
import brasaria.tools.android.logs.Logs;

public class Brasaria_BaiDuPX_Charging extends Brasaria_Base_Charging {

	@Override
	public void Init() {
		Logs.i("info", "bggameInit  InitInitInitInit = ");
		DKPlatform.getInstance().init(
				Brasaria_Entry_Model.mActivity,
				Brasaria_Statics.IsLANDSCAPE(),
				DKPlatformSettings.SdkMode.SDK_BASIC,
				null,
				null,
				new IDKSDKCallBack() {
					public void onResponse(String response) {
						try {
							JSONObject json = new JSONObject(
									response);
							// Responses with other function codes are ignored, so init success is
							// reported only once 5001 arrives; a response that fails to parse is
							// just printed.
							if (json.getInt("function_code") == 5001) {
								Logs.i("info",
										"bggameInit  InitInitInitInit = INIT_FINSIH");
								Brasaria_Statics.mCallBackListener
										.Brasaria_InitSuccess();

								DKPlatform
										.getInstance()
										.bdgameInit(
												Brasaria_Entry_Model.mActivity,
												new IDKSDKCallBack() {
													public void onResponse(
															String response) {
														Logs.i("info",
																"bggameInit  response = "
																		+ response);
													}
												});
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

	}

	@Override
	public boolean Pay() {
		return false;
	}

	@Override
	public boolean Login() {
		return false;
	}

	@Override
	public void SwitchAccount() {

	}

	@Override
	public void Goto_UserCenter() {

	}

	@Override
	public void logout() {

	}

	@Override
	public boolean Analysis_ChargrInfo(JSONObject object) {
		return false;
	}

	@Override
	public String GetEnableInterface() {
		return null;
	}

	@Override
	public void ShowFloatFrame() {

	}

	@Override
	public void CloseFloatFrame() {

	}

	@Override
	public boolean Exit() {

		// Returns true at once; the exit finishes in this callback, which calls Brasaria_ExitGame
		// only if a listener is set.
		DKPlatform.getInstance().bdgameExit(Brasaria_Entry_Model.mActivity, new IDKSDKCallBack() {
			public void onResponse(String response) {
				Logs.i("info", "bdgamePause response =  " + response);
				if (Brasaria_Statics.mCallBackListener != null)
					Brasaria_Statics.mCallBackListener.Brasaria_ExitGame();
			}
		});

		return true;
	}

	public void onStart() {

	}

	public void onResume() {
		DKPlatform.getInstance().resumeBaiduMobileStatistic(
				Brasaria_Entry_Model.mActivity);
	}

	public void onPause() {
		DKPlatform.getInstance().pauseBaiduMobileStatistic(
				Brasaria_Entry_Model.mActivity);
	}

	public void onStop() {

	}

	public void onRestart() {

	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
	}
	
	public void Destroyed() {
		 DKPlatform.getInstance().stopSuspenstionService(Brasaria_Entry_Model.mActivity);
	}

}
