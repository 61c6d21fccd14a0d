/*
 * Part of the stand-in for China Mobile's SMS purchase SDK (see SMSPurchase): delivers a request's
 * result to the app's listener, and so ends the request.
 */
package mm.sms.purchasesdk;

import android.os.Handler;

import java.util.HashMap;

import mm.sms.purchasesdk.f.PurchaseConfig;

public class PurchaseCallback {
	private final OnSMSPurchaseListener listener;

	public PurchaseCallback(OnSMSPurchaseListener listener, Handler taskHandler, Handler handler) {
		this.listener = listener;
	}

	public void finish(int code, HashMap info) {
		PurchaseConfig.setIdle();
		listener.onBillingFinish(code, info);
	}

	public void onInitFinish(int code) {
		PurchaseConfig.setIdle();
		listener.onInitFinish(code);
	}
}
