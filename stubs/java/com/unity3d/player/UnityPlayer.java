/*
 * Stand-in for Unity's player, through which Java talks to the game's scripts. Unity can't be had
 * here: each message is written to the Android log under the tag "Unity" instead.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static final String TAG = "Unity";

	/** Calls method on the script of gameObject with message; here it is logged. */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i(TAG, gameObject + "." + method + ": " + message);
	}
}
