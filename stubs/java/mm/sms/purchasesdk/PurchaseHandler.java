/*
 * Part of the stand-in for China Mobile's SMS purchase SDK (see SMSPurchase): on the response
 * thread, hands each result that TaskThread posts (what: 0 init, 2 order; arg1: the code; obj: the
 * PurchaseCallback) to its callback.
 */
package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PurchaseHandler extends Handler {
	public PurchaseHandler(SMSPurchase purchase, Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		PurchaseCallback callback = (PurchaseCallback) msg.obj;
		if (msg.what == 0) {
			callback.onInitFinish(msg.arg1);
		} else {
			callback.finish(msg.arg1, null);
		}
	}
}
