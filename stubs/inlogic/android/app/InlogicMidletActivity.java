/*
 * Stand-in for the Android wrapper's activity, which can't be had here: it only records the
 * resolutions the MIDlet says it supports, as {width, height} pairs.
 */
package inlogic.android.app;

import java.util.Vector;

public class InlogicMidletActivity {

	public static Vector supportedResolutions = new Vector();

	public static void addSupportedResolution(int w, int h) {
		supportedResolutions.addElement(new int[] { w, h });
	}
}
