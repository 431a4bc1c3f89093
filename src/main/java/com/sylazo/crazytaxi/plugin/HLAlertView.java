/*
 * Shows a one-button alert: Display hands the dialog work to the UI thread of the activity that
 * TaxiActivity.GetActivity returns, and the button only dismisses the dialog, so that activity
 * must already be created.
 */
package com.sylazo.crazytaxi.plugin;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class HLAlertView 
{	
    public static void Display(final String title,final String message, final String btnText) 
    {	
    	// The dialog is built inside runOnUiThread, so Display returns at once and may return
    	// before the dialog appears.
    	TaxiActivity.GetActivity().runOnUiThread(new Runnable() 
    	{
    	    public void run() 
   	        {
   	        	AlertDialog.Builder builder = new AlertDialog.Builder(TaxiActivity.GetActivity());

   	        	builder.setTitle(title);
   	        	builder.setMessage(message);

   	        	builder.setPositiveButton(btnText, new DialogInterface.OnClickListener() 
   	        	{
   	        			@Override
   	        			public void onClick(DialogInterface dialog, int which) 
   	        			{
   	        				dialog.dismiss();
   	        			}
   	        	});
   	        	AlertDialog dialog = builder.create();
   	        	dialog.show();
   	        }
   	    });
    }
};
