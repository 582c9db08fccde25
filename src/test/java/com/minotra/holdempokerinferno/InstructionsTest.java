/*
 * Opens the instructions (mode 2) from the menu, checks how the text is wrapped, that it scrolls
 * line by line to its end, and that fire returns to mode 1.
 */
package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class InstructionsTest {

	@Test
	public void textIsWrappedAndScrollsToItsLastLine() throws Exception {
		Emu.start();
		Emu.toMenu(Emu.RIGHT_SOFT);
		Emu.press(Emu.DOWN);
		Emu.press(Emu.FIRE);
		assertEquals(2, Emu.mode());

		String text = X.texts.getHashedString("INSTRUCTION_TEXT").toUpperCase();
		StringBuffer joined = new StringBuffer();
		for (int i = 0; i < Resources.textVec.size(); i++) {
			String line = (String) Resources.textVec.elementAt(i);
			assertTrue(line, Fonts.strWidth(line) <= Resources.PREPARED_TEXT_WIDTH);
			joined.append(i > 0 ? " " : "").append(line);
		}
		// The lines joined by single spaces give back the whole upper-cased text, so wrapping lost
		// no word.
		assertEquals(text, joined.toString());
		assertTrue(Resources.bScrolling);

		int last = Resources.iEndLine;
		for (int i = 1; i <= last; i++) {
			Emu.press(Emu.DOWN);
			assertEquals(i, Resources.iTextStartLine);
		}
		// At iEndLine a further down is ignored.
		Emu.press(Emu.DOWN);
		assertEquals(last, Resources.iTextStartLine);

		// Scrolled to the end, the text's last line is drawn inside the panel: the white glyphs
		// of the placeholder font show in its row.
		Image img = Emu.paint();
		// The panel is iInfoBarH*13 high and centred; the last line lies size - 1 - last lines
		// below the text's top, probed at half its height.
		int top = (Defines.HEIGHT - Resources.iInfoBarH * 13) / 2 + Resources.TEXT_DIFF_Y;
		int row = top + (Resources.textVec.size() - 1 - last) * Fonts.iFontHeight + Fonts.iFontHeight / 2;
		boolean drawn = false;
		for (int x = 0; x < Defines.WIDTH; x++) {
			drawn |= Emu.pixel(img, x, row) == 0xffffff;
		}
		assertTrue("last line drawn", drawn);

		Emu.press(Emu.UP);
		assertEquals(last - 1, Resources.iTextStartLine);
		Emu.press(Emu.FIRE);
		assertEquals(1, Emu.mode());
	}
}
