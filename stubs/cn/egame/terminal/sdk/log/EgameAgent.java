package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the China Telecom (Egame) SDK's statistics agent: each call is only logged under
 * the tag "Egame".
 */
public class EgameAgent 
{
	public static void onResume(Context context)
	{
		Log.i("Egame", "onResume");
	}

	public static void onPause(Context context)
	{
		Log.i("Egame", "onPause");
	}
}
