/*
 * Vibrates for time milliseconds only when Settings.bVibration is set, and ignores any platform
 * error.
 */
package com.minotra.holdempokerinferno;

import javax.microedition.lcdui.Display;

public class Vibrator {

    public static void vibrate(int time) {
        if (Settings.bVibration) {
            try {
            	Display.getDisplay(X.getInstance()).vibrate(time);
            } catch (Throwable th) {
            }
        }

    }
}
