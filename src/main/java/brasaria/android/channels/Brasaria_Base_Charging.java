package brasaria.android.channels;

import android.content.res.Configuration;

import org.json.JSONObject;

/**
 * A channel's charging class: Brasaria_Entry creates it by the name that Brasaria_Channels_Info
 * gives and forwards the game's calls and the activity's lifecycle to it.
 */
public abstract class Brasaria_Base_Charging {

	/**
	 * Subclasses need a public no-argument constructor, since Brasaria_Init creates them by
	 * reflection and then calls Init once.
	 */
	public abstract void Init();

	/** Pays for the charge info that Analysis_ChargrInfo has read. */
	public abstract boolean Pay();

	public abstract boolean Login();

	public abstract void SwitchAccount();

	public abstract void Goto_UserCenter();

	public abstract void Destroyed();

	public abstract void logout();

	/** Reads the channel's own keys from the charge info; false when it holds none of them. */
	public abstract boolean Analysis_ChargrInfo(JSONObject json);

	/**
	 * JSON text naming whether Login, UserCenter and FloatFrame are offered, as
	 * Brasaria_Statics.GetEnableInterface builds it.
	 */
	public abstract String GetEnableInterface();

	public abstract void ShowFloatFrame();

	public abstract void CloseFloatFrame();

	public abstract boolean Exit();

	public abstract void onStart();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onStop();

	public abstract void onRestart();

	public abstract void onConfigurationChanged(Configuration newConfig);
}
