/*
 * Keeps the game's images, sprites, cached sizes and per-resolution layout numbers in static
 * fields, and draws the shared screen pieces from them. setRes fills the layout fields for an
 * exact screen size. The load methods create images through Common and store each frame's width
 * and height. The paint methods and the touch hit tests read those same fields, so what is drawn
 * and what can be touched line up. Call setRes and the matching load method before any paint or
 * hit-test method that uses those fields. The release methods null some references, so the paint
 * code that uses them must not run until they are loaded again.
 */
package com.minotra.holdempokerinferno;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * All members are static, and the constructor does nothing, so every caller shares one set of
 * images and layout values for the whole program.
 */
public class Resources {
    /**
     * Only read by paintBackground, which skips the image when it is null. Nothing in this class
     * assigns it.
     */
    public static Image imgBackground;
    /**
     * The layout fields from here to MIDDLE_BUTTON_H start at zero, or at the default shown, and
     * get their values only from setRes. A screen size with no matching block in setRes leaves
     * them unchanged.
     */
    static int MENU_POS_Y = 0;
    static int LOGO_Y = 0;
    static int MENU_BUTTONS_OFFSET = 0;
    static int SUBMENU_POS_Y = 0;
    /**
     * Wrapping width passed to preprocessText in prepareText. It stays 150 for any resolution
     * whose setRes block does not assign it.
     */
    static int PREPARED_TEXT_WIDTH = 150;
    static int STATUSBAR_STRING = 0;
    /**
     * Only the 128 x 160 block in setRes sets this to false.
     */
    static boolean bShowName = true;
    /**
     * Offset of the text area inside the centred info-bar panel. prepareText also divides
     * TEXT_DIFF_Y by the font height to get how many lines fit on screen.
     */
    static int TEXT_DIFF_X = 0;
    static int TEXT_DIFF_Y = 0;
    static int BET_OFFSET = 0;
    static int NAMES_OFFSET = 0;
    /**
     * Gap between a soft-key icon and the left or right edge (X) and the bottom edge (Y).
     * paintStatusBar and the two side hit tests use the same formula, so the touch area matches
     * the drawn icon.
     */
    static int STATUSBAR_ICON_X = 0;
    static int STATUSBAR_ICON_Y = 0;
    static int DOWN_PLAYERS_OFFSET = 0;
    static int UPPER_PANEL1_PARTS = 0;
    static int UPPER_PANEL2_PARTS = 0;
    static int CARD_X1 = 0;
    static int CARD_X2 = 0;
    static int CARD_Y = 0;
    static int PLAYER_X1 = 0;
    static int PLAYER_X2 = 0;
    static int PLAYER_Y = 0;
    static int TABLE_X1 = 0;
    static int TABLE_X2 = 0;
    static int TABLE_X3 = 0;
    static int TABLE_X4 = 0;
    static int TABLE_X5 = 0;
    static int PLAYER_FOTO_X = 0;
    static int PLAYER_FOTO_Y = 0;
    /**
     * Touch band tested by isMiddleButton. Several setRes blocks never assign these fields, so at
     * those sizes they keep their earlier values.
     */
    static int MIDDLE_BUTTON_X = 0;
    static int MIDDLE_BUTTON_Y = 0;
    static int MIDDLE_BUTTON_H = 0;
    public static Sprite sprLoading;
    public static Sprite sprIcons;
    public static Sprite sprMenuButtonOff;
    public static Sprite sprMenuButtonOn;
    public static Sprite sprBorderOff;
    public static Sprite sprBorderOn;
    public static Sprite sprMenuBack;
    public static Image imgInlLogo;
    public static Sprite sprInfoBar;
    public static Image imgFont1;
    public static Image imgPokerLogo;
    public static Sprite sprWin;
    public static Image imgUpperPanel;
    public static Sprite sprHearts;
    public static Sprite sprDiamonds;
    public static Sprite sprClubs;
    public static Sprite sprSpades;
    public static Sprite sprCardRub;
    public static Image imgCardShade;
    public static Image imgGameOverLoos;
    public static Image imgGameOverWin;
    public static Image imgPlFoto1;
    public static Image imgPlFoto2;
    public static Image imgPlFoto3;
    public static Image imgPlFoto4;
    public static Sprite sprPlayerBG;
    public static Sprite sprPlayerBGActive;
    public static Image imgPlayerPanel;
    public static Sprite sprBlinds;
    public static Image imgFontNumb;
    public static Image imgTable;
    /**
     * Lines built by prepareText and drawn by paintTextIntoTable. It stays null until prepareText
     * first runs.
     */
    public static Vector textVec = null;
    public static Sprite sprGOicons;
    /**
     * First line drawn by paintTextIntoTable. prepareText resets it to 0.
     */
    public static int iTextStartLine;
    /**
     * Last allowed start line, as computed in prepareText. It is never below 0.
     */
    public static int iEndLine = 0;
    public static int iLoadingW;
    public static int iLoadingH;
    public static int iStatusBarW;
    public static int iStatusBarH;
    public static Image imgStatusBar;
    public static StringBuffer stringBuffer = new StringBuffer();
    public static int iBackgroundPosX = 0;
    public static int iBackgroundPosY = 0;
    public static int iBackDiffY = 0;
    public static int iButtonDiffY = 0;
    /**
     * Lines that fit in the text area, and whether the prepared text has more lines than that.
     * Both are set together in prepareText.
     */
    public static int iLineOnScreen = 0;
    public static boolean bScrolling = false;
    public static int iPosOfMenuX = 0;
    public static int iPosOfMenuY = 0;
    static final int NB_OF_PATERNS = 12;
    static final int SIZE_OF_PATERNS = 8;
    public static int iIconsW;
    public static int iIconsH;
    final static int NB_OF_BOX_PATTERNS = 3;
    final static int SIZE_OF_BOX_PATTERNS = 3;
    public static int iInfoBarW;
    public static int iInfoBarH;
    public static int iPokerLogoW;
    public static int iPokerLogoH;
    public static int iMenuButtonOnW;
    public static int iMenuButtonOnH;
    public static int iMenuButtonOffW;
    public static int iMenuButtonOffH;
    public static int iMenuBackW;
    public static int iMenuBackH;
    public static int iBorderOnW;
    public static int iBorderOnH;
    public static int iBorderOffW;
    public static int iBorderOffH;
    public static int iInlLogoW;
    public static int iInlLogoH;
    public static int iWinW;
    public static int iWinH;
    public static int iUpperPanelW;
    public static int iUpperPanelH;
    public static int iPlayerPanelW;
    public static int iPlayerPanelH;
    public static int iPlayerBGW;
    public static int iPlayerBGH;
    public static int iCardW;
    public static int iCardH;
    public static int iBlindW;
    public static int iBlindH;
    public static int iFont1H;
    public static int iTableW;
    public static int iTableH;
    public static int iGameOverLoosW;
    public static int iGameOverLoosH;
    public static int iGameOverWinW;
    public static int iGameOverWinH;
    public static int iBackgroundW;
    public static int iBackgroundH;
    public static int iGOIconsW;
    public static int iGOIconsH;
    public static int iPlFotoW;
    public static int iPlFotoH;
    final static int NB_OF_WT_PATTERNS = 6;
    final static int SIZE_OF_WT_PATTERNS = 7;
    public static int iNbOfTilesInRow = 0;
    public static int iNbOfFrames = 0;
    public static int iNbOfTilesHeight = 0;
    /**
     * Bitmap-font state set by setBitmapFont and read by drawFont. drawFont needs all five fields
     * set first.
     */
    public static String sActiveFontCharMap;
    public static int iLengthOfAlphabet;
    public static int iCharsInLine;
    public static int iStepX;
    public static int iCharHeight;

