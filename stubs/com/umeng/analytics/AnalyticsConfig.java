package com.umeng.analytics;

import android.util.Log;

/**
 * Stand-in for the Umeng analytics settings: the encryption switch is only logged under the tag
 * "Umeng".
 */
public class AnalyticsConfig 
{
	public static void enableEncrypt(boolean enable)
	{
		Log.i("Umeng", "enableEncrypt " + enable);
	}
}
