/*
 * Static store bridge whose methods only log their calls and return fixed values. GetProductInfo
 * always reports ErrorNA, the product text getters return empty strings, and RequestPayment
 * returns false. The remaining methods only log, and Update and ProvideReward have empty bodies.
 */
package com.sylazo.crazytaxi.plugin.store;

import com.sylazo.crazytaxi.plugin.HLDebug;

public class HLStoreInterface {
	/**
	 * Callers receive these states as ordinal ints, so declaration order sets the numeric codes;
	 * for example, ErrorNA is 4.
	 */
	enum ProductStateCode
	{
		None,
		Fetching,
		Done,
		Error,
		ErrorNA,
		DoneRefreshing
	};
	
	public static void Initialise()
	{
		HLDebug.Log(HLDebug.TAG_BILLING, "HLStoreInterface Initialise");
	}
	
	public static void Start() 
	{
		HLDebug.Log(HLDebug.TAG_BILLING, "HLStoreInterface Start");
	}
	
	public static void Update()
	{
	}
	
	public static int GetProductInfo(String sPID)
	{
		HLDebug.Log(HLDebug.TAG_BILLING, "GetProductInfo(" + sPID + ")");
		
		return ProductStateCode.ErrorNA.ordinal();
	}
	
	public static String GetProductInfoPrice() 
	{
		HLDebug.Log(HLDebug.TAG_BILLING, "GetProductInfoPrice()");
		return "";
	}
	
	public static String GetProductInfoPriceClean() 
	{
		HLDebug.Log(HLDebug.TAG_BILLING, "GetProductInfoPriceClean()");
		return "";
	}
	
	public static String GetProductInfoCurrencyCode() 
	{
		HLDebug.Log(HLDebug.TAG_BILLING, "GetProductInfoCurrencyCode()");
		return "";
	}

	public static String GetProductInfoName() 
	{
		HLDebug.Log(HLDebug.TAG_BILLING, "GetProductInfoName()");
		return "";
	}
	
	public static String GetProductInfoDesc() 
	{
		HLDebug.Log(HLDebug.TAG_BILLING, "GetProductInfoDesc()");
		return "";
	}
	
	public static void StoreReset()
	{
		HLDebug.Log(HLDebug.TAG_BILLING, "StoreReset()");
	}

	public static boolean RequestPayment(String sPID, int nBillingIndex) 
	{
		HLDebug.Log(HLDebug.TAG_BILLING, "RequestPayment(" + sPID + ", " + nBillingIndex + ")");
		return false;
	}
	
	public static void SetReceiptVerification(boolean bVerify) 
	{
		HLDebug.Log(HLDebug.TAG_BILLING, "SetReceiptVerification(" + bVerify + ")");
	}
	
	/**
	 * This method and DirectPaymentResult log at error level instead of the normal level.
	 */
	public static void RetryUnverifiedReceipts() 
	{
		HLDebug.LogError(HLDebug.TAG_BILLING, "RetryUnverifiedReceipts()");
	}

	public static void DirectPaymentResult(String sProductID, boolean bSuccess) 
	{
		HLDebug.LogError(HLDebug.TAG_BILLING, "DirectPaymentResult(" + sProductID + ", " + bSuccess + ")");
	}
	
	/**
	 * Has an empty body, so this class grants no reward.
	 */
	public static void ProvideReward(String sPID, int nBillingIndex)
	{
	}
}
