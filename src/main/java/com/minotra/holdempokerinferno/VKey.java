/*
 * A one-row scrolling letter picker: slots hold indices into chars and shift one place each time
 * the row scrolls a full slot width. initVkey must run first, since it sizes the slots from the
 * font and builds chAlphabet. Each frame, updateKeyboard moves the row and paint draws it with the
 * back and erase icons and the selector. getChar reads the chosen letter, keyPressed and
 * keyReleased gate the scrolling, and the isVKey methods map touch points to zones.
 */
package com.minotra.holdempokerinferno;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class VKey {
	static final int COLOR_SELECTOR = 0xFF0000;
	static final int COLOR_FONT = 0xffffff;
	static final int COLOR_BACK = 0xffffff;
	
	/**
	 * Slot contents are indices into chars, and every rotation keeps neighbouring slots
	 * consecutive modulo 26.
	 */
	static int[] chAlphabet;
	
	private static int iPosY = 0, iPosX = 0;
	private static int iKeyboardX = 0; private static int iKeyboardY = 0;

		
	static char[] chars = {'A',	'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J','K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R','S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'}; 
	static int iNbOfChars;
	private static int SqrW = 30, SqrH = 30;
	private static int iPosXOffset = 0;
	static int FRAME_POS_Y = 0;
	private static int iWidth;
	private static int SqrPosY;
	static boolean keyReleased = false, allKeysReleased = false;
	
        public static StringBuffer sb = new StringBuffer();        
	
	public static void initVkey(int w, Font fnt){
		SqrW = Fonts.iFontHeight * 2;
		SqrH = Fonts.iFontHeight * 2;
		iWidth = w;
		
		// Four spare slots are added beyond those that fit the width; for example, font height 15
		// gives SqrW 30, and w 240 gives 8 + 4 = 12 slots.
		iNbOfChars = w/SqrW + 4;
		
		chAlphabet = new int[iNbOfChars];
		
		int hlpW = ((w) >> 1) / SqrW;
		int wDiff = SqrW - Fonts.strWidth("W");
		// Puts column hlpW at the screen centre: with width 240 and SqrW 30, hlpW is 4 and the
		// offset is 120 - 120 = 0.
		iPosXOffset = (Defines.WIDTH >> 1) - SqrW * hlpW;
		
		SqrPosY = (SqrH - Fonts.iFontHeight) >> 1;
		iMiddleY = Fonts.iFontHeight >> 1;
		
		for(int k = 0; k < iNbOfChars; k ++)
			chAlphabet[k] = k;
		
		iKeyboardX = ((Defines.WIDTH - iWidth) >> 1);
		iKeyboardY = 0;
	}
	
        public static void setPosition(int y){
            iPosY = y;
        }
	
	public static void returnLeftClip(Graphics g){
		g.setClip(0, iPosY - SqrPosY, iKeyboardX + 26, 40);
	}
	
	public static void returnRightClip(Graphics g){
		g.setClip(iWidth - 52, iPosY - SqrPosY, 52, 40);
	}
        
	public static char getChar(){
		// Neighbouring slots hold consecutive indices, so this is the letter in the slot just left
		// of the middle slot, with index 0 wrapping to 25.
		return chars[(chAlphabet[(iNbOfChars >> 1)] - 1 < 0) ?	25 : chAlphabet[(iNbOfChars >> 1)] - 1];
	}
	
	public static String getString(){
		sb.setLength(0);
		return sb.append(chars[(chAlphabet[(iNbOfChars >> 1)] - 1 < 0) ?	25 : chAlphabet[(iNbOfChars >> 1)] - 1]).toString();		
	}
	
	public static void updateKeyboard(boolean bLeft, boolean bRight){
		if(!allKeysReleased){
			if(bLeft) iPosX += 5;
			if(bRight) iPosX -= 5;
			
			// At 5 pixels per call and SqrW 30, the sixth call reaches 30, at least 29, so every
			// slot shifts by one letter and the pixel offset restarts at 0.
			if(Math.abs(iPosX) >= SqrW - 1){
				if(iPosX < 0){					
					for(int i = 0; i < iNbOfChars; i++)
						chAlphabet[i] = (chAlphabet[i] + 1 > 25) ? 0 : chAlphabet[i] + 1; 
				}
				if(iPosX > 0){				
					for(int i = 0; i < iNbOfChars; i++)
						chAlphabet[i] = (chAlphabet[i] - 1 < 0) ? 25 : chAlphabet[i] - 1; 
				}
				
				iPosX = 0;
				
				// After a release, scrolling stops at the next whole-letter step until keyPressed
				// clears the flag.
				if(keyReleased) allKeysReleased = true;
			}
		}
	}
	
	public static void paint(Graphics g){
		
		// Slot i is drawn at (i - 1) * SqrW plus the scroll and centring offsets, and the range
		// moves with the scroll direction so the slot coming into view is drawn.
		if(iPosX > 0)
			for(int i = 1; i < iNbOfChars - 4; i++)
				Fonts.drawStr(new StringBuilder().append(chars[chAlphabet[i]]).toString(), (i - 1) * SqrW + iPosX + iPosXOffset, iPosY, g);
		
		if(iPosX < 0)
			for(int i = 2; i < iNbOfChars - 3; i++)
                            Fonts.drawStr(new StringBuilder().append(chars[chAlphabet[i]]).toString(), (i - 1) * SqrW + iPosX + iPosXOffset, iPosY, g);
                        
                if(iPosX == 0)
			for(int i = 1; i < iNbOfChars - 3; i++)
				Fonts.drawStr(new StringBuilder().append(chars[chAlphabet[i]]).toString(), (i - 1) * SqrW + iPosX + iPosXOffset, iPosY, g);                
		
		// Clears any clip set by returnLeftClip or returnRightClip before the icons are drawn.
		g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
		
		/* BACK AND ERASE BUTTON */
		g.setColor(0xffffff);
g.fillRect(iKeyboardX, iPosY + FRAME_POS_Y, Resources.iIconsW, Resources.iIconsH);
Resources.sprIcons.setFrame(0);
Resources.sprIcons.setPosition(iKeyboardX, iPosY + FRAME_POS_Y);
Resources.sprIcons.paint(g);
g.fillRect(iKeyboardX + iWidth - Resources.iIconsW,
iPosY + FRAME_POS_Y, Resources.iIconsW,
Resources.iIconsH);
Resources.sprIcons.setFrame(1);
Resources.sprIcons.setPosition(iKeyboardX + iWidth - Resources.iIconsW,
iPosY + FRAME_POS_Y);
Resources.sprIcons.paint(g);
		g.setColor(COLOR_SELECTOR);
		// Selector frame centred in the keyboard width.
		g.drawRect(iKeyboardX + ((iWidth >> 1) - ((SqrW - 1 ) >> 1)), iPosY - SqrPosY, SqrW, SqrH);
	}
	
	public static void keyReleased(){
		keyReleased = true;
	}
	
	public static void keyPressed(){
		keyReleased = false;
		allKeysReleased = false;
	}
	
	public static int getPosKeyboard(){
		return iPosY;
	}
	
	private static int iMiddleY = 0;
	
	public static boolean isVKeyLeft(int x, int y){
		// The y band runs from 50 pixels above iPosY to about one font height below it, and the x
		// test takes the leftmost 50 pixels of the keyboard.
		return (y > iPosY - 50 && y < (iPosY + (iMiddleY << 1)) && x > iKeyboardX && x < (iKeyboardX + 50));
	}

	public static boolean isVKeyRight(int x, int y){
		return (y > iPosY - 50 && y < (iPosY + (iMiddleY << 1)) && x > iKeyboardX + iWidth - 50 && x < (iKeyboardX + iWidth));
	}
	
	public static boolean isVKeySelect(int x, int y){
		return (y > iPosY - 50 && y < (iPosY + (iMiddleY << 1)) && x < iKeyboardX + iWidth - 50 && x > iKeyboardX + 50);
	}
		
}
