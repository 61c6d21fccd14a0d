/*
 * Stand-in for Unity's player activity, which hosts the game's engine. Unity can't be had here: this
 * one is a plain Activity, so that MainActivity runs as the player would start it.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
