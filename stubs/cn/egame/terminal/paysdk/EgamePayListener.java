package cn.egame.terminal.paysdk;

import java.util.Map;

/**
 * Stand-in for the China Telecom (Egame) billing SDK's payment listener.
 */
public interface EgamePayListener 
{
	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorInt);

	void payCancel(Map<String, String> params);
}
