/*
 * Drives MainActivity's purchases on China Telecom and China Unicom SIMs and reads each result
 * from the message logged under Unity's tag. Each test puts in a SIM and builds the activity
 * through start, then turns on the paid switch of the matching pay SDK. The switches are static,
 * so the After method turns both off again; otherwise one test's payment would carry into the
 * next.
 */
package com.RalveVo.PocketRally;

import static org.junit.Assert.assertEquals;

import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import zj.sdk.charge.Util;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	/**
	 * Phone.buy returns exactly this text, because UnityPlayer logs the game object, the method
	 * and the message joined as shown.
	 */
	static final String SUCCESS = "PurchaseScript.OnBillingResult: paySuccess";
	static final String FAILED = "PurchaseScript.OnBillingResult: payFailed";

	/**
	 * The SIM goes in before setup so that the activity sees it when it is created.
	 */
	static MainActivity start(String subscriberId) {
		Phone.insertSim(subscriberId);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void unpaid() {
		EgamePay.setPaid(false);
		Utils.setPaid(false);
	}

	@Test
	public void chinaTelecom() throws Exception {
		MainActivity main = start(Phone.CHINA_TELECOM);
		assertEquals(FAILED, Phone.buy(main, "coins"));
		EgamePay.setPaid(true);
		assertEquals(SUCCESS, Phone.buy(main, "coins"));
	}

	@Test
	public void chinaUnicom() throws Exception {
		MainActivity main = start(Phone.CHINA_UNICOM);
		assertEquals(FAILED, Phone.buy(main, "coins"));
		Utils.setPaid(true);
		assertEquals(SUCCESS, Phone.buy(main, "coins"));
	}

	@Test
	public void airplaneModeFails() throws Exception {
		MainActivity main = start(Phone.CHINA_TELECOM);
		EgamePay.setPaid(true);
		// Payment is switched on here, so only airplane mode can be what makes this purchase fail.
		ShadowSettings.setAirplaneMode(true);
		assertEquals(FAILED, Phone.buy(main, "coins"));
	}

	@Test
	public void operatorSwitchedOffFails() throws Exception {
		MainActivity main = start(Phone.CHINA_TELECOM);
		EgamePay.setPaid(true);
		// Parsing this config switches China Telecom's billing off, so an order that would be paid
		// is expected to fail.
		Util.getfeeIdFromXml(main, "<config><Operators_dx>0</Operators_dx></config>");
		assertEquals(FAILED, Phone.buy(main, "coins"));
	}
}
