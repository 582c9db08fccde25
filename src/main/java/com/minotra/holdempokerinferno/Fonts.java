package com.minotra.holdempokerinferno;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The bitmap font that FontDef describes: one strip of glyphs, each at its offset with its width.
 */
public class Fonts {

	public static int iFontHeight;
	static Image imgFont;
	static short[] iaCharXPos;
	static byte[] iaCharWidth;

	/**
	 * Picks the tables for MainCanvas.iFontSizeIndex: 0 the small font, 1 to 5 fonts 0 to 4.
	 */
	public static void initFont() {
		switch (MainCanvas.iFontSizeIndex) {
		case 0:
			iaCharXPos = FontDef.iaFontCharXPosSmall;
			iaCharWidth = FontDef.iaFontCharWidthSmall;
			break;
		case 1:
			iaCharXPos = FontDef.iaFontCharXPos0;
			iaCharWidth = FontDef.iaFontCharWidth0;
			break;
		case 2:
			iaCharXPos = FontDef.iaFontCharXPos1;
			iaCharWidth = FontDef.iaFontCharWidth1;
			break;
		case 3:
			iaCharXPos = FontDef.iaFontCharXPos2;
			iaCharWidth = FontDef.iaFontCharWidth2;
			break;
		case 4:
			iaCharXPos = FontDef.iaFontCharXPos3;
			iaCharWidth = FontDef.iaFontCharWidth3;
			break;
		default:
			iaCharXPos = FontDef.iaFontCharXPos4;
			iaCharWidth = FontDef.iaFontCharWidth4;
			break;
		}
	}

	/**
	 * Loads the glyph strip; its height is the font height.
	 */
	public static void useGraphicFont() {
		imgFont = Common.createImage("/fnt.png");
		iFontHeight = imgFont.getHeight();
	}

	/**
	 * Position of c in FontDef.caFontChar, or -1 for a character the font does not hold.
	 */
	private static int charIndex(char c) {
		for (int i = 0; i < FontDef.caFontChar.length; i++) {
			if (FontDef.caFontChar[i] == c) {
				return i;
			}
		}
		return -1;
	}

	public static int strWidth(String s) {
		int iWidth = 0;
		for (int i = 0; i < s.length(); i++) {
			int iIndex = charIndex(s.charAt(i));
			if (iIndex >= 0) {
				iWidth += iaCharWidth[iIndex];
			}
		}
		return iWidth;
	}

	/**
	 * Draws each glyph of s from the strip, clipped to its width. The space only advances. The
	 * clip is restored afterwards.
	 */
	public static void drawStr(String s, int x, int y, Graphics g) {
		int iClipX = g.getClipX();
		int iClipY = g.getClipY();
		int iClipW = g.getClipWidth();
		int iClipH = g.getClipHeight();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			int iIndex = charIndex(c);
			if (iIndex < 0) {
				continue;
			}
			if (c != ' ') {
				g.setClip(iClipX, iClipY, iClipW, iClipH);
				g.clipRect(x, y, iaCharWidth[iIndex], iFontHeight);
				g.drawImage(imgFont, x - iaCharXPos[iIndex], y, Graphics.TOP | Graphics.LEFT);
			}
			x += iaCharWidth[iIndex];
		}
		g.setClip(iClipX, iClipY, iClipW, iClipH);
	}
}
