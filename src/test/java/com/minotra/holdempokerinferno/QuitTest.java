/*
 * Checks quitting from the menu: the right soft key opens the quit prompt (mode 4), and the left
 * soft key backs out to the menu.
 */
package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest {

	@Test
	public void rightSoftKeyAsksAndEndsTheMidlet() throws Exception {
		Emu.start();
		Emu.toMenu(Emu.RIGHT_SOFT);
		Emu.press(Emu.RIGHT_SOFT);
		assertEquals(4, Emu.mode());
		Emu.paint();
		Emu.press(Emu.LEFT_SOFT);
		assertEquals(1, Emu.mode());
		Emu.press(Emu.RIGHT_SOFT);
		// A single press only reopens the prompt; the MIDlet is still current.
		assertSame(X.getInstance(), MIDletBridge.getCurrentMIDlet());
		Emu.press(Emu.RIGHT_SOFT);
		assertNotSame(X.getInstance(), MIDletBridge.getCurrentMIDlet());
	}
}