    public Resources() {
    }

    /**
     * Loads the soft-key icons, the loading sprite and the status bar. paintStatusBar and
     * paintLoading need these before they run.
     */
    public static void loadInitialsResources() {
        // If any creation throws, the exception is swallowed and the later loads are skipped. For
        // example, a failed status-bar load leaves imgStatusBar null, and paintStatusBar checks
        // for that.
        try {
            sprIcons = Common.createSprite("/icons.png", 14, 1);
            // Sprite.getWidth and getHeight give the size of one frame, so iIconsW is the width of
            // a single icon, not of the whole strip.
            iIconsW = sprIcons.getWidth();
            iIconsH = sprIcons.getHeight();
            sprLoading = Common.createSprite("/hodiny.png", 2, 1);
            iLoadingW = sprLoading.getWidth();
            iLoadingH = sprLoading.getHeight();
            imgStatusBar = Common.createImage("/status_bar.png");
            iStatusBarW = imgStatusBar.getWidth();
            iStatusBarH = imgStatusBar.getHeight();
        } catch (Exception e) {
        }
    }

    /**
     * Loads what the menus need, without a try block, so any unchecked exception from Common
     * reaches the caller. setBitmapFont reads imgFont1, so call this (or loadGameResources) before
     * it.
     */
    public static void loadMenuResources() {
        imgFont1 = Common.createImage("/fnt.png");
        iFont1H = imgFont1.getHeight();
        imgPokerLogo = Common.createImage("/poker.png");
        iPokerLogoW = imgPokerLogo.getWidth();
        iPokerLogoH = imgPokerLogo.getHeight();
        sprMenuButtonOn = Common.createSprite("/dbSkin_green.png", 3, 1);
        iMenuButtonOnW = sprMenuButtonOn.getWidth();
        iMenuButtonOnH = sprMenuButtonOn.getHeight();
        sprMenuButtonOff = Common.createSprite("/dbSkin_brown.png", 3, 1);
        iMenuButtonOffW = sprMenuButtonOff.getWidth();
        iMenuButtonOffH = sprMenuButtonOff.getHeight();
        // paintMenuBG picks frames 0 to 8 from this sprite to build its panel from corners, edges
        // and fill.
        sprInfoBar = Common.createSprite("/info_bar.png", 3, 3);
        iInfoBarW = sprInfoBar.getWidth();
        iInfoBarH = sprInfoBar.getHeight();
        imgInlLogo = Common.createImage("/inlsmall.png");
        iInlLogoW = imgInlLogo.getWidth();
        iInlLogoH = imgInlLogo.getHeight();
    }

    /**
     * Drops the menu-button and logo references and asks for a garbage collection. sprInfoBar and
     * imgFont1 stay loaded, so paintMenuBG still works afterwards, but paintBorder with type 1
     * needs loadMenuResources again.
     */
    public static void releaseMenuResources() {
        sprMenuButtonOff = null;
        sprMenuButtonOn = null;
        imgPokerLogo = null;
        System.gc();
    }

    /**
     * Loads the table, panels, player backgrounds, button borders, win frames, four card suits,
     * blind markers and game-over images for the play screen.
     */
    public static void loadGameResources() {
        //#debug info
        Debug.traceIn("> Resources.loadGameResources()");
        // Creates the font again, so imgFont1 is set even when no menu load came first.
        imgFont1 = Common.createImage("/fnt.png");
        imgTable = Common.createImage("/table.png");
        iTableH = imgTable.getHeight();
        iTableW = imgTable.getWidth();
        imgUpperPanel = Common.createImage("/dcskin_top.png");
        iUpperPanelW = imgUpperPanel.getWidth();
        iUpperPanelH = imgUpperPanel.getHeight();
        imgPlayerPanel = Common.createImage("/dcSkin.png");
        iPlayerPanelW = imgPlayerPanel.getWidth();
        iPlayerPanelH = imgPlayerPanel.getHeight();
        sprPlayerBG = Common.createSprite("/player_left.png", 1, 1);
        sprPlayerBGActive = Common.createSprite("/player_left_on.png", 1, 1);
        // The size is taken from the inactive background only and used for both the normal and the
        // active sprite.
        iPlayerBGW = sprPlayerBG.getWidth();
        iPlayerBGH = sprPlayerBG.getHeight();
        sprBorderOn = Common.createSprite("/buton_green.png", 3, 1);
        iBorderOnW = sprBorderOn.getWidth();
        iBorderOnH = sprBorderOn.getHeight();
        sprBorderOff = Common.createSprite("/buton_brown.png", 3, 1);
        iBorderOffW = sprBorderOff.getWidth();
        iBorderOffH = sprBorderOff.getHeight();
        sprWin = Common.createSprite("/win.png", 10, 1);
        iWinW = sprWin.getWidth();
        iWinH = sprWin.getHeight();
        sprHearts = Common.createSprite("/cards_1.png", 13, 1);
        sprDiamonds = Common.createSprite("/cards_3.png", 13, 1);
        sprClubs = Common.createSprite("/cards_4.png", 13, 1);
        sprSpades = Common.createSprite("/cards_2.png", 13, 1);
        sprCardRub = Common.createSprite("/card_rub.png", 2, 1);
        imgCardShade = Common.createImage("/card_off.png");
        // The card size comes from the hearts sprite and is used for all four suits.
        iCardW = sprHearts.getWidth();
        iCardH = sprHearts.getHeight();
        sprBlinds = Common.createSprite("/DSB.png", 3, 1);
        iBlindW = sprBlinds.getWidth();
        iBlindH = sprBlinds.getHeight();
        imgGameOverLoos = Common.createImage("/loser.png");
        iGameOverLoosW = imgGameOverLoos.getWidth();
        iGameOverLoosH = imgGameOverLoos.getHeight();
        imgGameOverWin = Common.createImage("/money.png");
        iGameOverWinW = imgGameOverWin.getWidth();
        iGameOverWinH = imgGameOverWin.getHeight();
        //#debug info
        Debug.traceOut("< Resources.loadGameResources()");
    }

