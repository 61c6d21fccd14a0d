/*
 * Part of the stand-in for China Mobile's SMS purchase SDK (see SMSPurchase): the result codes it
 * reports, with a text for each.
 */
package mm.sms.purchasesdk;

public class PurchaseCode {
	/** checkOperator: the SIM is China Mobile's. */
	public static final int OPERATOR_OK = 1000;
	/** An init or an order that went through. */
	public static final int ORDER_OK = 1001;
	/** checkPermission: the app may not send SMS. */
	public static final int PERMISSION_DENIED = 1100;
	/** checkOperator: no SIM, or not China Mobile's. */
	public static final int NOT_CMCC = 1102;
	/** The order was not paid. */
	public static final int UNPAID = 1401;

	public static String getDescription(int code) {
		switch (code) {
		case OPERATOR_OK:
			return "中国移动SIM卡";
		case ORDER_OK:
			return "成功";
		case PERMISSION_DENIED:
			return "没有发送短信的权限";
		case NOT_CMCC:
			return "不是中国移动SIM卡";
		case UNPAID:
			return "订购未付费";
		default:
			return "未知结果";
		}
	}

	public static String getReason(int code) {
		return getDescription(code) + " (" + code + ")";
	}
}
