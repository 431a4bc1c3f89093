package com.duoku.platform.single;

/**
 * Stand-in for the Baidu (Duoku) single-player SDK's settings: the SDK mode.
 */
public class DKPlatformSettings 
{
	public enum SdkMode
	{
		SDK_BASIC
	}
}
