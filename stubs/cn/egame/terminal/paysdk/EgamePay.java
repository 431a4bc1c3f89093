package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the China Telecom (Egame) billing SDK, a billing service that is not rebuilt here.
 * A payment answers unpaid (payFailed) unless a test's own call to setPaid(true) lets it pay.
 */
public class EgamePay 
{
	public static final int ERROR_UNPAID = -1;

	private static boolean mPaid = false;

	/** For tests only: whether the next payments are paid. */
	public static void setPaid(boolean paid)
	{
		mPaid = paid;
	}

	public static void init(Activity activity)
	{
		Log.i("Egame", "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener)
	{
		Log.i("Egame", "pay " + params);
		if(mPaid)
		{
			listener.paySuccess(params);
		}
		else
		{
			listener.payFailed(params, ERROR_UNPAID);
		}
	}
}
