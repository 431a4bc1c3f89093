/*
 * Lazily created singleton around the CMCC game billing interface. init registers the activity
 * with GameInterface, and pay starts a billing request whose result code is mapped to
 * Brasaria_Statics success or failure.
 */
package brasaria.android.channels.m3c.chuzuche;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.android.pay.Brasaria_Statics;
import brasaria.tools.android.logs.Logs;

public class Brasaria_4C_Jscmcc {
	
	private static Brasaria_4C_Jscmcc mBrasaria_4C_Jscmcc = null;
	public static Brasaria_4C_Jscmcc getInstance()
	{
		if(mBrasaria_4C_Jscmcc == null)
		{
			mBrasaria_4C_Jscmcc = new  Brasaria_4C_Jscmcc();
		}
		return mBrasaria_4C_Jscmcc;
	}
	public void init(Activity act)
	{
		GameInterface.initializeApp(act);
		Logs.i("msg","Brasaria_4C_Jscmcc init success");
	}
	
	public void pay(String payCode, final String cpParam)
	{
		Logs.i("info", "payCode = " + payCode);
		// Only the last three characters are sent, for example "30000001" gives "001", so null or
		// shorter codes fail with -4 before reaching the SDK.
		if(payCode == null || payCode.length() < 3)
		{
			//支付失败
			Logs.e("info", "paycode is error");
			Brasaria_Statics.PaymentFail(-4);
			return ;
		}
		
		String subCode = payCode.substring(payCode.length() - 3, 
				payCode.length());
		Logs.i("info", "doBilling subCode = " + subCode);
		GameInterface.doBilling(Brasaria_Entry_Model.mActivity,true, true, subCode, cpParam, new GameInterface.IPayCallback() 
		{
			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) 
			{
				// 1 reports success, 2 fails with 102, 3 is a cancel (103), and any other code
				// fails with -4.
				switch (resultCode) 
				{
				case 1:
					Brasaria_Statics.PaymentSuccess(true,resultCode, 1);
					break;
				case 2:
					Brasaria_Statics.PaymentFail(102);
					break;
				case 3://取消
					Brasaria_Statics.PaymentFail(103);
					break;
				default:
					Brasaria_Statics.PaymentFail(-4);
					break;
				}
			}
		});
	}
	
}
