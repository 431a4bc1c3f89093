/*
 * Main Unity activity that the other plugin classes depend on. onCreate stores static references
 * to itself, its application context and its application, which GetActivity, GetAppContext and
 * GetApplication return for HLUtils, HLAlertView and others. onCreate also starts MobclickAgent
 * and HLSocialInterface. It keeps the screen immersive on KitKat and later, and it passes each
 * lifecycle event to the Brasaria_Entry singleton.
 */
package com.sylazo.crazytaxi.plugin;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.sylazo.crazytaxi.plugin.social.HLSocialInterface;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayerNativeActivity;

import brasaria.android.pay.Brasaria_Entry;

public final class TaxiActivity extends UnityPlayerNativeActivity 
{
	/**
	 * All three names point to the same Unity object that UnitySendMessage targets.
	 */
	public static final String g_pluginObjectName = "Plugin Controller";
	public static final String g_socialObjectName = "Plugin Controller";
	public static final String g_adsObjectName = "Plugin Controller";
	
	@Override
	protected void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		
		// These are set before the rest of onCreate runs, so the helpers called below already see
		// this instance. Until this point, the accessors return null.
		m_activity = this;
		m_appContext = getApplicationContext();
		m_application = getApplication();
		
		//UmengSDKs
		MobclickAgent.updateOnlineConfig(this);
		AnalyticsConfig.enableEncrypt(true);
	    
		InitImmersiveMode();
		HLSocialInterface.OPInit(); 
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		
		// The system can drop the immersive flags when focus is lost, so they are applied again
		// each time focus comes back.
		if (hasFocus)
		{
			TryImmersiveMode();
		}
	}

	@SuppressLint("NewApi")
	private void InitImmersiveMode()
	{
		// Only registers the listener here; the flags themselves are set by TryImmersiveMode.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			View decorView = getWindow().getDecorView();
			decorView.setOnSystemUiVisibilityChangeListener
			(new View.OnSystemUiVisibilityChangeListener() 
			{
		        @Override
		        public void onSystemUiVisibilityChange(int visibility) 
		        {
		            // When the fullscreen bit clears, for example because the user swiped the
		            // system bars into view, the flags are set again.
		            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) 
		            {
		            	TryImmersiveMode();
		            }
		        }
			});
		}
	}
	
	@SuppressLint("NewApi")
	private void TryImmersiveMode()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			// IMMERSIVE_STICKY lets swiped-in bars hide again on their own, and the LAYOUT flags
			// keep the content size steady while bars appear and disappear.
			getWindow().getDecorView().setSystemUiVisibility
	        (
		    	 View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		       | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
		       | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
		       | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION 
		       | View.SYSTEM_UI_FLAG_FULLSCREEN 
		       | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
	        );
		}
	}
	
	/**
	 * Each lifecycle hook forwards to the Brasaria SDK before calling the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		Brasaria_Entry.getInstance(this).Brasaria_onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{		
	    Brasaria_Entry.getInstance(this).Brasaria_onConfigurationChanged(newConfig);
	    super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onDestroy() 
	{
		Brasaria_Entry.getInstance(this).Brasaria_onDestroy();		
		super.onDestroy();
	}
	
	@Override
	protected void onPause() 
	{
	    // MobclickAgent is paused before the Brasaria_Entry callback and the superclass call, and
	    // onResume keeps the same order.
	    MobclickAgent.onPause(this);
	    
	    Brasaria_Entry.getInstance(this).Brasaria_onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() 
	{
		MobclickAgent.onResume(this);
		
		Brasaria_Entry.getInstance(this).Brasaria_onResume();
	    super.onResume();
	}
	
	@Override 
	protected void onStart() 
	{
		Brasaria_Entry.getInstance(this).Brasaria_onStart();
	    super.onStart();
	}
	
	@Override
	protected void onStop() 
	{
		Brasaria_Entry.getInstance(this).Brasaria_onStop();
	    super.onStop();
	}
	
	@Override
	protected void onRestart() 
	{
		Brasaria_Entry.getInstance(this).Brasaria_onRestart();
	    super.onRestart();
	}

	public final static TaxiActivity GetActivity()
	{ 
		return m_activity;
	}
	
	public final static Context GetAppContext()
	{ 
		return m_appContext;
	}
	
	//需要用到Context，又没有自带Context的类继承用
	public final static Application GetApplication()
	{
		return m_application;
	}

    /**
     * Assigned in onCreate; each new instance replaces the earlier reference.
     */
    private static TaxiActivity m_activity;
    private static Context m_appContext;
    private static Application m_application;
};
