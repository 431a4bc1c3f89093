/*
 * Application subclass that prepares the billing SDKs when the app process starts. onCreate calls
 * the static Init. Init starts the Frontia platform in every process, but does the rest only in
 * the main process, the one whose name equals the package name. There it records the SIM type in
 * Brasaria_Statics.mSimType and, once, removes a hidden .cnunicom cache directory on external
 * storage. It then loads the megjb native library for CMCC SIMs and starts the Unicom Utils SDK
 * with an empty result listener.
 */
package brasaria.android.channels.Info;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.baidu.frontia.FrontiaApplication;
import com.unicom.dcLoader.Utils;

import java.io.File;

import brasaria.android.pay.Brasaria_Statics;

public class Brasaria_Channels_Application extends Application {


	@Override
	@SuppressLint("HandlerLeak")
	public void onCreate() {
		// 程序创建时调用
		super.onCreate();
		Log.i("msg","Brasaria_Channels_Application start");
		Init(this);
		Log.i("msg","Brasaria_Channels_Application end");
	}
	
	public static void Init(Context context)
	{
		FrontiaApplication.initFrontiaApplication(context);
		// getCurProcessName returns null when no running process matches; equals then fails and
		// all the SIM and SDK setup is skipped.
		if(context.getPackageName().equals(getCurProcessName(context)))
		{
			Brasaria_Statics.mSimType = Brasaria_Statics.getSimType(context);
			byte[] cumFlag = Brasaria_Statics.GetDataFromPhone(context, "cum_cnunicom");
			String sdCardPath = Brasaria_Statics.GetSDCardPath();
			// The "cum_cnunicom" flag is saved only after the whole delete succeeds, so a failed
			// or partial delete is tried again on the next start; a null SD card path skips this
			// step.
			if(cumFlag == null && sdCardPath != null)
			{
				String fileName = sdCardPath + "/Android/data/" + context.getPackageName() + 
						"/cache/.cnunicom";
				if(deleteDir(new File(fileName)))
				{
					Brasaria_Statics.SaveDataToPhone(context, "cum_cnunicom", "1");
				}
			}
			if("CMCC".equals(Brasaria_Statics.mSimType))
			{
				//4c计费初始化
				System.loadLibrary("megjb");
			}
			Utils.getInstances().initSDK(context, new Utils.UnipayPayResultListener() {
				
				@Override
				public void PayResult(String paycode, int flag1, int flag2, String desc) {
					
				}
			});
			
		}
	}
	
	/**
	 * 递归删除目录下的所有文件及子目录下所有文件
	 * 
	 * @param dir
	 *            将要删除的文件目录
	 * @return boolean Returns "true" if all deletions were successful. If a
	 *         deletion fails, the method stops attempting to delete and returns
	 *         "false".
	 */
	private static boolean deleteDir(File dir) {
		// Children go first because File.delete removes only empty directories; the first failure
		// stops the walk and returns false.
		if (dir.isDirectory()) {
			String[] children = dir.list();
			// 递归删除目录中的子目录下
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		// 目录此时为空，可以删除
		return dir.delete();
	}
	
	/**
	 * Finds this process's name by matching its pid against the running app processes that
	 * ActivityManager lists.
	 */
	private static String getCurProcessName(Context context) { 
		int pid = android.os.Process.myPid(); 
		ActivityManager activityManager = (ActivityManager) context 
		.getSystemService(Context.ACTIVITY_SERVICE); 
		for (ActivityManager.RunningAppProcessInfo appProcess : activityManager 
				.getRunningAppProcesses()) { 
			if (appProcess.pid == pid) { 
	
				Log.i("msg",appProcess.processName);
				return appProcess.processName; 
			} 
		} 
		return null; 
	} 

}
