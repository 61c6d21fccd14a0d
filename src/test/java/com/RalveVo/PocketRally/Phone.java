package com.RalveVo.PocketRally;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The phone's and the game script's part, for the tests and the start. */
public class Phone {
	/**
	 * Subscriber IDs (IMSIs): country code 460, then the network code (00, 03, 01), then any
	 * subscriber number.
	 */
	public static final String CHINA_MOBILE = "460001234567890";
	public static final String CHINA_TELECOM = "460031234567890";
	public static final String CHINA_UNICOM = "460011234567890";

	/** Grants the manifest's permissions, as installing the app does, and puts in a SIM (null: none). */
	public static void insertSim(String subscriberId) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS);
		shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(subscriberId);
	}

	/**
	 * Buys alias as the game's script does; returns the message that reaches Unity, or null when
	 * none comes within 5 seconds.
	 */
	public static String buy(MainActivity main, String alias) throws InterruptedException {
		// Count the Unity messages logged so far, so that only this buy's result is returned.
		int before = ShadowLog.getLogsForTag(UnityPlayer.TAG).size();
		main.DoBilling(alias);
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			// Results posted to the main thread arrive only when its looper is idled.
			ShadowLooper.idleMainLooper();
			List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag(UnityPlayer.TAG);
			if (messages.size() > before) {
				// The first new message, not the latest one.
				return messages.get(before).msg;
			}
			// Gives background threads, such as the SMS task thread, time to post their results.
			Thread.sleep(10);
		}
		return null;
	}
}
