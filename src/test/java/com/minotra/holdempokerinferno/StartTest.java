/*
 * Walks the start-up screens: the music prompt, whose left soft key turns music on and saves it,
 * then the logo, the splash and the menu.
 */
package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {

	@Test
	public void musicPromptThenLogoAndSplashLeadToTheMenu() throws Exception {
		Emu.start();
		assertTrue(MainCanvas.activeScreen instanceof ScreenSplash);
		assertEquals(ScreenSplash.MODE_SOUNDS_SETUP, Emu.mode());
		Emu.paint();

		Emu.press(Emu.LEFT_SOFT);
		assertTrue(Settings.bMusic);
		assertEquals(1, Emu.record("settings")[0]);
		assertEquals(ScreenSplash.MODE_COMPANY_LOGO, Emu.mode());

		// The logo stays 3000 ms, 40 ms an update, then the splash hands over to the menu.
		Emu.update(74);
		assertEquals(ScreenSplash.MODE_COMPANY_LOGO, Emu.mode());
		Emu.update(2);
		assertEquals(ScreenSplash.MODE_SPLASH, Emu.mode());
		Emu.update(1);
		assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
		Emu.update(1);
		assertEquals(1, Emu.mode());
	}
}
