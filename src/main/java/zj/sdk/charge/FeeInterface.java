/*
 * Static billing facade that selects one of three operator SDKs from the SIM subscriber ID prefix
 * and keeps the choice in ZJSDK.SMS_Type. initializeApp must run first. It sets the operator,
 * keeps the Activity in a private singleton, parses charge-point XML files through Util, and
 * initialises SMSPurchase and the chosen SDK. sendSMS then maps a game key to operator codes
 * through chargeTable, starts the payment, and turns each SDK's result into BillingCallback calls.
 * Each call overwrites the shared curCallback, feeIndex and feeCode, and listeners read feeIndex
 * when they fire.
 */
package zj.sdk.charge;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import zj.sdk.ZJSDK;

public class FeeInterface {
	private Activity activity;
	private static FeeInterface feeInterface;
	public static final byte OPERATORS_YD = 0; // 中国移动
	public static final byte OPERATORS_DX = 1; // 中国电信
	public static final byte OPERATORS_LT = 2; // 中国联通

	public static Hashtable<String, ChargeInfo> chargeTable;
	public static SMSPurchase purchase; // 移动计费对像
	public static String feeCode;
	private static String feeName;
	private static String feeKey;

	public static BillingCallback curCallback;
	public static String feeIndex;
	private static boolean initOver = false;
	public static boolean hasFeeContent = false;

