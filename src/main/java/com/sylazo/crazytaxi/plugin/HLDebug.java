/*
 * Holds the log tag constants and the logging entry points that the other classes call.
 * DEBUG_ENABLED is a compile-time false, and every method body here is empty, so calls to Log,
 * LogError, PrintStackTrace and ForceException print nothing and throw nothing.
 */
package com.sylazo.crazytaxi.plugin;

public final class HLDebug 
{
    public static final boolean DEBUG_ENABLED =  false;
    
    public static final String TAG_BILLING = "HL_BILLING";
    public static final String TAG_NOTIFICATIONS = "HL_NOTIFICATIONS";
    public static final String TAG_ADS = "HL_ADS";
    public static final String TAG_ANALYTICS = "HL_ANALYTICS";
    public static final String TAG_GENERAL = "HL_GENERAL";
    public static final String TAG_CLOUD = "HL_CLOUD";
    public static final String TAG_SOCIAL = "HL_SOCIAL";
    public static final String TAG_GPG = "HL_GPG";
    
    public static void PrintStackTrace() 
    {
    }
    
    public static void Log(final String tag, final String msg) 
    {
    }
    
    public static void LogError(final String tag, final String msg) 
    {
	}
    
    public static void ForceException(final String exp) 
    {
	}
};
