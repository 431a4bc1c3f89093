package com.duoku.platform.single;

import android.app.Activity;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;

/**
 * Stand-in for the Baidu (Duoku) single-player SDK, a sign-in and statistics service that is not
 * rebuilt here: init answers at once that it finished (function_code 5001), the exit dialog answers
 * that the player chose to exit, and every other call is only logged under the tag "Baidu".
 */
public class DKPlatform 
{
	public static final int INIT_FINISHED = 5001;
	public static final int EXIT_CHOSEN = 5002;

	private static DKPlatform mInstance = null;

	public static DKPlatform getInstance()
	{
		if(mInstance == null)
		{
			mInstance = new DKPlatform();
		}
		return mInstance;
	}

	public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, Object cmccData, Object cmgbData, IDKSDKCallBack callback)
	{
		Log.i("Baidu", "init landscape == " + landscape + ", mode == " + mode);
		callback.onResponse("{\"function_code\":" + INIT_FINISHED + "}");
	}

	public void bdgameInit(Activity activity, IDKSDKCallBack callback)
	{
		Log.i("Baidu", "bdgameInit");
	}

	public void bdgameExit(Activity activity, IDKSDKCallBack callback)
	{
		Log.i("Baidu", "bdgameExit");
		callback.onResponse("{\"function_code\":" + EXIT_CHOSEN + "}");
	}

	public void resumeBaiduMobileStatistic(Activity activity)
	{
		Log.i("Baidu", "resumeBaiduMobileStatistic");
	}

	public void pauseBaiduMobileStatistic(Activity activity)
	{
		Log.i("Baidu", "pauseBaiduMobileStatistic");
	}

	public void stopSuspenstionService(Activity activity)
	{
		Log.i("Baidu", "stopSuspenstionService");
	}
}
