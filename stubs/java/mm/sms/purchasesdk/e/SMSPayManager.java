/*
 * Part of the stand-in for China Mobile's SMS purchase SDK (see SMSPurchase): sets up the SMS
 * channel that orders go through.
 */
package mm.sms.purchasesdk.e;

import android.os.Handler;

import mm.sms.purchasesdk.PurchaseCallback;
import mm.sms.purchasesdk.f.PurchaseConfig;

public class SMSPayManager {
	private static final SMSPayManager instance = new SMSPayManager();

	public static SMSPayManager getInstance() {
		return instance;
	}

	public void init(Handler taskHandler, Handler handler, PurchaseCallback callback) {
		PurchaseConfig.setSmsEnabled(true);
	}
}
