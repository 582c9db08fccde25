/*
 * Opens the about screen (mode 3) from the menu, checks by pixels where its centred name and
 * version lines start, and returns to mode 1.
 */
package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AboutTest {

	@Test
	public void showsTheSuiteNameAndVersion() throws Exception {
		Emu.start();
		Emu.toMenu(Emu.RIGHT_SOFT);
		Emu.press(Emu.UP);
		Emu.press(Emu.FIRE);
		assertEquals(3, Emu.mode());

		// The name and version lines are centred, so their widths show in where the glyphs start.
		Image img = Emu.paint();
		int iHeight = Resources.iInfoBarH * 15;
		// Two font heights above the centred panel's bottom, less STATUSBAR_ICON_Y; the rows 5
		// below the top of each line fall inside its glyphs.
		int nameY = (Defines.HEIGHT - iHeight) / 2 + iHeight - Fonts.iFontHeight * 2 - Resources.STATUSBAR_ICON_Y;
		assertEquals((Defines.WIDTH - Fonts.strWidth("NAME: TEXAS HOLDEM")) / 2, firstWhite(img, nameY + 5));
		assertEquals((Defines.WIDTH - Fonts.strWidth("VERSION: 1.0.0")) / 2, firstWhite(img, nameY + Fonts.iFontHeight + 5));

		Emu.press(Emu.FIRE);
		assertEquals(1, Emu.mode());
	}

	/**
	 * x of the row's first white pixel, or -1 if there is none.
	 */
	private static int firstWhite(Image img, int y) {
		for (int x = 0; x < Defines.WIDTH; x++) {
			if (Emu.pixel(img, x, y) == 0xffffff) {
				return x;
			}
		}
		return -1;
	}
}
