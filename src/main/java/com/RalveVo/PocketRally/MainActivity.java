/*
 * Connects a Unity game to the operator billing layer. onCreate initialises FeeInterface, then
 * shows a toast naming the detected operator. DoBilling starts a charge for a billing alias and
 * sends the outcome back to Unity through UnitySendMessage. thisActivity is assigned in onCreate
 * and is what showAndroidToast draws with, so toasts need onCreate to have run.
 */
package com.RalveVo.PocketRally;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import zj.sdk.charge.BillingCallback;
import zj.sdk.charge.FeeInterface;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Name of the Unity GameObject that receives every OnBillingResult message; it must match an
     * object in the running scene for the result to arrive.
     */
    String UnitySDKListener ="PurchaseScript";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The platform requires window features to be requested before content is added, so this
		// call stays ahead of super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

        // Assigned before the toasts below, which use it as their context.
        thisActivity = this;

        FeeInterface.initializeApp(thisActivity);

        // getOperators returns ZJSDK.SMS_Type, so when the SIM prefix is not recognised it returns
        // whatever value was already stored, and that value can still match a case.
        switch (FeeInterface.getOperators(this)) {
            case FeeInterface.OPERATORS_YD:
                showAndroidToast("中国移动");
                break;
            case FeeInterface.OPERATORS_DX:
                showAndroidToast("中国电信");
                break;
            case FeeInterface.OPERATORS_LT:
                showAndroidToast("中国联通");
                break;
            default:
                break;
        }
	}

    Activity thisActivity;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

    /**
     * Each of the three callback outcomes becomes a fixed string: "payCancel", "paySuccess" or
     * "payFailed". The billing index and error code are only logged and are never passed to Unity.
     * The charge is posted to the UI thread because sendSMS can show toasts and start payment
     * screens.
     */
    public void DoBilling(final String payAlias){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FeeInterface.sendSMS(payAlias, true, true, new BillingCallback() {
                        @Override
                        public void onUserOperCancel(String billingIndex) {
                            Log.d("Cancel", billingIndex);
                            String msg = "payCancel";
                            UnityPlayer.UnitySendMessage(UnitySDKListener, "OnBillingResult", msg);

                        }

                        @Override
                        public void onBillingSuccess(String billingIndex) {
                            Log.d("Success", billingIndex);
                            String msg = "paySuccess";
                            UnityPlayer.UnitySendMessage(UnitySDKListener, "OnBillingResult", msg);
                        }

                        @Override
                        public void onBillingFail(String billingIndex, int errorcode) {

                            Log.d("Fail", billingIndex);
                            String msg = "payFailed";
                            UnityPlayer.UnitySendMessage(UnitySDKListener, "OnBillingResult", msg);
                        }
                    });
                }
            });

    }
    /**
     * Posting to the UI thread lets this be called from any thread, including Unity's.
     */
    public void showAndroidToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(thisActivity, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

}
