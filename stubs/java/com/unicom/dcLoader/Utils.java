/*
 * Stand-in for China Unicom's pay SDK, a billing service that can't be had here. It charges nobody:
 * pay answers FAILED, unless a test has called setPaid(true); then SUCCESS.
 */
package com.unicom.dcLoader;

import android.app.Activity;

public class Utils {
	/** The flags that PayResult gets for a paid and for a failed order. */
	public static final int SUCCESS = 9;
	public static final int FAILED = 2;

	private static final Utils instance = new Utils();
	private static boolean paid;

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, String msg);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Activity activity, int clientType) {
		// The real SDK sets itself up for the activity; the stand-in has nothing to set up.
	}

	public void pay(Activity activity, String paycode, UnipayPayResultListener listener) {
		if (paid) {
			listener.PayResult(paycode, SUCCESS, "paid");
		} else {
			listener.PayResult(paycode, FAILED, "not paid");
		}
	}

	/** For tests only: whether the orders that follow are paid. */
	public static void setPaid(boolean paid) {
		Utils.paid = paid;
	}
}