    /**
     * Loads the four seat portraits. sex needs at least four entries. Each path is "/" + sex[n] +
     * seat digit + ".png", so sex[0] = 'a' gives "/a1.png".
     */
    public static void loadPlayerFaces(char[] sex) {
        imgPlFoto1 = Common.createImage("/" + sex[0] + "1.png");
        imgPlFoto2 = Common.createImage("/" + sex[1] + "2.png");
        imgPlFoto3 = Common.createImage("/" + sex[2] + "3.png");
        imgPlFoto4 = Common.createImage("/" + sex[3] + "4.png");
        // The portrait size comes from the fourth image only, and every seat uses it.
        iPlFotoW = imgPlFoto4.getWidth();
        iPlFotoH = imgPlFoto4.getHeight();
    }

    /**
     * Nulls the play-screen references listed below and asks for a garbage collection. Fonts,
     * player portraits, win, blind, game-over and active-player sprites stay referenced. The paint
     * code that uses the nulled fields must wait for loadGameResources.
     */
    public static void releaseGameResources() {
        //#debug info
        Debug.traceIn("> Resources.releaseGameResources()");
        imgUpperPanel = null;
        imgTable = null;
        sprHearts = null;
        sprDiamonds = null;
        sprClubs = null;
        sprSpades = null;
        sprCardRub = null;
        sprBorderOff = null;
        sprBorderOn = null;
        sprPlayerBG = null;
        imgPlayerPanel = null;
        System.gc();
    }

    /**
     * Draws a horizontal button made of c segments side by side, starting at posX, posY. type 1
     * uses the menu-button sprites and type 2 uses the border sprites. state picks the on or off
     * look. Any other type draws nothing, and c <= 0 draws nothing.
     */
    public static void paintBorder(int type, boolean state, int c, int posX, int posY, Graphics g) {
        // Frame 0 is the left cap, frame 1 the middle and frame 2 the right cap. For c = 4 the
        // frames are 0, 1, 1, 2. For c = 1 the last-segment test wins, so the single segment uses
        // frame 2.
        int iFrameNum = 0;
        for (int k = 0; k < c; k++) {
            if (k > 0) {
                iFrameNum = 1;
            }
            if (k >= c - 1) {
                iFrameNum = 2;
            }
            // At most one of these four conditions holds for a given type and state, so each
            // segment is painted once.
            if (state && (type == 1)) {
                sprMenuButtonOn.setFrame(iFrameNum);
                sprMenuButtonOn.setPosition((k * iMenuButtonOffW) + posX, posY);
                sprMenuButtonOn.paint(g);
            }
            if (!state && (type == 1)) {
                sprMenuButtonOff.setFrame(iFrameNum);
                sprMenuButtonOff.setPosition((k * iMenuButtonOffW) + posX, posY);
                sprMenuButtonOff.paint(g);
            }
            if (state && (type == 2)) {
                sprBorderOn.setFrame(iFrameNum);
                sprBorderOn.setPosition((k * iBorderOffW) + posX, posY);
                sprBorderOn.paint(g);
            }
            if (!state && (type == 2)) {
                sprBorderOff.setFrame(iFrameNum);
                sprBorderOff.setPosition((k * iBorderOffW) + posX, posY);
                sprBorderOff.paint(g);
            }
        }
    }

