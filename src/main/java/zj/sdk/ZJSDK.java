package zj.sdk;

import android.app.Activity;

import zj.sdk.charge.FeeInterface;

/**
 * The SDK's settings: the SIM's operator, and what the config files in assets/ give (see
 * zj.sdk.charge.Util.getfeeIdFromXml).
 */
public class ZJSDK {
	/**
	 * Taken from FeeInterface, so ZJSDK and the charge code always use the same operator codes.
	 */
	public static final byte SMS_YD = FeeInterface.OPERATORS_YD; // 中国移动
	public static final byte SMS_DX = FeeInterface.OPERATORS_DX; // 中国电信
	public static final byte SMS_LT = FeeInterface.OPERATORS_LT; // 中国联通

	/** The SIM's operator, one of SMS_YD, SMS_DX and SMS_LT; -1 while no SIM has told it. */
	public static byte SMS_Type = -1;

	// Each operator's billing on or off (Operators_yd, Operators_dx, Operators_lt).
	public static boolean useYD;
	public static boolean useDX;
	public static boolean useLT;

	// China Mobile (mm_config.xml)
	public static String APPID;
	public static String APPKEY;
	public static int skin;

	// China Telecom (dx_config.xml)
	public static int DX_CPID;

	// China Unicom (lt_config.xml)
	public static String lt_appid;
	public static String lt_packageType;
	public static String lt_cpCode;
	public static String lt_cpId;
	public static String lt_companyName;
	public static String lt_telphone;
	public static String lt_appName;
	public static String lt_uid;

	/** Starts the SDK for an activity: the operator is read anew from its SIM. */
	public static void initialize(Activity activity) {
		// Only the operator is reset; the config fields keep whatever the last getfeeIdFromXml
		// call set.
		SMS_Type = -1;
	}
}
