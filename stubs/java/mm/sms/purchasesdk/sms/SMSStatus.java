/*
 * Part of the stand-in for China Mobile's SMS purchase SDK (see SMSPurchase): the state of the SMS
 * channel.
 */
package mm.sms.purchasesdk.sms;

import mm.sms.purchasesdk.f.PurchaseConfig;

public class SMSStatus {
	/** The SMS channel is not set up yet. */
	public static final int NOT_SET_UP = 1104;
	public static final int READY = 0;

	public int getStatus() {
		return PurchaseConfig.isSmsEnabled() ? READY : NOT_SET_UP;
	}
}
