/*
 * Carrier-billing channel that sends a purchase to one of three carrier SDKs and ties a Baidu
 * platform helper into lifecycle and exit. Init sets up the SDK that matches
 * Brasaria_Statics.mSimType, along with the Baidu helper. Analysis_ChargrInfo reads the charge
 * JSON and picks mPayType, and Pay then dispatches on that value. The SDK callbacks report back
 * through Brasaria_Statics.PaymentSuccess or PaymentFail, using 103 for a cancel and 102 for other
 * failures. Analysis_ChargrInfo must run before Pay: mPayType starts at 0, and Pay does nothing
 * for that value.
 */
package brasaria.android.channels.m3c.chuzuche;

import android.content.res.Configuration;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import brasaria.android.channels.Brasaria_Base_Charging;
import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.android.pay.Brasaria_GetResId;
import brasaria.android.pay.Brasaria_Statics;
import brasaria.android.view.Brasaria_Toast;
import brasaria.tools.android.logs.Logs;

public class Brasaria_4C_Charging extends Brasaria_Base_Charging {

	private static final int PayType_cmcc = 1;
	private static final int PayType_cum = 2;
	private static final int PayType_ctm = 3;
	private static final int PayType_jscmcc = 4;
	private String mBillingIndex = "";
	private String mPayCpParam = "";
	private String mVacCustomCode = "";
	private String mEgame_Prop_Alias = "";
	/**
	 * Set by Analysis_ChargrInfo; 0 means no carrier code was parsed.
	 */
	private int mPayType = 0;
	private String sdkOrderId;
	private String chargeTime;
	private String chargeunitId;
	/**
	 * Created in Init and used by Destroyed, Exit, onResume and onPause, so Init must run before
	 * any of them.
	 */
	private Brasaria_BaiDuPX_Charging mBaiDuPX;
	@Override
	public void Init() 
	{
		//3c初始化
		try{
			// Only CMCC and CTM SIMs need setup here; the Unicom SDK is started in the
			// Application's Init.
			if("CMCC".equals(Brasaria_Statics.mSimType))
			{
				Brasaria_4C_Jscmcc.getInstance().init(Brasaria_Entry_Model.mActivity);
			}
			else if("CTM".equals(Brasaria_Statics.mSimType))
			{
				EgamePay.init(Brasaria_Entry_Model.mActivity);
			}
			mBaiDuPX = new Brasaria_BaiDuPX_Charging();
			// Init success is reported from the Baidu callback once the platform has finished init.
			mBaiDuPX.Init();
		}catch (Exception e) {
			e.printStackTrace();
			Logs.e("info", "4c sdk init fail, e == " + e);
		}
	}
	
	@Override
	public boolean Pay() 
	{

		// Order id is the current time string with '-', ' ' and ':' removed plus two random
		// characters; for example "YYYY-MM-DD hh:mm:ss" becomes "YYYYMMDDhhmmss" followed by the
		// suffix.
		sdkOrderId = Brasaria_Statics.getTimeDate().replaceAll("-", "").replaceAll(" ", "").replaceAll(":", "") + Brasaria_Statics.CreateRandomString(2);
		Logs.i("info", "sdkOrderId == " + sdkOrderId);
		chargeTime = Brasaria_Statics.getTimeDate();
		Logs.i("info", "chargeTime == " + chargeTime);
		try
		{
			switch (mPayType) 
			{
			case PayType_cum:
				// Only the last three characters of vac_custom_code go to Unicom as the pay code;
				// a code shorter than three characters throws, and the catch below reports it as
				// failure 102.
				String code = mVacCustomCode.substring(mVacCustomCode.length() - 3, mVacCustomCode.length());
				Utils.getInstances().payOnline(Brasaria_Entry_Model.mActivity, code, "1", "00" + Brasaria_Entry_Model.getInstance().mChargeInfo.getOrderId(), new Utils.UnipayPayResultListener() {
					
					@Override
					public void PayResult(String paycode, int flag1, int flag2, String desc) {
						Logs.i("info", "paycode == " + paycode + ", flag1 == " + flag1 + ", flag2 == " + 
								flag2 + ", desc == " + desc);
						// flag1 1 means success and 3 means cancel (103); any other value shows a
						// toast with the SDK's description and fails with 102.
						switch (flag1) {
						case 1:
							Brasaria_Statics.PaymentSuccess();
							break;

						case 3:
							Brasaria_Statics.PaymentFail(103);
							break;
						default:
							Brasaria_Toast.makeText(Brasaria_Entry_Model.mActivity, Brasaria_GetResId.GetString(Brasaria_Entry_Model.mActivity, 
									"brasaria_pay_fail") + "["+ desc + "]", Toast.LENGTH_SHORT);
							Brasaria_Statics.PaymentFail(102);
							break;
						}
					}
				});
				break;
			case PayType_ctm:
				HashMap<String, String> payParams = new HashMap<String, String>();
				// CombinePrice is divided by 100 and truncated to whole units; for example "650"
				// gives 6.5 and then "6", and a non-numeric price throws into the catch.
				String price = (int)(Float.parseFloat(Brasaria_Entry_Model.getInstance().mChargeInfo.getCombinePrice()) / 100) + "";
				String payDescription = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropDes();
				String paySerialNo = Brasaria_Entry_Model.getInstance().mChargeInfo.getOrderId();
				payParams.put("toolsPrice", price);
				payParams.put("toolsDesc", payDescription);
				payParams.put("cpParams", paySerialNo);
				payParams.put("priority", "other");
				EgamePay.pay(Brasaria_Entry_Model.mActivity, payParams, new EgamePayListener() {
					@Override
					public void paySuccess(Map<String, String> params) {
						Brasaria_Statics.PaymentSuccess();
					}

					@Override
					public void payFailed(Map<String, String> params,
							int errorInt) {
						Logs.e("info", "3C, Pay egame result, errorInt == " + errorInt);
						Brasaria_Statics.PaymentFail(102);
					}

					@Override
					public void payCancel(Map<String, String> params) {
						Brasaria_Statics.PaymentFail(103);
					}

				});
				break;
			case PayType_jscmcc:
				Brasaria_4C_Jscmcc.getInstance().pay(mBillingIndex, mPayCpParam);
				break;
			default:
				break;
			}
		}
		catch (Exception e) {
			// Any exception while starting a payment reports failure 102 and shows the fail toast.
			e.printStackTrace();
			Logs.e("info", "4C Pay is error, e == " + e);
			Brasaria_Statics.PaymentFail(102);
			Brasaria_Toast.makeText(Brasaria_Entry_Model.mActivity, Brasaria_GetResId.GetString(Brasaria_Entry_Model.mActivity, 
					"brasaria_pay_fail"), Toast.LENGTH_SHORT);
		}
		// Returns true in every case because the real outcome arrives later through the SDK
		// callbacks.
		return true;
	}

