/*
 * Part of the stand-in for China Mobile's SMS purchase SDK (see SMSPurchase): the thread that
 * carries out the init or the order that PurchaseConfig has marked, and posts its result to the
 * response handler. Where the SDK would send the billing SMS, the stand-in charges nobody: an order
 * answers PurchaseCode.UNPAID, unless a test has called setPaid(true).
 */
package mm.sms.purchasesdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import mm.sms.purchasesdk.f.PurchaseConfig;

public class TaskThread extends HandlerThread {
	private static boolean paid;
	private Handler handler;
	private Handler responseHandler;

	public TaskThread(String name) {
		super(name);
	}

	/** Makes the handler; call after start(). */
	public void init() {
		handler = new Handler(getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what != 0) {
					return;
				}
				int type = PurchaseConfig.getBusyType();
				int code = PurchaseCode.ORDER_OK;
				if (type == 2 && !paid) {
					code = PurchaseCode.UNPAID;
				}
				responseHandler.obtainMessage(type, code, 0, msg.obj).sendToTarget();
			}
		};
	}

	public Handler getHandler() {
		return handler;
	}

	/** The handler that gets the results. */
	public void setHandler(Handler responseHandler) {
		this.responseHandler = responseHandler;
	}

	/** For tests only: whether the orders that follow are paid. */
	public static void setPaid(boolean paid) {
		TaskThread.paid = paid;
	}
}
