package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import org.junit.Test;

public class MenuTest {

	@Test
	public void selectionWrapsTouchSelectsAndMusicToggles() throws Exception {
		Emu.start();
		ScreenMenu menu = Emu.toMenu(Emu.RIGHT_SOFT);
		assertFalse(Settings.bMusic);
		assertEquals(0, Emu.record("settings")[0]);
		assertEquals(1, Emu.mode());
		Emu.paint();

		// No saved game: three rows, and Continue is not one of them.
		assertEquals(-10, menu.MENUITEM_LOAD_GAME);
		assertEquals(0, menu.iSelectedItem);
		Emu.press(Emu.UP);
		assertEquals(2, menu.iSelectedItem);
		Emu.press(Emu.DOWN);
		assertEquals(0, menu.iSelectedItem);
		Emu.press(Emu.DOWN);
		Emu.press(Emu.RIGHT);
		assertEquals(2, menu.iSelectedItem);

		// A touch on the second row selects Instructions, and its release opens them.
		int y = Resources.MENU_POS_Y + Resources.iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET + 5;
		X.game.pointerPressed(120, y);
		assertEquals(menu.MENUITEM_INSTRUCTIONS, menu.iSelectedItem);
		X.game.pointerReleased(120, y);
		assertEquals(2, Emu.mode());
		Emu.press(Emu.FIRE);
		assertEquals(1, Emu.mode());

		// The left soft key toggles music and saves it at once.
		Emu.press(Emu.LEFT_SOFT);
		assertTrue(Settings.bMusic);
		assertEquals(1, Emu.record("settings")[0]);
		Emu.press(Emu.LEFT_SOFT);
		assertFalse(Settings.bMusic);
		Settings.bMusic = true;
		Settings.iMusicVol = 0;
		Settings.loadSettings();
		assertFalse(Settings.bMusic);
		assertEquals(100, Settings.iMusicVol);
	}
}
