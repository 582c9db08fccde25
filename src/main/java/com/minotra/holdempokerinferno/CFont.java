package com.minotra.holdempokerinferno;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Word-wrapped text in the bitmap font of Fonts.
 */
public class CFont {

	public boolean bCentering = false;

	public void reset() {
		bCentering = false;
	}

	/**
	 * Wraps text at spaces into lines no wider than width by Fonts.strWidth. A word wider than
	 * width stands on a line of its own.
	 */
	public Vector preprocessText(String text, int width) {
		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();
		int iStart = 0;
		while (iStart < text.length()) {
			int iEnd = text.indexOf(' ', iStart);
			if (iEnd < 0) {
				iEnd = text.length();
			}
			String word = text.substring(iStart, iEnd);
			iStart = iEnd + 1;
			if (word.length() == 0) {
				continue;
			}
			if (line.length() > 0 && Fonts.strWidth(line.toString() + " " + word) > width) {
				lines.addElement(line.toString());
				line.setLength(0);
			}
			if (line.length() > 0) {
				line.append(' ');
			}
			line.append(word);
		}
		if (line.length() > 0) {
			lines.addElement(line.toString());
		}
		return lines;
	}

	/**
	 * Draws lines from firstLine down, one font height apart, starting at (x, y). The box they
	 * belong to is centred on the screen with x and y marginX and marginY inside it, so the lines
	 * stop at the same margin above its bottom, and centred lines are centred on the screen.
	 */
	public void drawLineSeparatedText(Vector lines, int firstLine, int x, int y, int marginX, int marginY, Graphics g) {
		// The box's top is y - marginY and its bottom as far above the screen's bottom.
		int iBottom = Defines.HEIGHT - (y - marginY) - marginY;
		for (int i = firstLine; i < lines.size() && y + Fonts.iFontHeight <= iBottom; i++) {
			String line = (String) lines.elementAt(i);
			if (bCentering) {
				Fonts.drawStr(line, (Defines.WIDTH - Fonts.strWidth(line)) / 2, y, g);
			} else {
				Fonts.drawStr(line, x, y, g);
			}
			y += Fonts.iFontHeight;
		}
	}
}
