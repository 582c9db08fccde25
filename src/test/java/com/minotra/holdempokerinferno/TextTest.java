/*
 * Checks line wrapping in the font for size index 2, and checks that a short text sets no
 * scrolling.
 */
package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class TextTest {

	@Test
	public void wrapsAtSpacesWithinTheWidthAndShortTextDoesNotScroll() {
		MainCanvas.iFontSizeIndex = 2;
		Fonts.initFont();
		Fonts.iFontHeight = 15;
		// In the 240x320 font A and B are 7 wide and the space 7.
		assertEquals(21, Fonts.strWidth("A B"));
		// Width 49 fits seven 7-wide characters. "AAA BBB" fills one line, the double space adds
		// no empty line, and the 16-letter word stands alone on its line unbroken.
		Vector lines = new CFont().preprocessText("AAA BBB  CC ABCDEFGHIJKLMNOP D", 49);
		assertEquals("AAA BBB", lines.elementAt(0));
		assertEquals("CC", lines.elementAt(1));
		assertEquals("ABCDEFGHIJKLMNOP", lines.elementAt(2));
		assertEquals("D", lines.elementAt(3));
		assertEquals(4, lines.size());

		MainCanvas.cFont = new CFont();
		Resources.TEXT_DIFF_Y = 55;
		Resources.prepareText("SHORT TEXT");
		assertFalse(Resources.bScrolling);
		assertEquals(0, Resources.iEndLine);
	}
}
