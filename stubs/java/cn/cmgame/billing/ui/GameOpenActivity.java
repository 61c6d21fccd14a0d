/*
 * Stand-in for the opening screen of China Mobile's game base, which CGChargeActivity opens on a
 * China Mobile SIM. The real SDK can't be had here: this is a plain Activity.
 */
package cn.cmgame.billing.ui;

import android.app.Activity;

public class GameOpenActivity extends Activity {
}
