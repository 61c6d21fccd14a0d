/*
 * Part of the stand-in for China Mobile's SMS purchase SDK (see SMSPurchase): the SDK's state, and
 * the mark of the request that is underway.
 */
package mm.sms.purchasesdk.f;

import android.content.Context;

public class PurchaseConfig {
	private static final int IDLE = -1;

	private static String appId;
	private static String appKey;
	private static int skin;
	private static String userData;
	private static Context context;
	private static String payCode;
	private static int orderCount;
	private static int sequence;
	private static String channel;
	private static String orderId;
	private static boolean smsEnabled;
	private static int busyType = IDLE;

	/**
	 * True while another request is underway; else marks this one (0 init, 2 order) underway until
	 * its result is delivered.
	 */
	public static synchronized boolean isBusy(int type) {
		if (busyType != IDLE) {
			return true;
		}
		busyType = type;
		return false;
	}

	/** The request underway: 0 init, 2 order. */
	public static synchronized int getBusyType() {
		return busyType;
	}

	/** Takes the mark away: the request's result has been delivered. */
	public static synchronized void setIdle() {
		busyType = IDLE;
	}

	/** Clears the last request's state; the mark stays. */
	public static void clearState() {
		orderId = null;
	}

	public static void setAppInfo(String appId, String appKey) {
		PurchaseConfig.appId = appId;
		PurchaseConfig.appKey = appKey;
	}

	public static String getAppId() {
		return appId;
	}

	public static String getAppKey() {
		return appKey;
	}

	public static void setSkin(int skin) {
		PurchaseConfig.skin = skin;
	}

	public static void setUserData(String userData) {
		PurchaseConfig.userData = userData;
	}

	public static void setContext(Context context) {
		PurchaseConfig.context = context;
	}

	public static void setPayCode(String payCode) {
		PurchaseConfig.payCode = payCode;
	}

	public static String getPayCode() {
		return payCode;
	}

	public static void setOrderCount(int orderCount) {
		PurchaseConfig.orderCount = orderCount;
	}

	public static void setSequence(int sequence) {
		PurchaseConfig.sequence = sequence;
	}

	public static int getSequence() {
		return sequence;
	}

	public static String getChannel() {
		return channel;
	}

	public static String getOrderId() {
		return orderId;
	}

	public static void setSmsEnabled(boolean smsEnabled) {
		PurchaseConfig.smsEnabled = smsEnabled;
	}

	public static boolean isSmsEnabled() {
		return smsEnabled;
	}
}
