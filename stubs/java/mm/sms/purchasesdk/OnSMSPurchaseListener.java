/*
 * Part of the stand-in for China Mobile's SMS purchase SDK (see SMSPurchase): the listener that
 * gets each init's and order's result, as FeeInterface implements it.
 */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onBillingFinish(int code, HashMap info);

	void onInitFinish(int code);
}
