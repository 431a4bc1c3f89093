/*
 * Launch gate for the game. It checks the active network once. If a network is available, it
 * starts TaxiActivity; if not, it shows a network prompt that can only end the process.
 */
package com.sylazo.crazytaxi.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

public class StartupActivity extends Activity 
{
    @Override
    protected void onCreate(Bundle icicle) 
    {
        super.onCreate(icicle);
        
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable())
        {
        	Intent startActivityIntent = new Intent(this, TaxiActivity.class);
        	startActivity(startActivityIntent);
            // Finishing here removes this screen from the back stack, so Back from the game does
            // not return to it.
            finish();
        }
        else
        {
        	new AlertDialog.Builder(this).
        	setTitle("联网提示").
        	setMessage("请连接网络后重新登陆游戏。点击确认按钮直接退出游戏。").
        	setPositiveButton("确认", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					StartupActivity.this.finish();
					
					// After finishing the activity, System.exit(0) ends the whole process instead
					// of leaving it idle.
					System.exit(0);
				}
			}).
        	setCancelable(false).
        	show();	
        }
	}
}
