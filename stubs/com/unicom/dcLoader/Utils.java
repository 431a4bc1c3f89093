package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the China Unicom billing SDK, a billing service that is not rebuilt here. A payment
 * answers unpaid (flag 2, a failure) unless a test's own call to setPaid(true) lets it pay
 * (flag 1). Other calls are only logged under the tag "Unicom".
 */
public class Utils 
{
	public interface UnipayPayResultListener
	{
		void PayResult(String paycode, int flag1, int flag2, String desc);
	}

	private static Utils mInstance = null;
	private static boolean mPaid = false;

	public static Utils getInstances()
	{
		if(mInstance == null)
		{
			mInstance = new Utils();
		}
		return mInstance;
	}

	/** For tests only: whether the next payments are paid. */
	public static void setPaid(boolean paid)
	{
		mPaid = paid;
	}

	public void initSDK(Context context, UnipayPayResultListener listener)
	{
		Log.i("Unicom", "initSDK");
	}

	public void payOnline(Context context, String paycode, String count, String orderId, UnipayPayResultListener listener)
	{
		Log.i("Unicom", "payOnline paycode == " + paycode + ", orderId == " + orderId);
		if(mPaid)
		{
			listener.PayResult(paycode, 1, 0, "paid");
		}
		else
		{
			listener.PayResult(paycode, 2, 0, "unpaid");
		}
	}

	public void onResume(Context context)
	{
		Log.i("Unicom", "onResume");
	}

	public void onPause(Context context)
	{
		Log.i("Unicom", "onPause");
	}
}
