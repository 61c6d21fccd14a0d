/*
 * Entry screen for billing. It initialises FeeInterface, then starts GameOpenActivity when allowYD
 * holds; otherwise it starts the activity whose class name comes from the chargeActivity string
 * resource.
 */
package zj.sdk.charge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.cmgame.billing.ui.GameOpenActivity;

import com.RalveVo.PocketRally.R;

public class CGChargeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FeeInterface.initializeApp(this);
		if (FeeInterface.allowYD()) {
			Intent i = new Intent();
			i.setClass(this, GameOpenActivity.class);
			startActivity(i);
		}
		else {
			Intent i = new Intent();
			// The target class is taken from a resource string, so changing the destination needs
			// no code change.
			i.setClassName(this, this.getString(R.string.chargeActivity));
			startActivity(i);
		}
		
	}
	
	

}
