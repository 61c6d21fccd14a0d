/*
 * Stand-in for China Telecom's game pay SDK, a billing service that can't be had here. It charges
 * nobody: pay answers payFailed with UNPAID, unless a test has called setPaid(true).
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	/** The error code of an order that was not paid. */
	public static final int UNPAID = -1;

	private static boolean paid;

	public static void init(Activity activity) {
		// The real SDK sets itself up for the activity; the stand-in has nothing to set up.
	}

	public static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
		if (paid) {
			listener.paySuccess(payParams);
		} else {
			listener.payFailed(payParams, UNPAID);
		}
	}

	/** For tests only: whether the orders that follow are paid. */
	public static void setPaid(boolean paid) {
		EgamePay.paid = paid;
	}
}
