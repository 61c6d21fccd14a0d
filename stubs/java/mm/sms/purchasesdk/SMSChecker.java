/*
 * Part of the stand-in for China Mobile's SMS purchase SDK (see SMSPurchase): the checks made
 * before an init or an order.
 */
package mm.sms.purchasesdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class SMSChecker {
	/** 0 when the app may send SMS, else PurchaseCode.PERMISSION_DENIED. */
	public static int checkPermission(Context context) {
		if (context.checkCallingOrSelfPermission(Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
			return 0;
		}
		return PurchaseCode.PERMISSION_DENIED;
	}

	/** PurchaseCode.OPERATOR_OK for a China Mobile SIM, else PurchaseCode.NOT_CMCC. */
	public static int checkOperator(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String subscriberId = manager.getSubscriberId();
		if (subscriberId != null && (subscriberId.startsWith("46000") || subscriberId.startsWith("46002"))) {
			return PurchaseCode.OPERATOR_OK;
		}
		return PurchaseCode.NOT_CMCC;
	}
}
