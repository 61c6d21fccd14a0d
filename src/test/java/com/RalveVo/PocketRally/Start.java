/*
 * Runs the app end to end from the command line instead of asserting anything. The system
 * properties imsi, airplane and buy choose the SIM, whether airplane mode is on, and the aliases
 * to buy. It prints the activity the launcher opened, each purchase's result and any new toast.
 */
package com.RalveVo.PocketRally;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import zj.sdk.charge.CGChargeActivity;

/**
 * The start: runs the app on a phone, as Robolectric makes one, and does the phone's and the game
 * script's part.
 *
 * mvn -q test -Dtest=Start -Dimsi=SUBSCRIBER_ID -Dbuy=ALIAS,ALIAS [-Dairplane=true]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Counts the toasts already printed, so that printToast reports only a toast that came after
	 * the last print.
	 */
	private int toastsShown;

	@Test
	public void run() throws Exception {
		// When imsi is not set this passes null, which Phone.insertSim takes to mean no SIM.
		Phone.insertSim(System.getProperty("imsi"));
		ShadowSettings.setAirplaneMode(Boolean.getBoolean("airplane"));

		CGChargeActivity launcher = Robolectric.buildActivity(CGChargeActivity.class).setup().get();
		System.out.println("launcher opened: " + shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		printToast();
		String buy = System.getProperty("buy", "");
		// An empty buy property buys nothing. Splitting an empty string would give one empty
		// alias.
		for (String alias : buy.isEmpty() ? new String[0] : buy.split(",")) {
			String message = Phone.buy(main, alias);
			System.out.println("buy " + alias + ": " + (message == null ? "no result" : message));
			printToast();
		}
	}

	private void printToast() {
		ShadowLooper.idleMainLooper();
		// Only the latest toast's text is printed, so if two toasts came since the last print, the
		// earlier one is skipped.
		if (ShadowToast.shownToastCount() > toastsShown) {
			toastsShown = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
