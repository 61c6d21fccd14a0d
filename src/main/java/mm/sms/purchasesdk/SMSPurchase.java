/*
 * Front end for SMS ordering, used as a singleton. An order is validated and its details are
 * stored in the static PurchaseConfig. Permission and operator checks then run through SMSChecker.
 * If they pass, a what=0 message carrying a PurchaseCallback is posted to the task thread, whose
 * handler was given a PurchaseHandler running on the "Response-thread" looper. A failed pre-check
 * reports straight to the callback on the caller's thread and posts nothing.
 */
package mm.sms.purchasesdk;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.widget.Toast;

import mm.sms.purchasesdk.e.SMSPayManager;
import mm.sms.purchasesdk.f.PurchaseConfig;
import mm.sms.purchasesdk.f.PurchaseLog;
import mm.sms.purchasesdk.fingerprint.IdentifyApp;
import mm.sms.purchasesdk.sms.SMSReceiver;
import mm.sms.purchasesdk.sms.SMSStatus;

public class SMSPurchase {
	public static final String TAG = SMSPurchase.class.getSimpleName();
	/**
	 * Created lazily by getInstance with no locking, so the first call should come from a single
	 * thread.
	 */
	private static SMSPurchase instance;
	private SMSReceiver smsReceiver = null;
	private TaskThread taskThread = new TaskThread("purchase-task");
	private HandlerThread responseThread;
	Handler handler;
	Handler taskHandler;

	/**
	 * Both threads must be started before their handlers are taken, because a HandlerThread has no
	 * looper until start runs. taskThread receives the response handler so it can post results to
	 * the response thread.
	 */
	private SMSPurchase() {
		taskThread.start();
		taskThread.init();
		responseThread = new HandlerThread("Response-thread");
		responseThread.start();
		smsReceiver = new SMSReceiver();
		handler = new PurchaseHandler(this,responseThread.getLooper());
		taskThread.setHandler(handler);
		taskHandler = taskThread.getHandler();
	}

	/**
	 * Synchronized on the instance so that concurrent orders write PurchaseConfig one at a time.
	 * The receiver is registered after the context check but before the remaining argument checks.
	 */
	private synchronized void order(Context context, String paycode, int orderCount, boolean repeat, OnSMSPurchaseListener purchaseListener, String userData) {
		PurchaseLog.log(TAG, "enter order ");
		
		if (context == null || !(context instanceof Activity)) {
			throw sneakyThrow(new Exception("Context Object is null or Context Object is not instance of Activity"));
		}
		
		//动态注册短信监听器
		registerSmsReceiver(context);

		if (purchaseListener == null) {
			throw sneakyThrow(new Exception("OnPurchaseListener Object is null"));
		}
		if (paycode == null || paycode.trim().length() == 0) {
			throw sneakyThrow(new Exception("Paycode is null"));
		}
		if (orderCount <= 0) {
			throw sneakyThrow(new Exception("orderCout must be greater than 0 "));
		}
		// The limit applies to the trimmed text, while the message reports the untrimmed length.
		// For example, 17 letters fail, but "abc" followed by 20 spaces trims to 3 characters and
		// passes.
		if (userData != null && userData.trim().length() > 16) {
			throw sneakyThrow(new Exception("UserData Error! UserData's length must be less than 16." + "You have input " + userData.length() + " bytes"));
		}
		// Null user data is stored as an empty string, so this path never puts null into
		// PurchaseConfig.
		if (userData == null)
			PurchaseConfig.setUserData("");
		else
			PurchaseConfig.setUserData(userData);
		
		// While busy, only a toast is shown and the listener is never called.
		if(PurchaseConfig.isBusy(2)){
			Toast.makeText(context, "尊敬的用户，已有其他支付请求正在发送。", Toast.LENGTH_SHORT).show();
		}else{
			PurchaseLog.log(TAG, "enter order 1");
			
			PurchaseConfig.setContext(context);
			PurchaseConfig.setPayCode(paycode);
			PurchaseConfig.setOrderCount(orderCount);
			// State is cleared after the new pay code and count are stored, which drops anything
			// left from the previous order.
			PurchaseConfig.clearState();
			
			PurchaseCallback cb = new PurchaseCallback(purchaseListener, taskHandler,handler);
			if(smsReceiver == null){
				smsReceiver = new SMSReceiver();
			}
			// checkPermission must return 0 and checkOperator must return 1000 to proceed; any
			// other value is passed to cb.finish as the result code.
			int preStatus = SMSChecker.checkPermission(context);
			if (preStatus != 0)
				cb.finish(preStatus, null);
			else {
				preStatus = SMSChecker.checkOperator(context);
				if (preStatus != 1000)
					cb.finish(preStatus, null);
				else {
					PurchaseConfig.setSequence(PurchaseConfig.getSequence());
					// what=0 with the callback as obj is the message that starts the order on the
					// task thread.
					Message mOrder = taskHandler.obtainMessage();
					mOrder.what = 0;
					mOrder.obj = cb;
					mOrder.sendToTarget();
					PurchaseLog.log(TAG, "leave order ");
				}
			}
		}
	}

