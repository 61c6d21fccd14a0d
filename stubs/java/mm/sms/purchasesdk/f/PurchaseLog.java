/*
 * Part of the stand-in for China Mobile's SMS purchase SDK (see SMSPurchase): its log, written to
 * the Android log once prepare() has been called.
 */
package mm.sms.purchasesdk.f;

import android.util.Log;

public class PurchaseLog {
	private static boolean prepared;

	public static void prepare() {
		prepared = true;
	}

	public static void log(String tag, String msg) {
		if (prepared) {
			Log.d(tag, msg);
		}
	}
}
