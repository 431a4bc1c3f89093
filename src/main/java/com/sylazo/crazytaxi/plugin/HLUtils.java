/*
 * Static helpers that the game calls for device facts and small UI tasks. The advertising ID and
 * its limit-ad-tracking flag live in static fields that start at the "idnotsupported" sentinel and
 * true. SetAdvertisingID fills and persists them, and RestoreAdvertisingID reloads them from the
 * package-named preferences. Most helpers reach the platform through TaxiActivity's static
 * accessors, so TaxiActivity.onCreate must run first. The birthday picker reports back to Unity
 * through UnitySendMessage.
 */
package com.sylazo.crazytaxi.plugin;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.DatePicker;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public final class HLUtils
{
	private static final String AD_ID_PREFS_KEY = "advertising_id_key";
	private static final String AD_LAT_PREFS_KEY = "advertising_lat_key";
	/**
	 * This sentinel marks "no advertising ID yet". It is both the initial ID and the fallback when
	 * reading preferences.
	 */
	private static final String AD_ID_FAILURE = "idnotsupported";
	
	private static String m_advertisingID = AD_ID_FAILURE;
	private static boolean m_limitAdTracking = true;
	
	private static String m_gcmRegID = AD_ID_FAILURE;
	private static boolean m_gcmRegIDRegistered = false;
	
	/**
	 * Cached result of the last IsConnected call; it is not refreshed anywhere else.
	 */
	private static boolean m_hasConnection = false;
	
	/**
	 * Locale.equals compares language, country and variant, so only exact matches count. For
	 * example, ja or ja_JP gives LOCALE_JAPAN (8), while en_GB or zh_HK falls through to
	 * LOCALE_OTHER (1).
	 */
	public static int GetCurrentLocale()
	{
		int gameLocale = LOCALE_OTHER; 
		Locale curLocale = Locale.getDefault();
		if (curLocale.equals(Locale.US))
		{
			gameLocale = LOCALE_US;
		}
		else if (curLocale.equals(Locale.JAPAN) || curLocale.equals(Locale.JAPANESE))
		{
			gameLocale = LOCALE_JAPAN;
		}
		else if (curLocale.equals(Locale.KOREA) || curLocale.equals(Locale.KOREAN))
		{
			gameLocale = LOCALE_KOREA;
		}
		else if (curLocale.equals(Locale.CHINA) || curLocale.equals(Locale.CHINESE) || 
				curLocale.equals(Locale.TAIWAN) || curLocale.equals(Locale.TRADITIONAL_CHINESE))
		{
			gameLocale = LOCALE_CHINA;
		}
		HLDebug.Log(HLDebug.TAG_GENERAL, "GetCurrentLocale = " + gameLocale);
		return gameLocale;
	}
	
	/**
	 * Returns the default locale's toString form, for example "en_US" or "zh_CN".
	 */
	public static String GetCurrentLocaleString()
	{
        Locale curLocale = Locale.getDefault();
        return curLocale.toString();
	}
	
	/**
	 * Updates the in-memory values first and then writes both under their keys. commit writes
	 * synchronously on the calling thread.
	 */
	public static void SetAdvertisingID(final String id, final boolean limitAdTrackingEnabled)
	{
		HLDebug.Log(HLDebug.TAG_GENERAL, "DeviceID = " + id);
    	
		m_advertisingID = id;
		m_limitAdTracking = limitAdTrackingEnabled;
		
		SharedPreferences prefs = TaxiActivity.GetActivity().getSharedPreferences(TaxiActivity.GetAppContext().getPackageName(), Context.MODE_PRIVATE); 

		SharedPreferences.Editor editor = prefs.edit();

		editor.putString(AD_ID_PREFS_KEY, m_advertisingID);
		editor.putBoolean(AD_LAT_PREFS_KEY, m_limitAdTracking);
		
		editor.commit();
	}
	
	public static void RestoreAdvertisingID()
	{
		SharedPreferences prefs = TaxiActivity.GetActivity().getSharedPreferences(TaxiActivity.GetAppContext().getPackageName(), Context.MODE_PRIVATE); 

		// The limit-ad-tracking flag is only read when the ID key exists. Without the key, both
		// fields keep their current values.
		if (prefs.contains(AD_ID_PREFS_KEY))
		{
			m_advertisingID = prefs.getString(AD_ID_PREFS_KEY, AD_ID_FAILURE);
			m_limitAdTracking = prefs.getBoolean(AD_LAT_PREFS_KEY, true);
	    
			HLDebug.Log(HLDebug.TAG_GENERAL, "Restored advertising ID from prefs, ID = " + m_advertisingID);
		}
		else
		{
			HLDebug.LogError(HLDebug.TAG_GENERAL, "Failed to restore advertising ID, using defaults.");
		}
	}
	
	/**
	 * Returns false while the ID equals the sentinel. A null ID returns true, because the
	 * comparison is made on the sentinel.
	 */
	public static boolean DeviceIdReady()
	{
		return (!AD_ID_FAILURE.equals(m_advertisingID));
	}
	
	public static boolean GetDeviceLAT()
	{
		return m_limitAdTracking;
	}
	
	public static String GetDeviceID()
	{
		return m_advertisingID;
	}
	
	public static String GetDeviceIDBackup()
	{
		return AD_ID_FAILURE;
	}
	
	public static void SetPlayerID(String playerID)
	{
	}
	
	public static boolean OpenAppUrl(final String URL)
	{
		try
		{
			// Any exception raised here, for example when no activity handles the VIEW intent, is
			// logged and turns into a false return.
			Intent browserActivity = new Intent(Intent.ACTION_VIEW, Uri.parse(URL)); 
			TaxiActivity.GetActivity().startActivity(browserActivity);
			return true;
		}
		catch (Exception e)
		{
			HLDebug.LogError(HLDebug.TAG_GENERAL, "Failed to OpenURL - " + e.getMessage());
		}
		return false;
	}
	
	public static boolean IsConnected()
	{
		ConnectivityManager conMan = (ConnectivityManager) TaxiActivity.GetAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMan.getActiveNetworkInfo();
		// An active network that is connected, connecting or merely available counts as connected.
		// The cached flag ends up equal to this test, and the method returns it.
		if (activeNetwork != null && (activeNetwork.isConnectedOrConnecting() || activeNetwork.isAvailable()))
		{
			if (!m_hasConnection)
			{
				m_hasConnection = true;
			}
		}
		else
		{
			if (m_hasConnection)
			{
				m_hasConnection = false;
			}
		}
		return m_hasConnection;
	}
	
	public static boolean IsGCMRegistered()
	{
		return m_gcmRegIDRegistered;
	}
	
	public static void SetGCMRegID(final String regid) 
	{
		// The registered flag becomes true whatever regid is passed, including null or an empty
		// string.
		m_gcmRegIDRegistered = true;
    	m_gcmRegID = regid;
	}
	
	public static String GetGCMRegID()
	{
		return m_gcmRegID;
	}
	
	public static void SetBirthday() 
	{
		TaxiActivity.GetActivity().runOnUiThread(new Runnable() 
		{
			public void run() 
			{	
				// The picker opens on 1 February 2000, because the month argument is zero-based.
				DatePickerDialog dialog = new DatePickerDialog(TaxiActivity.GetActivity(), 
				new DatePickerDialog.OnDateSetListener() 
				{
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                    {
                    	// monthOfYear is zero-based and is sent as is. For example, 15 January
                    	// 1990 is sent as "15,0,1990".
                    	String retVal = dayOfMonth + "," + monthOfYear + "," + year;
                    	UnityPlayer.UnitySendMessage(TaxiActivity.g_pluginObjectName, "ConfirmDateOfBirth", retVal);
                    	HLDebug.Log(HLDebug.TAG_GENERAL, "Birthday set to " + retVal);
                    }
                }, 
                2000, 1, 1);
				
				dialog.show();
			}
		});
	}
	
    /**
     * These are the codes that GetCurrentLocale returns.
     */
    private static final int LOCALE_OTHER = 1;
    private static final int LOCALE_US = 2;
    private static final int LOCALE_JAPAN = 8;
    private static final int LOCALE_KOREA = 16;
    private static final int LOCALE_CHINA = 32;
};