	public static String getDescription(int resultCode) {
		return PurchaseCode.getDescription(resultCode);
	}

	public static SMSPurchase getInstance() {
		
		if(instance == null){
			instance = new SMSPurchase();
		}
		
		return instance;
	}

	public static String getReason(int resultCode) {
		return PurchaseCode.getReason(resultCode);
	}
	
	/**
	 * Every order call registers the same receiver object again, listening for both actions.
	 */
	public void registerSmsReceiver(Context context){
		//动态注册短信监听器         
		IntentFilter myIFilter = new IntentFilter(SMSReceiver.ACTION_SMS);         
		myIFilter.addAction(SMSReceiver.ACTION_RESULT);         
		context.registerReceiver(smsReceiver, myIFilter);
	}
	
	public void unregisterSmsReceiver(Context context){
		if(smsReceiver == null){
			smsReceiver = new SMSReceiver();
		}
		context.unregisterReceiver(smsReceiver);
	}

	/**
	 * Blank or whitespace-only values throw a declared checked exception. Accepted values are
	 * trimmed before they are stored.
	 */
	public void setAppInfo(String appId, String appKey) throws Exception {
		if (appId == null || appKey == null || appId.trim().length() == 0 || appKey.trim().length() == 0) {
			throw new Exception("invalid app parameter, pls check it");
		} else {
			PurchaseLog.prepare();
			PurchaseConfig.setAppInfo(appId.trim(), appKey.trim());
		}
	}
	
	/**
	 * Unlike the two-argument form, this one declares nothing: a blank id or key is rethrown
	 * unchecked through sneakyThrow. It also stores the screen type as the skin.
	 */
	public void setAppInfo(String appId, String appKey, int screenType){
		try {
			if(appId == null || appKey == null
				|| appId.trim().length() == 0 || appKey.trim().length() == 0){
				throw new Exception( "invalid app parameter, pls check it");
			} else {
				PurchaseLog.prepare();
				PurchaseConfig.setAppInfo(appId.trim(), appKey.trim());
				PurchaseConfig.setSkin(screenType);
			}
		} catch(Throwable ex) {			
			throw sneakyThrow(ex);
		}
	}

	/**
	 * Follows the same checks as order but reports through onInitFinish and uses busy check 0.
	 * Only when SMSStatus reports 1104 does it initialise SMSPayManager and, if SMS is enabled,
	 * save the stored ids. In every passing case it posts the same what=0 message.
	 */
	public synchronized void smsInit(Context context, OnSMSPurchaseListener purchaseListener) throws Exception{
		if (context == null || !(context instanceof Activity)) {
			throw new Exception("Context Object is null or Context Object is not instance of Activity");
		}
		if (purchaseListener == null) {
			throw new Exception("OnPurchaseListener Object is null");
		}
		
		if(PurchaseConfig.isBusy(0)){
			Toast.makeText(context, "尊敬的用户，已有其他支付请求正在发送。", Toast.LENGTH_SHORT).show();
		}else{
			PurchaseConfig.setContext(context);
			
			PurchaseCallback cb = new PurchaseCallback(purchaseListener, taskHandler,handler);
			if(smsReceiver == null){
				smsReceiver = new SMSReceiver();
			}
			PurchaseConfig.clearState();
			int preStatus = SMSChecker.checkPermission(context);
			if (preStatus != 0)
				cb.onInitFinish(preStatus);
			else {
				preStatus = SMSChecker.checkOperator(context);
				if (preStatus != 1000)
					cb.onInitFinish(preStatus);
				else {
					int status = new SMSStatus().getStatus();
					if(status == 1104){
						SMSPayManager.getInstance().init(taskHandler,handler,cb);
						if(PurchaseConfig.isSmsEnabled()){
							IdentifyApp.saveSMS(PurchaseConfig.getAppId(), PurchaseConfig.getAppKey(), PurchaseConfig.getChannel(),
									PurchaseConfig.getPayCode(), PurchaseConfig.getOrderId());
						}
					}
				    Message mOrder = taskHandler.obtainMessage();
					mOrder.what = 0;
					mOrder.obj = cb;
					mOrder.sendToTarget();
				    }
					
			}
		}
	}
	
	/**
	 * Orders exactly one unit. Null user data ends up stored as an empty string.
	 */
	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener purchaseListener) {
		order(context, paycode, 1, false, purchaseListener,null);
	}
	
	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener purchaseListener, String userData) {
		order(context, paycode,1,false,purchaseListener, userData);
	}
	
	// Throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the original throwable propagates unchanged. The
		// RuntimeException return type only lets callers write "throw sneakyThrow(...)" so that
		// the branch visibly ends.
		throw (T) thrown;
	}
}
