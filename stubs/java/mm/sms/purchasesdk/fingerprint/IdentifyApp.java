/*
 * Part of the stand-in for China Mobile's SMS purchase SDK (see SMSPurchase): records the app's
 * identity for the SMS channel. The stand-in logs it.
 */
package mm.sms.purchasesdk.fingerprint;

import mm.sms.purchasesdk.f.PurchaseLog;

public class IdentifyApp {
	public static void saveSMS(String appId, String appKey, String channel, String payCode, String orderId) {
		PurchaseLog.log("IdentifyApp", appId + " " + channel + " " + payCode + " " + orderId);
	}
}
