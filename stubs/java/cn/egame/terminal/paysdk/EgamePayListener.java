/*
 * Stand-in for the result listener of China Telecom's game pay SDK, as FeeInterface implements it.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map<String, String> payParams);

	void payFailed(Map<String, String> payParams, int errorInt);

	void payCancel(Map<String, String> payParams);
}