	private FeeInterface(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The prefixes "46000" and "46002" map to OPERATORS_YD, "46001" to OPERATORS_LT, and "46003"
	 * to OPERATORS_DX. A null ID or any other prefix leaves the previous SMS_Type in place.
	 */
	public static int getOperators(Activity activity) { // 运营商辨认后可存储起来
		TelephonyManager telephonyManager = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		System.out.println("---------------2");
		String subscriberId = telephonyManager.getSubscriberId();
		System.out.println("-------------------3");
		if (subscriberId != null) {
			if (subscriberId.startsWith("46000")
					|| subscriberId.startsWith("46002")) {
				ZJSDK.SMS_Type = OPERATORS_YD;
			} else if (subscriberId.startsWith("46001")) {
				ZJSDK.SMS_Type = OPERATORS_LT;
			} else if (subscriberId.startsWith("46003")) {
				ZJSDK.SMS_Type = OPERATORS_DX;
			}
		}
		return ZJSDK.SMS_Type;
	}

	public static void FeeExit(Context context) {
	}

	public static void initializeApp(Activity activity) {
		ZJSDK.initialize(activity);
		System.out.println("-------------------1");

		TelephonyManager telephonyManager = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		System.out.println("---------------2");
		String subscriberId = telephonyManager.getSubscriberId();
		System.out.println("-------------------3");
		if (subscriberId != null) {
			if (subscriberId.startsWith("46000")
					|| subscriberId.startsWith("46002")) {
				ZJSDK.SMS_Type = OPERATORS_YD;
			} else if (subscriberId.startsWith("46001")) {
				ZJSDK.SMS_Type = OPERATORS_LT;
			} else if (subscriberId.startsWith("46003")) {
				ZJSDK.SMS_Type = OPERATORS_DX;
			}
		}

		feeInterface = new FeeInterface(activity);
		readConfig_WXT(activity);
		readConfigXML(activity);

		purchase = SMSPurchase.getInstance();
		// This overload rethrows unchecked on a blank id or key, so bad configuration stops
		// initialisation here, before any operator SDK is set up.
		purchase.setAppInfo(ZJSDK.APPID, ZJSDK.APPKEY, ZJSDK.skin); // 游戏维护后台申请的AppId和AppKey

		// SMS_DX initialises EgamePay, and SMS_YD with useYD needs nothing more. Every other case,
		// including an unrecognised SMS_Type, initialises the Utils SDK.
		if (ZJSDK.SMS_Type == ZJSDK.SMS_DX) {
			EgamePay.init(activity);
		} else if (ZJSDK.SMS_Type == ZJSDK.SMS_YD && ZJSDK.useYD) {
			// 移动计费已由上面的 SMSPurchase 完成设置
		} else {
			// clientType stays 0 when lt_packageType is null or not numeric, because parseInt
			// throws in both cases.
			int clientType = 0;
			try {
				clientType = Integer.parseInt(ZJSDK.lt_packageType);
			} catch (Exception e) {
			}
			Utils.getInstances().initSDK(activity, clientType);

		}
	}

	/** Whether the launcher shows China Mobile's opening screen. */
	public static boolean allowYD() {
		return ZJSDK.SMS_Type == ZJSDK.SMS_YD && ZJSDK.useYD;
	}

	public static boolean IsAirModeOn(Context context) {
		// A missing setting reads as 0, meaning off.
		return Settings.System.getInt(context.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0) != 0;
	}

	/**
	 * In airplane mode it fails synchronously with code 0 and returns false. Otherwise it returns
	 * true, even when no branch starts a payment or the payment later fails. feeInterface must
	 * already be set by initializeApp.
	 */
	public static boolean sendSMS(final String key, boolean firstCheck,
			boolean needSend, final BillingCallback billingcallback) {
		Log.v("KEY", key);
		if (IsAirModeOn(feeInterface.activity)) {
			billingcallback.onBillingFail(key, 0);
			return false;
		}
		curCallback = billingcallback;
		feeIndex = key; // 传入的feeIndex
		if (ZJSDK.SMS_Type == ZJSDK.SMS_DX && ZJSDK.useDX) { // 电信
			// 计费标识
			feeCode = getFeeCode(key); // 得到短代
			feeName = getFeename(key);
			
			// The key itself serves as the display name when the charge entry has no name.
			if (feeName == null)
				feeName = key;
			HashMap<String, String> payParams = new HashMap<String, String>();
			payParams.put("toolsAlias", feeCode);// 道具计费点
			EgamePay.pay(feeInterface.activity, payParams,
					new EgamePayListener() {
						/**
						 * 支付成功回调
						 */
						public void paySuccess(Map<String, String> orderInfo) {
							billingcallback.onBillingSuccess(feeIndex);
						}

						/**
						 * 支付失败回调
						 */
						public void payFailed(Map<String, String> payParams,
								int errorInt) {
							// The toast shows only the numeric error code. Cancellation is
							// reported as a failure with code 0, and this class never calls
							// onUserOperCancel.
							Toast.makeText(feeInterface.activity,
									errorInt + "", Toast.LENGTH_SHORT).show();
							billingcallback.onBillingFail(feeIndex, errorInt);

						}

						/**
						 * 支付取消回调
						 */
						public void payCancel(Map<String, String> payParams) {
							billingcallback.onBillingFail(feeIndex, 0);
						}
					});

		} else if (ZJSDK.SMS_Type == ZJSDK.SMS_YD && ZJSDK.useYD) { // 移动

			feeCode = getFeeCode(key); // 得到短代
			feeName = getFeename(key);
			
			if (feeName == null)
				feeName = key;
			purchase.smsOrder(feeInterface.activity, feeCode,
					new OnSMSPurchaseListener() {
						@Override
						public void onBillingFinish(int code, HashMap arg1) {
							Log.v("订购结果:", "" + code);
							// Only 1001 and 1214 count as success. Every other result becomes a
							// failure with code 0, and the SDK's own code is only logged.
							if (code == 1001 || code == 1214) {
								billingcallback.onBillingSuccess(feeIndex);
								// 订购成功
							} else {
								billingcallback.onBillingFail(feeIndex, 0);
							}
						}

						@Override
						public void onInitFinish(int code) {
							if (code == 1001) {

								billingcallback.onBillingSuccess(feeIndex);
								// 初始化成功
							} else {
								// getReason is static, so this looks up the text for code on
								// PurchaseCode and uses no instance state.
								String reason = purchase.getReason(code);
								billingcallback.onBillingFail(feeIndex, 0);
								Log.v("订购结果:", reason);

							}
						}

					});
			Log.v("SIM", "移动计费");

		} else if (ZJSDK.SMS_Type == ZJSDK.SMS_LT && ZJSDK.useLT) {
			// This path pays with the entry's nickname, not its fee code.
			feeKey = getFeeNickName(key);
			Utils.getInstances().pay(feeInterface.activity, feeKey,
					new Utils.UnipayPayResultListener() {
						@Override
						public void PayResult(String paycode, int flag, String msg) {
							// Flags 9 and 15 are successes and 2, 3 and 6 are failures. Any other
							// flag produces no callback, and 9 matches nothing in the second
							// chain, so it triggers just one call.
							if (flag == 9) {
								billingcallback.onBillingSuccess(feeIndex);
							}
							if (flag == 15) {
								billingcallback.onBillingSuccess(feeIndex);
							} else if (flag == 2) {
								billingcallback.onBillingFail(feeIndex, 0);
							} else if (flag == 3) {
								billingcallback.onBillingFail(feeIndex, 0);
							} else if (flag == 6) {
								billingcallback.onBillingFail(feeIndex, 0);
							}

						}

					});

		} else if ((ZJSDK.SMS_Type == ZJSDK.SMS_YD && !ZJSDK.useYD)
				|| (ZJSDK.SMS_Type == ZJSDK.SMS_LT && !ZJSDK.useLT)
				|| (ZJSDK.SMS_Type == ZJSDK.SMS_DX && !ZJSDK.useDX)) {

			// An operator that is detected but disabled fails with code 0. An SMS_Type matching
			// none of the three operators gets no callback at all.
			billingcallback.onBillingFail(feeIndex, 0);
		}

		return true;

	}

	/**
	 * mm_config.xml is parsed for every operator, so the SMS_YD branch only logs. SMS_DX then adds
	 * dx_config.xml and SMS_LT adds lt_config.xml. A null chargeTable is only logged and does not
	 * stop initialisation.
	 */
	private static void readConfigXML(Context context) {
		getfeeId(context, "mm_config.xml");
		if (ZJSDK.SMS_Type == ZJSDK.SMS_DX) {
			Log.v("Util", "开始加载dx_config.xml");
			getfeeId(context, "dx_config.xml");
			Log.v("Util", "加载dx_config.xml完成");
		} else if (ZJSDK.SMS_Type == ZJSDK.SMS_YD) {
			Log.v("Util", "开始加载mm_config.xml");
			Log.v("Util", "加载mm_config.xml完成");
		} else if (ZJSDK.SMS_Type == ZJSDK.SMS_LT) {
			Log.v("Util", "开始加载lt_config.xml");
			getfeeId(context, "lt_config.xml");
			Log.v("Util", "加载lt_config.xml完成");
		}
		if (chargeTable == null) {
			Log.v("Util", "chargeTable == null");
			return;
		}

		return;
	}

	private static void readConfig_WXT(Context context) {
		Log.v("Util", "开始加载wxt_config.xml");
		getfeeId(context, "wxt_config.xml");
		Log.v("Util", "加载wxt_config.xml完成");
		return;
	}

	private static void getfeeId(Context context,String xmlName) {
		/* 解析xml文件 */
		String result = Util.readFile(context,xmlName);
		try {
			// Escaping turns bare ampersands into entities, so "a&b" becomes "a&amp;b". Text
			// already written as "&amp;" becomes "&amp;amp;". Any exception, such as a null read
			// result, is printed and swallowed.
			String strXml = result.replace("&", "&amp;");
			Util.getfeeIdFromXml(context,strXml);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	private static String getFeeContent(String feeKey) {
		return getChargeInfo(feeKey).getFeeTip();
	}

	private static String getFeeSuccTip(String feeKey) {
		return getChargeInfo(feeKey).gettip_suc();
	}

	private static String getFeename(String feeKey) {
		return getChargeInfo(feeKey).getName();
	}

	private static String getMoney(String feeKey) {
		return getChargeInfo(feeKey).getMoney();
	}

	private static String getFeeCode(String feeKey) {
		Log.v("Util", feeKey);
		// An unknown key returns an empty code rather than null.
		ChargeInfo info = chargeTable.get(feeKey);
		if (info == null) {
			return "";
		}
		return info.getCode();
	}
	
	private static String getFeeNickName(String feeKey){
		Log.v("Util", feeKey);
		ChargeInfo info = chargeTable.get(feeKey);
		return info.getFeeNickName();
	}

	public static ChargeInfo getChargeInfo(String key) {
		return chargeTable.get(key);
	}

	public static void setInitOver(boolean initOver) {
		// Only stored here; nothing else in this class reads or sets it.
		FeeInterface.initOver = initOver;
	}

	public static boolean isInitOver() {
		return initOver;
	}
}
