/*
 * Part of the stand-in for China Mobile's SMS purchase SDK (see SMSPurchase): the receiver for the
 * billing SMS's delivery and result, which SMSPurchase registers. The stand-in sends no SMS; what
 * it receives is logged.
 */
package mm.sms.purchasesdk.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mm.sms.purchasesdk.f.PurchaseLog;

public class SMSReceiver extends BroadcastReceiver {
	public static final String ACTION_SMS = "mm.sms.purchasesdk.SMS_SENT";
	public static final String ACTION_RESULT = "mm.sms.purchasesdk.SMS_RESULT";

	@Override
	public void onReceive(Context context, Intent intent) {
		PurchaseLog.log("SMSReceiver", intent.getAction());
	}
}
