package com.baidu.frontia;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Baidu Frontia SDK's application set-up: only logged under the tag "Baidu".
 */
public class FrontiaApplication 
{
	public static void initFrontiaApplication(Context context)
	{
		Log.i("Baidu", "initFrontiaApplication");
	}
}
