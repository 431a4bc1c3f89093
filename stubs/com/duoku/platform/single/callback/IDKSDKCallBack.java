package com.duoku.platform.single.callback;

/**
 * Stand-in for the Baidu (Duoku) single-player SDK's callback: the answer comes as JSON text.
 */
public interface IDKSDKCallBack 
{
	void onResponse(String response);
}