    /**
     * Draws a w x h grid of info-bar tiles centred on the screen, then centres string s
     * horizontally one tile below the top edge.
     */
    public static void paintMenuBG(int w, int h, String s, Graphics g) {
        int iFrameNum = 0;
        // Centres the grid. With WIDTH 240, iInfoBarW 16 and w 10, iPosX = (240 - 160) / 2 = 40.
        int iPosX = (Defines.WIDTH - (iInfoBarW * w)) / 2;
        int iPosY = (Defines.HEIGHT - (iInfoBarH * h)) / 2;
        // The later tests override the earlier ones, so the last column and the last row win. For
        // w = h = 3 the frames are 0,1,2 / 3,4,5 / 6,7,8. With h = 1 the last-row rule wins, so
        // the single row uses frames 6, 7 and 8 after its first cell.
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                if (i == 0) {
                    if (j > 0) {
                        iFrameNum = 3;
                    }
                    if (j == h - 1) {
                        iFrameNum = 3 + 3;
                    }
                }
                if (i > 0) {
                    if (j == 0) {
                        iFrameNum = 1;
                    }
                    if (j > 0) {
                        iFrameNum = 4;
                    }
                    if (j == h - 1) {
                        iFrameNum = 4 + 3;
                    }
                }
                if (i == w - 1) {
                    if (j == 0) {
                        iFrameNum = 2;
                    }
                    if (j > 0) {
                        iFrameNum = 5;
                    }
                    if (j == h - 1) {
                        iFrameNum = 5 + 3;
                    }
                }
                sprInfoBar.setFrame(iFrameNum);
                sprInfoBar.setPosition((i * iInfoBarW) + iPosX, (j * iInfoBarH) + iPosY);
                sprInfoBar.paint(g);
            }
        }
        // The title's y is one tile below the panel top, inside the top border row.
        Fonts.drawStr(s, (Defines.WIDTH - Fonts.strWidth(s)) / 2, iPosY + iInfoBarH, g);
    }

    /**
     * Resets the clip to the full screen and fills it black. It then draws imgBackground centred,
     * if set, so any margin around a smaller image stays black.
     */
    public static void paintBackground(Graphics g) {
        int iLeft = 0;
        int iTop = 0;
        g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
        g.setColor(0x000000);
        g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
        if (imgBackground != null) {
            iLeft = (Defines.WIDTH - imgBackground.getWidth()) / 2;
            iTop = (Defines.HEIGHT - imgBackground.getHeight()) / 2;
            g.drawImage(imgBackground, iLeft, iTop, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Draws the status-bar image centred on the bottom edge, then a left and a right icon chosen
     * by actualModule.
     */
    public static void paintStatusBar(Graphics g, int actualModule) {
        int iLM = 0;
        int iRM = 0;
        // Skips the bar when the load in loadInitialsResources failed.
        if (imgStatusBar != null) {
            int iX = (Defines.WIDTH - iStatusBarW) / 2;
            g.drawImage(imgStatusBar, iX, Defines.HEIGHT - iStatusBarH, Graphics.TOP | Graphics.LEFT);
        }
        // Each module number selects a pair of frame indices in the icon strip. Several modules
        // share a frame, for example 13 on the right for modules 3 and 4.
        switch (actualModule) {
            case 0:
                iLM = 0;
                iRM = 1;
                break;

            case 1:
                iLM = 1;
                iRM = 9;
                break;

            case 2:
                iLM = 4;
                iRM = 5;
                break;

            case 3:
                iLM = 12;
                iRM = 13;
                break;

            case 4:
                iLM = 8;
                iRM = 13;
                break;

            case 5:
                iLM = 2;
                iRM = 3;
                break;

            case 6:
                iLM = 0;
                iRM = 9;
                break;

            case 7:
                iLM = 6;
                iRM = 7;
                break;

            // The bar image has already been drawn above, so an unknown module still shows the
            // bar.
            default:
                // unknown module: no soft-key icons
                return;
        }
        sprIcons.setFrame(iLM);
        // The left icon sits STATUSBAR_ICON_X from the left and STATUSBAR_ICON_Y above the bottom.
        // isInLeftButton tests this same rectangle.
        sprIcons.setPosition(STATUSBAR_ICON_X, Defines.HEIGHT - iIconsH - STATUSBAR_ICON_Y);
        sprIcons.paint(g);
        sprIcons.setFrame(iRM);
        // The right icon mirrors the left: WIDTH - iIconsW - STATUSBAR_ICON_X puts its right edge
        // the same distance from the right side.
        sprIcons.setPosition(Defines.WIDTH - iIconsW - STATUSBAR_ICON_X, Defines.HEIGHT - iIconsH - STATUSBAR_ICON_Y);
        sprIcons.paint(g);
    }

    /**
     * Draws frame 0 of the loading sprite centred on screen. The >> 1 halves the leftover space,
     * the same as dividing by 2 for non-negative values.
     */
    public static void paintLoading(Graphics g) {
        sprLoading.setFrame(0);
        sprLoading.setPosition((Defines.WIDTH - iLoadingW) >> 1, (Defines.HEIGHT - iLoadingH) >> 1);
        sprLoading.paint(g);
    }

    /**
     * Uses the same centring formula as paintMenuBG, so text prepared by prepareText falls inside
     * a panel of the same w and h. Centring is switched on only for this call, then switched off
     * so other users of cFont keep their own setting.
     */
    public static void paintTextIntoTable(int w, int h, Graphics g) {
        int iPosX = (Defines.WIDTH - (iInfoBarW * w)) / 2;
        int iPosY = (Defines.HEIGHT - (iInfoBarH * h)) / 2;
        X.game.cFont.bCentering = true;
        X.game.cFont.drawLineSeparatedText(textVec, iTextStartLine, TEXT_DIFF_X + iPosX, TEXT_DIFF_Y + iPosY, TEXT_DIFF_X, TEXT_DIFF_Y, g);
        X.game.cFont.bCentering = false;
    }

    /**
     * Wraps s into lines of PREPARED_TEXT_WIDTH and resets the scrolling state. Call setRes first,
     * because TEXT_DIFF_Y and the width come from it.
     */
    public static void prepareText(String s) {
        // The font is reset before preprocessing, and the old vector reference is dropped before
        // the new one is built.
        X.game.cFont.reset();
        textVec = null;
        textVec = X.game.cFont.preprocessText(s, PREPARED_TEXT_WIDTH);
        // Integer division. With TEXT_DIFF_Y 48 and a 12-pixel font, 4 lines fit. A font height of
        // 0 would throw ArithmeticException.
        iLineOnScreen = TEXT_DIFF_Y / Fonts.iFontHeight;
        iTextStartLine = 0;
        // With 10 lines and 4 on screen, iEndLine = 10 - 2 - 4 = 4. With 3 lines, -3 is clamped to
        // 0 so scrolling never goes below the start.
        iEndLine = textVec.size() - 2 - iLineOnScreen;
        if (iEndLine < 0) {
            iEndLine = 0;
        }
        // Scrolling is on only when more than iLineOnScreen lines remain after the two subtracted.
        // With 4 on screen, 6 lines gives false and 7 gives true.
        if (iLineOnScreen >= textVec.size() - 2) {
            bScrolling = false;
        } else {
            bScrolling = true;
        }
    }

    /**
     * The clip is narrowed to the icon rectangle and left that way on return, so later drawing
     * needs its own setClip.
     */
    public static void paintIcon(int iIconID, int X, int Y, Graphics g) {
        g.setClip(X, Y, Resources.iIconsW, Resources.iIconsH);
        Resources.sprIcons.setFrame(iIconID);
        Resources.sprIcons.setPosition(X, Y);
        Resources.sprIcons.paint(g);
    }

    public static void paintScrollingArrowDown(Graphics g) {
    }

    public static void paintMenuArrows() {
    }

    /**
     * Sets the number font to the 11-glyph strip in imgFont1, one row wide. imgFont1 must already
     * be loaded.
     */
    final static void setBitmapFont() {
        imgFontNumb = imgFont1;
        sActiveFontCharMap = "0123456789m";
        iLengthOfAlphabet = 11;
        iCharsInLine = 11;
        // Every glyph cell has the same width. A 110-pixel image gives iStepX = 10.
        iStepX = imgFontNumb.getWidth() / iCharsInLine;
        iCharHeight = imgFontNumb.getHeight();
    }

    /**
     * Draws the first five characters of str from the bitmap font, moving right by iStepX +
     * lineStep each time. str needs at least five characters, or charAt throws
     * StringIndexOutOfBoundsException.
     */
    public static void drawFont(
            String str,
            int x, int y, int lineStep,
            Graphics g) {
        int iX = x;
        int stepX = iStepX + lineStep;
        for (int i = 0; i < 5; i++) {
            char c = str.charAt(i);
            int indx = sActiveFontCharMap.indexOf(c);
            // With 11 characters per line, valid indexes 0 to 10 give a column equal to the index
            // and row 0.
            int characterX = indx % iCharsInLine;
            int characterY = indx / iCharsInLine;
            // The clip shows one cell, and the whole strip is shifted left by column * iStepX. For
            // '3' with iStepX 10 at x 50, the image starts at 20 and only pixels 50 to 59 are
            // visible.
            g.setClip(iX, y, iStepX, iCharHeight);
            g.drawImage(imgFontNumb, iX - (iStepX * characterX), y - (iCharHeight * characterY), Graphics.LEFT | Graphics.TOP);
            iX += stepX;
        }
    }

    /**
     * True only for points strictly inside the left icon rectangle drawn by paintStatusBar. Edge
     * pixels fail. With STATUSBAR_ICON_X 7 and iIconsW 20, x from 8 to 26 passes.
     */
    public static boolean isInLeftButton(int iX, int iY) {
        if ((iX > STATUSBAR_ICON_X) && (iX < STATUSBAR_ICON_X + iIconsW)) {
            if ((iY > Defines.HEIGHT - iIconsH - STATUSBAR_ICON_Y) && (iY < (Defines.HEIGHT - iIconsH - STATUSBAR_ICON_Y) + iIconsH)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirror of isInLeftButton for the right icon, with the same exclusive bounds and the same
     * vertical band.
     */
    public static boolean isInRightButton(int iX, int iY) {
        if ((iX > Defines.WIDTH - iIconsW - STATUSBAR_ICON_X) && (iX < (Defines.WIDTH - iIconsW - STATUSBAR_ICON_X) + iIconsW)) {
            if ((iY > Defines.HEIGHT - iIconsH - STATUSBAR_ICON_Y) && (iY < (Defines.HEIGHT - iIconsH - STATUSBAR_ICON_Y) + iIconsH)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Horizontal band symmetric about the screen centre, with exclusive bounds. While the
     * MIDDLE_BUTTON fields are all 0 the vertical test can never pass, so the result is false.
     */
    public static boolean isMiddleButton(int iX, int iY) {
        if ((iX > MIDDLE_BUTTON_X) && (iX < Defines.WIDTH - MIDDLE_BUTTON_X)) {
            if ((iY > MIDDLE_BUTTON_Y) && (iY < MIDDLE_BUTTON_Y + MIDDLE_BUTTON_H)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 1 to 4 for the main-menu row containing the point, or 0 for a miss. Only the first
     * four rows are checked.
     */
    public static int whichMenuButton(int iX, int iY) {
        // The touchable width is eight menu-button frames centred on screen. With WIDTH 240 and a
        // 20-pixel frame, x must be strictly between 40 and 200.
        if (iX > (Defines.WIDTH - (iMenuButtonOffW * 8)) / 2 && iX < iMenuButtonOffW * 8 + ((Defines.WIDTH - (iMenuButtonOffW * 8)) / 2)) {
            for (int i = 0; i < 4; i++) {
                // Row i starts at MENU_POS_Y + (H + MENU_BUTTONS_OFFSET) * i. With MENU_POS_Y 80,
                // H 20 and offset 2, row 1 covers 81 to 99 and row 2 covers 103 to 121. Gap pixels
                // return 0.
                if (iY > MENU_POS_Y + (iMenuButtonOffH + MENU_BUTTONS_OFFSET) * i && iY < iMenuButtonOffH + MENU_POS_Y + (iMenuButtonOffH + MENU_BUTTONS_OFFSET) * i) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    /**
     * Same test as whichMenuButton, but using the border sprite size and SUBMENU_POS_Y. It returns
     * 1 to 4, or 0 for a miss.
     */
    public static int whichSubMenuButton(int iX, int iY) {
        if (iX > (Defines.WIDTH - (iBorderOffW * 8)) / 2 && iX < iBorderOffW * 8 + ((Defines.WIDTH - (iBorderOffW * 8)) / 2)) {
            for (int i = 0; i < 4; i++) {
                if (iY > SUBMENU_POS_Y + (iBorderOffH + MENU_BUTTONS_OFFSET) * i && iY < iBorderOffH + SUBMENU_POS_Y + ((iBorderOffH + MENU_BUTTONS_OFFSET) * i)) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    /**
     * Assigns layout values only when w and h exactly match one of the listed sizes. The tests are
     * independent but mutually exclusive, so at most one block runs. Any field a block skips keeps
     * its previous value. Values written as Defines.HEIGHT - n read Defines.HEIGHT at call time,
     * so it must already hold the screen height.
     */
    public static void setRes(int w, int h) {
        /**********************
         * <== 128 x 160 ==>*
         **********************/
        if (w == 128 && h == 160) {
            // This block alone turns bShowName off. It never touches the MIDDLE_BUTTON fields.
            STATUSBAR_STRING = 15;
            bShowName = false;
            TEXT_DIFF_X = 40;
            TEXT_DIFF_Y = 38;
            MENU_POS_Y = 60;
            PREPARED_TEXT_WIDTH = 115;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 65;
            STATUSBAR_ICON_X = 5;
            STATUSBAR_ICON_Y = 5;
            MENU_BUTTONS_OFFSET = 0;
            BET_OFFSET = 1;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 5;
            UPPER_PANEL1_PARTS = 7;
            UPPER_PANEL2_PARTS = 5;
            CARD_X1 = 23;
            CARD_X2 = 36;
            CARD_Y = 8;
            TABLE_X1 = 22;
            TABLE_X2 = 39;
            TABLE_X3 = 57;
            TABLE_X4 = 76;
            TABLE_X5 = 93;
            PLAYER_X1 = 31;
            PLAYER_X2 = 45;
            // The player row is placed a fixed 38 pixels above the bottom edge, so it follows
            // Defines.HEIGHT, not a fixed y.
            PLAYER_Y = Defines.HEIGHT - 38;
            PLAYER_FOTO_X = 2;
            PLAYER_FOTO_Y = 2;
        }

        /**********************
         * <== 176 x 204 ==>*
         **********************/
        if (w == 176 && h == 204) {
            // Same values as the 176 x 208 block below, except PREPARED_TEXT_WIDTH is 150 here and
            // 140 there.
            STATUSBAR_STRING = 22;
            TEXT_DIFF_X = 50;
            TEXT_DIFF_Y = 48;
            PREPARED_TEXT_WIDTH = 150;
            BET_OFFSET = 5;
            MENU_POS_Y = 80;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 85;
            STATUSBAR_ICON_X = 7;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 2;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 7;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 32;
            CARD_X2 = 50;
            CARD_Y = 12;
            TABLE_X1 = 36;
            TABLE_X2 = 58;
            TABLE_X3 = 80;
            TABLE_X4 = 103;
            TABLE_X5 = 125;
            PLAYER_X1 = 45;
            PLAYER_X2 = 63;
            PLAYER_Y = Defines.HEIGHT - 52;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;
        }

        /**********************
         * <==176 x 208 ==>*
         **********************/
        if (w == 176 && h == 208) {
            STATUSBAR_STRING = 22;
            TEXT_DIFF_X = 50;
            TEXT_DIFF_Y = 48;
            PREPARED_TEXT_WIDTH = 140;
            BET_OFFSET = 5;
            MENU_POS_Y = 80;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 85;
            STATUSBAR_ICON_X = 7;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 2;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 7;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 32;
            CARD_X2 = 50;
            CARD_Y = 12;
            TABLE_X1 = 36;
            TABLE_X2 = 58;
            TABLE_X3 = 80;
            TABLE_X4 = 103;
            TABLE_X5 = 125;
            PLAYER_X1 = 45;
            PLAYER_X2 = 63;
            PLAYER_Y = Defines.HEIGHT - 52;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;
        }

        /**********************
         * <== 176 x 220 ==>*
         **********************/
        if (w == 176 && h == 220) {
            // Differs from 176 x 208 in MENU_BUTTONS_OFFSET (3), DOWN_PLAYERS_OFFSET (4) and text
            // width 150.
            STATUSBAR_STRING = 22;
            TEXT_DIFF_X = 50;
            TEXT_DIFF_Y = 48;
            PREPARED_TEXT_WIDTH = 150;
            MENU_POS_Y = 80;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 85;
            STATUSBAR_ICON_X = 7;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 3;
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 4;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 32;
            CARD_X2 = 50;
            CARD_Y = 12;
            TABLE_X1 = 36;
            TABLE_X2 = 58;
            TABLE_X3 = 80;
            TABLE_X4 = 103;
            TABLE_X5 = 125;
            PLAYER_X1 = 45;
            PLAYER_X2 = 63;
            PLAYER_Y = Defines.HEIGHT - 52;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;
        }

        /**********************
         * <==208 x 208 ==>*
         **********************/
        if (w == 208 && h == 208) {
            STATUSBAR_STRING = 22;
            TEXT_DIFF_X = 50;
            TEXT_DIFF_Y = 48;
            PREPARED_TEXT_WIDTH = 140;
            MENU_POS_Y = 80;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 85;
            STATUSBAR_ICON_X = 7;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 3;
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 7;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 32;
            CARD_X2 = 50;
            CARD_Y = 12;
            // The table and player x values are the 176-wide ones moved right by 16, half of 208 -
            // 176. For example, 36 + 16 = 52 and 45 + 16 = 61.
            TABLE_X1 = 52;
            TABLE_X2 = 74;
            TABLE_X3 = 96;
            TABLE_X4 = 119;
            TABLE_X5 = 141;
            PLAYER_X1 = 61;
            PLAYER_X2 = 79;
            PLAYER_Y = Defines.HEIGHT - 52;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;
        }

        /**********************
         * <==220 x 176 ==>*
         **********************/
        if (w == 220 && h == 176) {
            // This landscape size uses 12 and 8 upper-panel parts, instead of 8 and 6, to span the
            // wider screen.
            STATUSBAR_STRING = 22;
            TEXT_DIFF_X = 50;
            TEXT_DIFF_Y = 48;
            PREPARED_TEXT_WIDTH = 150;
            BET_OFFSET = 5;
            MENU_POS_Y = 60;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 75;
            STATUSBAR_ICON_X = 7;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 3;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 7;
            UPPER_PANEL1_PARTS = 12;
            UPPER_PANEL2_PARTS = 8;
            CARD_X1 = 23;
            CARD_X2 = 36;
            CARD_Y = 8;
            TABLE_X1 = 68;
            TABLE_X2 = 85;
            TABLE_X3 = 104;
            TABLE_X4 = 121;
            TABLE_X5 = 139;
            PLAYER_X1 = 76;
            PLAYER_X2 = 90;
            PLAYER_Y = Defines.HEIGHT - 45;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;
        }

        /**********************
         * <==240 x 260 ==>*
         **********************/
        if (w == 240 && h == 260) {
            STATUSBAR_STRING = 22;
            TEXT_DIFF_X = 50;
            TEXT_DIFF_Y = 48;
            PREPARED_TEXT_WIDTH = 150;
            MENU_POS_Y = 90;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 130;
            STATUSBAR_ICON_X = 7;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 33;
            CARD_X2 = 51;
            CARD_Y = 12;
            TABLE_X1 = 68;
            TABLE_X2 = 90;
            TABLE_X3 = 112;
            TABLE_X4 = 135;
            TABLE_X5 = 157;
            PLAYER_X1 = 77;
            PLAYER_X2 = 95;
            PLAYER_Y = Defines.HEIGHT - 52;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;
            MIDDLE_BUTTON_X = 45;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
            // Height of the middle band is HEIGHT - (HEIGHT - 25) - 10 = 15. The band covers 25 to
            // 10 pixels above the bottom, with exclusive ends.
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
        }

        /**********************
         * <==240 x 300 ==>*
         **********************/
        if (w == 240 && h == 300) {
            // Identical to the 240 x 287 block except MENU_POS_Y (120 here, 110 there). Neither
            // assigns PREPARED_TEXT_WIDTH.
            STATUSBAR_STRING = 28;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 55;
            MENU_POS_Y = 120;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 130;
            STATUSBAR_ICON_X = 10;
            STATUSBAR_ICON_Y = 9;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 5;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 44;
            CARD_X2 = 68;
            CARD_Y = 16;
            TABLE_X1 = 49;
            TABLE_X2 = 79;
            TABLE_X3 = 110;
            TABLE_X4 = 141;
            TABLE_X5 = 172;
            PLAYER_X1 = 62;
            PLAYER_X2 = 86;
            PLAYER_Y = Defines.HEIGHT - 69;
            PLAYER_FOTO_X = 6;
            PLAYER_FOTO_Y = 6;
            MIDDLE_BUTTON_X = 45;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
        }

        /**********************
         * <==240 x 287 ==>*
         **********************/
        if (w == 240 && h == 287) {
            STATUSBAR_STRING = 28;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 55;
            MENU_POS_Y = 110;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 130;
            STATUSBAR_ICON_X = 10;
            STATUSBAR_ICON_Y = 9;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 5;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 44;
            CARD_X2 = 68;
            CARD_Y = 16;
            TABLE_X1 = 49;
            TABLE_X2 = 79;
            TABLE_X3 = 110;
            TABLE_X4 = 141;
            TABLE_X5 = 172;
            PLAYER_X1 = 62;
            PLAYER_X2 = 86;
            PLAYER_Y = Defines.HEIGHT - 69;
            PLAYER_FOTO_X = 6;
            PLAYER_FOTO_Y = 6;
            MIDDLE_BUTTON_X = 45;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
        }

        /**********************
         * <==240 x 320 ==>*
         **********************/
        if (w == 240 && h == 320) {
            STATUSBAR_STRING = 28;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 55;
            MENU_POS_Y = 120;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 130;
            STATUSBAR_ICON_X = 10;
            STATUSBAR_ICON_Y = 9;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 44;
            CARD_X2 = 68;
            CARD_Y = 16;
            TABLE_X1 = 49;
            TABLE_X2 = 79;
            TABLE_X3 = 110;
            TABLE_X4 = 141;
            TABLE_X5 = 172;
            PLAYER_X1 = 62;
            PLAYER_X2 = 86;
            PLAYER_Y = Defines.HEIGHT - 69;
            PLAYER_FOTO_X = 6;
            PLAYER_FOTO_Y = 6;
            MIDDLE_BUTTON_X = 65;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 30;
            // Here the band is HEIGHT - (HEIGHT - 30) - 15 = 15 pixels high, starting 30 above the
            // bottom, with MIDDLE_BUTTON_X 65 narrowing it on both sides.
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 15;
        }

        /**********************
         * <==240 x 348 ==>*
         **********************/
        if (w == 240 && h == 348) {
            // Matches the 240 x 320 block except SUBMENU_POS_Y, which is 180 instead of 130.
            STATUSBAR_STRING = 28;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 55;
            MENU_POS_Y = 120;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 180;
            STATUSBAR_ICON_X = 10;
            STATUSBAR_ICON_Y = 9;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 44;
            CARD_X2 = 68;
            CARD_Y = 16;
            TABLE_X1 = 49;
            TABLE_X2 = 79;
            TABLE_X3 = 110;
            TABLE_X4 = 141;
            TABLE_X5 = 172;
            PLAYER_X1 = 62;
            PLAYER_X2 = 86;
            PLAYER_Y = Defines.HEIGHT - 69;
            PLAYER_FOTO_X = 6;
            PLAYER_FOTO_Y = 6;
            MIDDLE_BUTTON_X = 65;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 30;
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 15;
        }

        /**********************
         * <==240 x 400 ==>*
         **********************/
        if (w == 240 && h == 400) {
            // Assigns no SUBMENU_POS_Y, PREPARED_TEXT_WIDTH or MIDDLE_BUTTON values, so those keep
            // whatever they held before.
            STATUSBAR_STRING = 28;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 55;
            MENU_POS_Y = 170;
            LOGO_Y = 20;
            STATUSBAR_ICON_X = 10;
            STATUSBAR_ICON_Y = 9;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 44;
            CARD_X2 = 68;
            CARD_Y = 16;
            TABLE_X1 = 49;
            TABLE_X2 = 79;
            TABLE_X3 = 110;
            TABLE_X4 = 141;
            TABLE_X5 = 172;
            PLAYER_X1 = 62;
            PLAYER_X2 = 86;
            PLAYER_Y = Defines.HEIGHT - 69;
            PLAYER_FOTO_X = 6;
            PLAYER_FOTO_Y = 6;
        }

        /**********************
         * <==240 x 432 ==>*
         **********************/
        if (w == 240 && h == 432) {
            // Only the menu position is assigned for this size. Every other layout field keeps its
            // earlier value.
            MENU_POS_Y = 370;
        }

        /**********************
         * <==320 x 240 ==>*
         **********************/
        if (w == 320 && h == 240) {
            STATUSBAR_STRING = 20;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 70;
            PREPARED_TEXT_WIDTH = 180;
            MENU_POS_Y = 90;
            LOGO_Y = 20;
            SUBMENU_POS_Y = 100;
            STATUSBAR_ICON_X = 8;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 10;
            UPPER_PANEL2_PARTS = 8;
            CARD_X1 = 32;
            CARD_X2 = 50;
            CARD_Y = 12;
            // The 352 x 416 and 360 x 480 blocks below reuse these same card, table, player and
            // middle-button values.
            TABLE_X1 = 108;
            TABLE_X2 = 131;
            TABLE_X3 = 153;
            TABLE_X4 = 175;
            TABLE_X5 = 198;
            PLAYER_X1 = 117;
            PLAYER_X2 = 135;
            PLAYER_Y = Defines.HEIGHT - 52;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;
            MIDDLE_BUTTON_X = 45;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
        }

        /**********************
         * <==352 x 416 ==>*
         **********************/
        if (w == 352 && h == 416) {
            STATUSBAR_STRING = 30;
            TEXT_DIFF_X = 65;
            TEXT_DIFF_Y = 55;
            PREPARED_TEXT_WIDTH = 300;
            MENU_POS_Y = 90;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 100;
            STATUSBAR_ICON_X = 8;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 32;
            CARD_X2 = 50;
            CARD_Y = 12;
            TABLE_X1 = 108;
            TABLE_X2 = 131;
            TABLE_X3 = 153;
            TABLE_X4 = 175;
            TABLE_X5 = 198;
            PLAYER_X1 = 117;
            PLAYER_X2 = 135;
            PLAYER_Y = Defines.HEIGHT - 52;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;
            MIDDLE_BUTTON_X = 45;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
        }

        /**********************
         * <==320 x 480 ==>*
         **********************/
        if (w == 320 && h == 480) {
            STATUSBAR_STRING = 35;
            TEXT_DIFF_X = 100;
            TEXT_DIFF_Y = 80;
            PREPARED_TEXT_WIDTH = 300;
            MENU_POS_Y = 180;
            LOGO_Y = 20;
            SUBMENU_POS_Y = 200;
            STATUSBAR_ICON_X = 12;
            STATUSBAR_ICON_Y = 11;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 59;
            CARD_X2 = 91;
            CARD_Y = 22;
            TABLE_X1 = 66;
            TABLE_X2 = 106;
            TABLE_X3 = 148;
            TABLE_X4 = 189;
            TABLE_X5 = 229;
            PLAYER_X1 = 83;
            PLAYER_X2 = 115;
            PLAYER_Y = Defines.HEIGHT - 92;
            PLAYER_FOTO_X = 5;
            PLAYER_FOTO_Y = 6;
            MIDDLE_BUTTON_X = 85;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 40;
            // This formula does not use MIDDLE_BUTTON_Y: it gives 45 - 20 = 25. The band therefore
            // runs from 40 to 15 pixels above the bottom.
            MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 20;

        }

        /**********************
         * <==360 x 480 ==>*
         **********************/
        if (w == 360 && h == 480) {
            STATUSBAR_STRING = 30;
            TEXT_DIFF_X = 100;
            TEXT_DIFF_Y = 80;
            PREPARED_TEXT_WIDTH = 300;
            MENU_POS_Y = 90;
            LOGO_Y = 10;
            SUBMENU_POS_Y = 100;
            STATUSBAR_ICON_X = 8;
            STATUSBAR_ICON_Y = 7;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 5;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 32;
            CARD_X2 = 50;
            CARD_Y = 12;
            TABLE_X1 = 108;
            TABLE_X2 = 131;
            TABLE_X3 = 153;
            TABLE_X4 = 175;
            TABLE_X5 = 198;
            PLAYER_X1 = 117;
            PLAYER_X2 = 135;
            PLAYER_Y = Defines.HEIGHT - 52;
            PLAYER_FOTO_X = 3;
            PLAYER_FOTO_Y = 3;
            MIDDLE_BUTTON_X = 45;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 25;
            MIDDLE_BUTTON_H = Defines.HEIGHT - MIDDLE_BUTTON_Y - 10;
        }

        /**********************
         * <==360 x 640 ==>*
         **********************/
        if (w == 360 && h == 640) {
            STATUSBAR_STRING = 40;
            TEXT_DIFF_X = 100;
            TEXT_DIFF_Y = 100;
            PREPARED_TEXT_WIDTH = 290;
            MENU_POS_Y = 250;
            LOGO_Y = 60;
            SUBMENU_POS_Y = 280;
            STATUSBAR_ICON_X = 14;
            STATUSBAR_ICON_Y = 14;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 8;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 66;
            CARD_X2 = 103;
            CARD_Y = 24;
            TABLE_X1 = 74;
            TABLE_X2 = 120;
            TABLE_X3 = 166;
            TABLE_X4 = 212;
            TABLE_X5 = 258;
            PLAYER_X1 = 92;
            PLAYER_X2 = 129;
            PLAYER_Y = Defines.HEIGHT - 104;
            PLAYER_FOTO_X = 7;
            PLAYER_FOTO_Y = 7;
            MIDDLE_BUTTON_X = 95;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 45;
            // The height is 45 - 20 = 25. With MIDDLE_BUTTON_Y at HEIGHT - 45, the band ends 20
            // pixels above the bottom.
            MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 20;
        }

        /**********************
         * <==480 x 640 ==>*
         **********************/
        if (w == 480 && h == 640) {
            STATUSBAR_STRING = 50;
            TEXT_DIFF_X = 140;
            TEXT_DIFF_Y = 120;
            PREPARED_TEXT_WIDTH = 380;
            MENU_POS_Y = 250;
            LOGO_Y = 40;
            SUBMENU_POS_Y = 280;
            STATUSBAR_ICON_X = 20;
            STATUSBAR_ICON_Y = 19;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 8;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 88;
            CARD_X2 = 136;
            CARD_Y = 32;
            TABLE_X1 = 98;
            TABLE_X2 = 160;
            TABLE_X3 = 220;
            TABLE_X4 = 282;
            TABLE_X5 = 343;
            PLAYER_X1 = 123;
            PLAYER_X2 = 172;
            PLAYER_Y = Defines.HEIGHT - 137;
            PLAYER_FOTO_X = 7;
            PLAYER_FOTO_Y = 7;
            MIDDLE_BUTTON_X = 125;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 65;
            // The height is 45 - 10 = 35. Starting 65 above the bottom, the band ends 30 pixels
            // above it. The 480 x 696 block repeats every value of this one.
            MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 10;
        }

        /**********************
         * <==480 x 696 ==>*
         **********************/
        if (w == 480 && h == 696) {
            STATUSBAR_STRING = 50;
            TEXT_DIFF_X = 140;
            TEXT_DIFF_Y = 120;
            PREPARED_TEXT_WIDTH = 380;
            MENU_POS_Y = 250;
            LOGO_Y = 40;
            SUBMENU_POS_Y = 280;
            STATUSBAR_ICON_X = 20;
            STATUSBAR_ICON_Y = 19;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 8;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 88;
            CARD_X2 = 136;
            CARD_Y = 32;
            TABLE_X1 = 98;
            TABLE_X2 = 160;
            TABLE_X3 = 220;
            TABLE_X4 = 282;
            TABLE_X5 = 343;
            PLAYER_X1 = 123;
            PLAYER_X2 = 172;
            PLAYER_Y = Defines.HEIGHT - 137;
            PLAYER_FOTO_X = 7;
            PLAYER_FOTO_Y = 7;
            MIDDLE_BUTTON_X = 125;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 65;
            MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 10;
        }

        /**********************
         * <==480 x 800 ==>*
         **********************/
        if (w == 480 && h == 800) {
            STATUSBAR_STRING = 50;
            TEXT_DIFF_X = 140;
            TEXT_DIFF_Y = 120;
            PREPARED_TEXT_WIDTH = 380;
            // Same as 480 x 640 except MENU_POS_Y and SUBMENU_POS_Y, which are both 350. The 480 x
            // 854 block repeats these values.
            MENU_POS_Y = 350;
            LOGO_Y = 40;
            SUBMENU_POS_Y = 350;
            STATUSBAR_ICON_X = 20;
            STATUSBAR_ICON_Y = 19;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 8;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 88;
            CARD_X2 = 136;
            CARD_Y = 32;
            TABLE_X1 = 98;
            TABLE_X2 = 160;
            TABLE_X3 = 220;
            TABLE_X4 = 282;
            TABLE_X5 = 343;
            PLAYER_X1 = 123;
            PLAYER_X2 = 172;
            PLAYER_Y = Defines.HEIGHT - 137;
            PLAYER_FOTO_X = 7;
            PLAYER_FOTO_Y = 7;
            MIDDLE_BUTTON_X = 125;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 65;
            MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 10;
        }

        /**********************
         * <==480 x 854 ==>*
         **********************/
        if (w == 480 && h == 854) {
            STATUSBAR_STRING = 50;
            TEXT_DIFF_X = 140;
            TEXT_DIFF_Y = 120;
            PREPARED_TEXT_WIDTH = 380;
            MENU_POS_Y = 350;
            LOGO_Y = 40;
            SUBMENU_POS_Y = 350;
            STATUSBAR_ICON_X = 20;
            STATUSBAR_ICON_Y = 19;
            MENU_BUTTONS_OFFSET = 5;
            BET_OFFSET = 8;
            NAMES_OFFSET = 2;
            DOWN_PLAYERS_OFFSET = 0;
            UPPER_PANEL1_PARTS = 8;
            UPPER_PANEL2_PARTS = 6;
            CARD_X1 = 88;
            CARD_X2 = 136;
            CARD_Y = 32;
            TABLE_X1 = 98;
            TABLE_X2 = 160;
            TABLE_X3 = 220;
            TABLE_X4 = 282;
            TABLE_X5 = 343;
            PLAYER_X1 = 123;
            PLAYER_X2 = 172;
            PLAYER_Y = Defines.HEIGHT - 137;
            PLAYER_FOTO_X = 7;
            PLAYER_FOTO_Y = 7;
            MIDDLE_BUTTON_X = 125;
            MIDDLE_BUTTON_Y = Defines.HEIGHT - 65;
            MIDDLE_BUTTON_H = Defines.HEIGHT - (Defines.HEIGHT - 45) - 10;
        }
    }
}
