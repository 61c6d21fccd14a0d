/*
 * Checks where CGChargeActivity sends the user for each SIM, and which operator name MainActivity
 * shows in a toast. opened puts in the SIM, builds the launcher and returns the class name of the
 * first activity the launcher started.
 */
package com.RalveVo.PocketRally;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import cn.cmgame.billing.ui.GameOpenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import zj.sdk.charge.CGChargeActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	private static String opened(String subscriberId) {
		Phone.insertSim(subscriberId);
		CGChargeActivity launcher = Robolectric.buildActivity(CGChargeActivity.class).setup().get();
		return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void chinaMobileSimOpensTheOpeningScreen() {
		assertEquals(GameOpenActivity.class.getName(), opened(Phone.CHINA_MOBILE));
	}

	@Test
	public void otherSimOpensTheChargeActivity() {
		assertEquals(MainActivity.class.getName(), opened(Phone.CHINA_TELECOM));
	}

	@Test
	public void mainActivityShowsTheSimsOperator() {
		// Each pair is a subscriber id and the toast expected for it. The main looper is idled so
		// that a posted toast has been shown before its text is read.
		String[][] toasts = { { Phone.CHINA_MOBILE, "中国移动" }, { Phone.CHINA_TELECOM, "中国电信" },
				{ Phone.CHINA_UNICOM, "中国联通" } };
		for (String[] toast : toasts) {
			Phone.insertSim(toast[0]);
			Robolectric.buildActivity(MainActivity.class).setup();
			ShadowLooper.idleMainLooper();
			assertEquals(toast[1], ShadowToast.getTextOfLatestToast());
		}
	}
}
