package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics agent: each call is only logged under the tag "Umeng".
 */
public class MobclickAgent 
{
	public static void updateOnlineConfig(Context context)
	{
		Log.i("Umeng", "updateOnlineConfig");
	}

	public static void onResume(Context context)
	{
		Log.i("Umeng", "onResume");
	}

	public static void onPause(Context context)
	{
		Log.i("Umeng", "onPause");
	}
}