	@Override
	public boolean Login() 
	{
		return false;
	}

	@Override
	public void SwitchAccount() 
	{
	}

	@Override
	public void Goto_UserCenter() 
	{
	}

	@Override
	public void Destroyed() {
		mBaiDuPX.Destroyed();
	}

	@Override
	public void logout() 
	{
	}

	/**
	 * Tries each carrier's keys in turn, and a later success overrides mPayType. With several
	 * present, CMCC (which needs both cmcc_pay_code and cmcc_order_id) wins over Unicom, which
	 * wins over Telecom. A missing key throws JSONException, which is only logged. If
	 * cmcc_pay_code is present but cmcc_order_id is not, mBillingIndex is still set while mPayType
	 * stays as before. ret is true if any block completed.
	 */
	@Override
	public boolean Analysis_ChargrInfo(JSONObject json) 
	{
		boolean ret = false;
		if(json == null)
		{
			return ret;
		}
		Logs.i("info", "online analysis");
		try {
			mEgame_Prop_Alias = json.getString("egame_prop_alias").trim();
			ret = true;
			mPayType = PayType_ctm;
		} catch (Exception e) {
			e.printStackTrace();
			Logs.e("info", "Analysis_ChargrInfo is error, ctm e = " + e);
		}
		try {
			mVacCustomCode = json.getString("vac_custom_code").trim();
			ret = true;
			mPayType = PayType_cum;
		} catch (Exception e) {
			e.printStackTrace();
			Logs.e("info", "Analysis_ChargrInfo is error, cum e = " + e);
		}
		try {
			mBillingIndex = json.getString("cmcc_pay_code").trim();
			mPayCpParam = json.getString("cmcc_order_id").trim();
			ret =true;
			mPayType = PayType_jscmcc;
		} catch (Exception e) {
			e.printStackTrace();
			Logs.e("info", "Analysis_ChargrInfo is error, cmcc e = " + e);
		}
		Logs.i("info", "4C, mPayType == " + mPayType);
		return ret;
	}

	@Override
	public String GetEnableInterface() 
	{
		return Brasaria_Statics.GetEnableInterface(false, false, false);
	}

	@Override
	public void ShowFloatFrame() {
	}

	@Override
	public void CloseFloatFrame() {
	}

	@Override
	public boolean Exit() {
		// The Baidu helper returns true at once and notifies the game's exit callback when the
		// platform responds.
		return mBaiDuPX.Exit();
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onResume() {
		mBaiDuPX.onResume();
		// Only the SDK matching the SIM type is told about the resume; CMCC gets no call here.
		if("CTM".equals(Brasaria_Statics.mSimType))
		{
			EgameAgent.onResume(Brasaria_Entry_Model.mActivity);
		}
		else if("CUM".equals(Brasaria_Statics.mSimType))
		{
			Utils.getInstances().onResume(Brasaria_Entry_Model.mActivity);
		}
	}

	@Override
	public void onPause() {
		mBaiDuPX.onPause();
		if("CTM".equals(Brasaria_Statics.mSimType))
		{
			EgameAgent.onPause(Brasaria_Entry_Model.mActivity);
		}
		else if("CUM".equals(Brasaria_Statics.mSimType))
		{
			Utils.getInstances().onPause(Brasaria_Entry_Model.mActivity);
		}
	}

	@Override
	public void onStop() {
		
	}

	@Override
	public void onRestart() {
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
	}
	
}
