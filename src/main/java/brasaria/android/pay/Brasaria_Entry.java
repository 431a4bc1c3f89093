package brasaria.android.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

import brasaria.android.channels.Brasaria_Base_Charging;
import brasaria.android.channels.Info.Brasaria_Channels_Info;
import brasaria.tools.android.logs.Logs;

/**
 * The game's entry to the pay layer. getInstance keeps the current activity; the lifecycle hooks
 * reach the channel only once Brasaria_Init has created it.
 */
public class Brasaria_Entry {

	/**
	 * One per process; getInstance never resets mCharging, so a later activity keeps the channel
	 * already created.
	 */
	private static Brasaria_Entry mBrasaria_Entry = null;
	private Brasaria_Base_Charging mCharging = null;

	public static Brasaria_Entry getInstance(Activity act)
	{
		if(mBrasaria_Entry == null)
		{
			mBrasaria_Entry = new Brasaria_Entry();
		}
		// Runs on every call, not just the first, so the shared activity follows the latest
		// caller.
		Brasaria_Entry_Model.mActivity = act;
		return mBrasaria_Entry;
	}

	/**
	 * Creates the channel class that Brasaria_Channels_Info names and runs its Init; the listener
	 * hears the result.
	 */
	public void Brasaria_Init(Brasaria_CallBackListener listener)
	{
		// Set before the channel exists, so anything its Init reports through Brasaria_Statics
		// reaches this listener.
		Brasaria_Statics.mCallBackListener = listener;
		Brasaria_Channels_Info info = new Brasaria_Channels_Info();
		Logs.i("info", "Brasaria_Init, channels ver == " + info.getChannelsVer());
		try
		{
			// On any failure mCharging keeps its earlier value (null on a first call), Init is not
			// run and the lifecycle hooks stay idle.
			mCharging = (Brasaria_Base_Charging) Class.forName(info.getPackageName() + "." + info.getClassName()).newInstance();
		}
		catch (Exception e)
		{
			Logs.e("info", "Brasaria_Init is error, e == " + e);
			return;
		}
		mCharging.Init();
	}

	/**
	 * Pays for one order: chargeInfo is JSON text with order_id, combine_price (in fen), prop_des
	 * and the channel's own keys. Charge info the channel cannot read is reported as failure 102.
	 */
	public boolean Brasaria_Pay(String chargeInfo)
	{
		JSONObject json = null;
		try
		{
			json = new JSONObject(chargeInfo);
			Brasaria_Entry_Model.getInstance().mChargeInfo = new Brasaria_ChargeInfo(json);
		}
		catch (JSONException e)
		{
			Logs.e("info", "Brasaria_Pay is error, e == " + e);
		}
		// A channel that finds none of its keys is not asked to pay; the listener hears failure
		// 102 instead.
		if(mCharging.Analysis_ChargrInfo(json))
		{
			return mCharging.Pay();
		}
		Brasaria_Statics.PaymentFail(102);
		return false;
	}

	public boolean Brasaria_Exit()
	{
		return mCharging.Exit();
	}

	public String Brasaria_GetEnableInterface()
	{
		return mCharging.GetEnableInterface();
	}

	public void Brasaria_onStart()
	{
		if(mCharging != null)
		{
			mCharging.onStart();
		}
	}

	public void Brasaria_onResume()
	{
		if(mCharging != null)
		{
			mCharging.onResume();
		}
	}

	public void Brasaria_onPause()
	{
		if(mCharging != null)
		{
			mCharging.onPause();
		}
	}

	public void Brasaria_onStop()
	{
		if(mCharging != null)
		{
			mCharging.onStop();
		}
	}

	public void Brasaria_onRestart()
	{
		if(mCharging != null)
		{
			mCharging.onRestart();
		}
	}

	public void Brasaria_onConfigurationChanged(Configuration newConfig)
	{
		if(mCharging != null)
		{
			mCharging.onConfigurationChanged(newConfig);
		}
	}

	public void Brasaria_onDestroy()
	{
		if(mCharging != null)
		{
			mCharging.Destroyed();
		}
	}

	/**
	 * The channel has no activity-result hook, so there is nothing to forward.
	 */
	public void Brasaria_onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Logs.i("info", "Brasaria_onActivityResult, requestCode == " + requestCode + ", resultCode == " + resultCode);
	}
}
