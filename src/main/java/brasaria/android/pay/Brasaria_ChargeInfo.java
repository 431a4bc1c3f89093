package brasaria.android.pay;

import org.json.JSONObject;

/**
 * The order fields of one charge info text; missing fields are empty.
 */
public class Brasaria_ChargeInfo {

	private String mOrderId;
	private String mCombinePrice;
	private String mPropDes;

	/**
	 * optString falls back to an empty string for a missing key, so the getters never return null.
	 */
	public Brasaria_ChargeInfo(JSONObject json)
	{
		mOrderId = json.optString("order_id");
		mCombinePrice = json.optString("combine_price");
		mPropDes = json.optString("prop_des");
	}

	public String getOrderId()
	{
		return mOrderId;
	}

	/** The price in fen. */
	public String getCombinePrice()
	{
		// Kept as text and not parsed; "1050" means 10.50 yuan.
		return mCombinePrice;
	}

	public String getPropDes()
	{
		return mPropDes;
	}
}
