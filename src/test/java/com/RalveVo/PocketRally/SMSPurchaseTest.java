/*
 * Tests China Mobile's SMS purchase in two ways: through MainActivity, and by calling SMSPurchase
 * directly. codes collects every result code the listener gets, from whatever thread delivers it.
 * poll waits up to 5 seconds for a code. TaskThread's paid switch is static, so the After method
 * turns it off after each test.
 */
package com.RalveVo.PocketRally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.PurchaseCode;
import mm.sms.purchasesdk.SMSPurchase;
import mm.sms.purchasesdk.TaskThread;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** China Mobile's SMS purchase, on a China Mobile SIM. */
@RunWith(RobolectricTestRunner.class)
public class SMSPurchaseTest {
	private final BlockingQueue<Integer> codes = new LinkedBlockingQueue<Integer>();
	/**
	 * Both callbacks feed the same queue, so a test can poll without caring whether an init or an
	 * order answered.
	 */
	private final OnSMSPurchaseListener listener = new OnSMSPurchaseListener() {
		public void onBillingFinish(int code, HashMap info) {
			codes.add(code);
		}

		public void onInitFinish(int code) {
			codes.add(code);
		}
	};

	@After
	public void unpaid() {
		TaskThread.setPaid(false);
	}

	@Test
	public void doBilling() throws Exception {
		MainActivity main = BillingTest.start(Phone.CHINA_MOBILE);
		assertEquals(BillingTest.FAILED, Phone.buy(main, "coins"));
		TaskThread.setPaid(true);
		assertEquals(BillingTest.SUCCESS, Phone.buy(main, "coins"));
		// A second alias, bought right after on the same activity, is expected to succeed as well.
		assertEquals(BillingTest.SUCCESS, Phone.buy(main, "unlock"));
	}

	@Test
	public void withoutSendSmsPermissionFails() throws Exception {
		MainActivity main = BillingTest.start(Phone.CHINA_MOBILE);
		// Only SEND_SMS is taken back. Payment is on, so a PERMISSION_DENIED answer can come only
		// from the permission check, and the purchase through MainActivity must fail as well.
		shadowOf(main.getApplication()).denyPermissions(Manifest.permission.SEND_SMS);
		TaskThread.setPaid(true);
		SMSPurchase.getInstance().smsOrder(main, "30000000000101", listener);
		assertEquals(PurchaseCode.PERMISSION_DENIED, (int) codes.poll(5, TimeUnit.SECONDS));
		assertEquals(BillingTest.FAILED, Phone.buy(main, "coins"));
	}

	@Test
	public void smsInit() throws Exception {
		MainActivity main = BillingTest.start(Phone.CHINA_MOBILE);
		SMSPurchase.getInstance().smsInit(main, listener);
		// An init is not charged: TaskThread answers ORDER_OK for request type 0 even though the
		// paid switch is still off.
		assertEquals(PurchaseCode.ORDER_OK, (int) codes.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void checksOfItsArguments() {
		MainActivity main = BillingTest.start(Phone.CHINA_MOBILE);
		SMSPurchase purchase = SMSPurchase.getInstance();
		// Each call is expected to throw: a blank paycode, a fourth argument of 17 characters, and
		// an empty app id.
		assertThrows(Exception.class, () -> purchase.smsOrder(main, " ", listener));
		assertThrows(Exception.class, () -> purchase.smsOrder(main, "30000000000101", listener, "12345678901234567"));
		assertThrows(Exception.class, () -> purchase.setAppInfo("", "0123456789ABCDEF"));
	}
}
