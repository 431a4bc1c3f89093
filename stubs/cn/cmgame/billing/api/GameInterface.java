package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the China Mobile billing SDK, a billing service that is not rebuilt here. A
 * payment answers unpaid (result 2, a failure) unless a test's own call to setPaid(true) lets it
 * pay (result 1). Its native library megjb is the empty stubs/megjb.c.
 */
public class GameInterface 
{
	public interface IPayCallback
	{
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	private static boolean mPaid = false;

	/** For tests only: whether the next payments are paid. */
	public static void setPaid(boolean paid)
	{
		mPaid = paid;
	}

	public static void initializeApp(Activity activity)
	{
		Log.i("CMCC", "initializeApp");
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex, String cpParam, IPayCallback callback)
	{
		Log.i("CMCC", "doBilling billingIndex == " + billingIndex + ", cpParam == " + cpParam);
		callback.onResult(mPaid ? 1 : 2, billingIndex, null);
	}
}
