package com.sylazo.crazytaxi.plugin.social;

import com.sylazo.crazytaxi.plugin.HLDebug;

/**
 * Social bridge; this build has no social service behind it.
 */
public class HLSocialInterface {

	/**
	 * Only logs through HLDebug; no social service is started.
	 */
	public static void OPInit()
	{
		HLDebug.Log(HLDebug.TAG_SOCIAL, "HLSocialInterface OPInit");
	}
}
