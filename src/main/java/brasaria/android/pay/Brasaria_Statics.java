package brasaria.android.pay;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import brasaria.tools.android.logs.Logs;

/**
 * State and helpers shared by the pay layer and its channels.
 */
public class Brasaria_Statics {

	/** "CMCC", "CUM", "CTM", or "" for any other SIM. */
	public static String mSimType = "";

	/**
	 * Set by Brasaria_Entry.Brasaria_Init; PaymentSuccess and PaymentFail call it, so it must be
	 * set first.
	 */
	public static Brasaria_CallBackListener mCallBackListener = null;

	/**
	 * 62 letters and digits, each drawn with the same chance.
	 */
	private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

	/**
	 * The carrier from the SIM operator code (MCC 460 and the MNC).
	 */
	public static String getSimType(Context context)
	{
		// The operator code is MCC plus MNC, e.g. "46001" is MCC 460 with MNC 01; any code not
		// listed below gives "".
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getSimOperator();
		Logs.i("info", "SimOperator == " + operator);
		if("46000".equals(operator) || "46002".equals(operator) || "46007".equals(operator) || "46008".equals(operator))
		{
			return "CMCC";
		}
		else if("46001".equals(operator) || "46006".equals(operator) || "46009".equals(operator))
		{
			return "CUM";
		}
		else if("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator))
		{
			return "CTM";
		}
		return "";
	}

	/**
	 * The bytes saved under key in the app's private files, or null when none are.
	 */
	public static byte[] GetDataFromPhone(Context context, String key)
	{
		try
		{
			// A key that was never saved throws FileNotFoundException, an IOException, so it also
			// gives null.
			FileInputStream in = context.openFileInput(key);
			try
			{
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int count;
				// Reads in 1024-byte pieces until end of file, so a file of any size comes back
				// whole.
				while((count = in.read(buffer)) != -1)
				{
					out.write(buffer, 0, count);
				}
				return out.toByteArray();
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			return null;
		}
	}

	public static void SaveDataToPhone(Context context, String key, String value)
	{
		try
		{
			// MODE_PRIVATE replaces any earlier contents under the same key.
			FileOutputStream out = context.openFileOutput(key, Context.MODE_PRIVATE);
			try
			{
				// Stored as UTF-8; GetDataFromPhone gives back the raw bytes without decoding
				// them.
				out.write(value.getBytes("UTF-8"));
			}
			finally
			{
				out.close();
			}
		}
		catch (IOException e)
		{
			// A failed save is only logged; the caller is not told.
			Logs.e("info", "SaveDataToPhone is error, e == " + e);
		}
	}

	/**
	 * The external storage folder, or null when it is not mounted.
	 */
	public static String GetSDCardPath()
	{
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
		{
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return null;
	}

	public static String getTimeDate()
	{
		// Device's default time zone, 24-hour clock.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static String CreateRandomString(int length)
	{
		// A new Random on every call; a length of 0 or less gives "".
		Random random = new Random();
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < length; i++)
		{
			sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
		}
		return sb.toString();
	}

	/**
	 * Which optional interfaces the channel offers, as JSON text.
	 */
	public static String GetEnableInterface(boolean login, boolean userCenter, boolean floatFrame)
	{
		// e.g. (true, false, false) gives {"Login":true,"UserCenter":false,"FloatFrame":false}.
		return "{\"Login\":" + login + ",\"UserCenter\":" + userCenter + ",\"FloatFrame\":" + floatFrame + "}";
	}

	public static boolean IsLANDSCAPE()
	{
		// Needs Brasaria_Entry.getInstance to have set the activity first.
		return Brasaria_Entry_Model.mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static void PaymentSuccess()
	{
		Logs.i("info", "PaymentSuccess");
		mCallBackListener.Brasaria_PaymentSuccess();
	}

	/**
	 * A success that the channel reports with its own result code and count.
	 */
	public static void PaymentSuccess(boolean success, int resultCode, int count)
	{
		Logs.i("info", "PaymentSuccess, success == " + success + ", resultCode == " + resultCode + ", count == " + count);
		PaymentSuccess();
	}

	public static void PaymentFail(int code)
	{
		Logs.i("info", "PaymentFail, code == " + code);
		// The code is passed on unchanged, e.g. 102 from Brasaria_Pay.
		mCallBackListener.Brasaria_PaymentFail(code);
	}
}
