package brasaria.android.pay;

import android.app.Activity;

/**
 * What the pay layer shares: the game's current activity and the order being paid.
 */
public class Brasaria_Entry_Model {

	/**
	 * Static and replaced on every Brasaria_Entry.getInstance call; IsLANDSCAPE reads it.
	 */
	public static Activity mActivity = null;

	private static Brasaria_Entry_Model mBrasaria_Entry_Model = null;

	/**
	 * Replaced by each Brasaria_Pay whose text parses; null before the first.
	 */
	public Brasaria_ChargeInfo mChargeInfo = null;

	public static Brasaria_Entry_Model getInstance()
	{
		if(mBrasaria_Entry_Model == null)
		{
			mBrasaria_Entry_Model = new Brasaria_Entry_Model();
		}
		return mBrasaria_Entry_Model;
	}
}
