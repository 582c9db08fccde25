/*
 * Runs the main menu as a small state machine: update, keyPressed and the pointer handlers change
 * mode, and paint draws the current mode. The first update loads menu resources and starts or
 * stops the menu music, then shows the menu list. Picking a row opens the instructions, the about
 * panel or a new-game warning, or continues a game, and the right soft key asks for confirmation
 * before quitting. Pointer input is turned into the same key flags and passed to keyPressed, so
 * key and touch input follow one set of rules. Leaving for a game releases menu resources and
 * makes a new ScreenGame the MainCanvas.activeScreen.
 */
package com.minotra.holdempokerinferno;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScreenMenu implements IScreen {

	/**
	 * Shared by all instances and filled by loadMenuStrings. The order NEW_GAME, CONTINUE,
	 * INSTRUCTIONS, ABOUT is what paintMenu relies on when it skips index 1.
	 */
	private static String[] menuStrings = new String[4];
	private static String sBack, sOK;
	private static String sName, sVersion;
	private static String sQuit;

	final int MODE_LOADING_RES = 0;
	final int MODE_MENU = 1;
	final int MODE_INSTRUCTIONS = 2;
	final int MODE_ABOUT = 3;
	final int MODE_QUIT = 4;
	final int MODE_NEW_GAME = 5;

	/**
	 * Row index of each item, compared against iSelectedItem. The constructor renumbers these when
	 * state.canLoad() is false, so the list closes up without the continue row.
	 */
	int MENUITEM_NEWGAME = 0;
	int MENUITEM_LOAD_GAME = 1;
	int MENUITEM_INSTRUCTIONS = 2;
	int MENUITEM_ABOUT = 3;
	/**
	 * Index of the highlighted row, or -1 when no row is highlighted. -1 matches no item, so a
	 * fire with it does nothing.
	 */
	int iSelectedItem = -1;

	Canvas canvas;
	int mode;

	public ScreenMenu(Canvas _canvas) {
		System.out.println("screenMENU");
		canvas = _canvas;
		loadMenuStrings();
		// With state.canLoad() false the menu has three rows: instructions moves to row 1 and
		// about to row 2. Load-game gets -10, an index that no row can reach.
		if (state.canLoad() == false) {
			MENUITEM_NEWGAME = 0;
			MENUITEM_LOAD_GAME = -10;
			MENUITEM_INSTRUCTIONS = 1;
			MENUITEM_ABOUT = 2;

		}
		// Starting in MODE_LOADING_RES makes the first update load the resources before the menu
		// is drawn.
		mode = MODE_LOADING_RES;
		iSelectedItem = 0;

	}

	private void loadMenuStrings() {
		menuStrings[0] = X.texts.getHashedString("NEW_GAME").toUpperCase();
		menuStrings[1] = X.texts.getHashedString("CONTINUE").toUpperCase();
		menuStrings[2] = X.texts.getHashedString("INSTRUCTIONS").toUpperCase();
		menuStrings[3] = X.texts.getHashedString("ABOUT").toUpperCase();

		sBack = X.texts.getHashedString("BACK").toUpperCase();
		sOK = X.texts.getHashedString("OK").toUpperCase();
		sName = X.texts.getHashedString("NAME").toUpperCase();
		sVersion = X.texts.getHashedString("VERSION").toUpperCase();
		sQuit = X.texts.getHashedString("REALY_QUIT").toUpperCase();
	}

	public int getActualMode() {
		return mode;
	}

	public String getActualModeName() {
		return "Screen menu";
	}

	public void update(long tick) {
		switch (mode) {

		// Runs once: it loads the menu resources, sets the sound manager to match Settings.bMusic,
		// then moves to MODE_MENU.
		case MODE_LOADING_RES:
			Resources.loadMenuResources();
			// sound here
			if (Settings.bMusic) {
				X.soundManager.Stop();
				X.soundManager.SetSoundOn(true);
				X.soundManager.Play(X.MUSIC_MENU_ID, -1);
			} else {
				X.soundManager.Stop();
				X.soundManager.SetSoundOn(false);
			}
			mode = MODE_MENU;
			break;
		case MODE_NEW_GAME:
			// When state.canLoad() is false, paint draws nothing for this mode and the next update
			// starts the game at once. The warning is therefore only seen while state.canLoad() is
			// true.
			if (state.canLoad() == false) {
				startNewGame();
			}
		}

		// Every update ends with a repaint that serviceRepaints completes before returning, so the
		// current mode is drawn on each tick.
		canvas.repaint();
		canvas.serviceRepaints();
	}

	public void keyReleased(int keyCode) {
		switch (mode) {
		default:
			break;
		}
	}

	public void keyPressed(int keyCode) {
		
		int ikeysCount;
		switch (mode) {
		default:
			break;
		case MODE_INSTRUCTIONS:
		case MODE_ABOUT:

			// Fire returns to the menu, but the scroll checks below still run for the same key
			// state.
			if (Keys.key_fire) {
				mode = MODE_MENU;
			}
			if (Keys.key_right || Keys.key_down || Keys.key_fn2 || Keys.key_num6 || Keys.key_num8) {

				// Scrolling is clamped to 0..Resources.iEndLine. For example, with iEndLine 5 and
				// the start line at 5, one more down press makes it 6, which is reset to 5.
				if (++Resources.iTextStartLine > Resources.iEndLine) {
					Resources.iTextStartLine = Resources.iEndLine;
				}

			}
			if (Keys.key_left || Keys.key_up || Keys.key_fn1 || Keys.key_num4 || Keys.key_num2) {
				if (--Resources.iTextStartLine < 0) {
					Resources.iTextStartLine = 0;
				}
			}

			break;
		case MODE_NEW_GAME:
			if (Keys.key_fn2) {
				// Confirming the warning leaves for a new game. The return skips the final
				// repaint, because startNewGame has already replaced the active screen.
				Resources.releaseMenuResources();
				startNewGame();

				return;
			}
			if (Keys.key_fn1) {
				mode = MODE_MENU;

				return;
			}
			break;
		case MODE_MENU:
			// ikeysCount is the highest row index, not a count: 3 with four rows and 2 with three.
			if (state.canLoad()) {
				ikeysCount = 3;
			} else {
				ikeysCount = 2;

			}
			
			// The right soft key asks for quit confirmation. The left soft key toggles the music,
			// saves the setting at once, and restarts or stops the menu tune.
			if (Keys.key_fn2) {
				mode = MODE_QUIT;
				return;
			}
			if (Keys.key_fn1) {
				Settings.bMusic = !Settings.bMusic;
				Settings.saveSettings();
				if (Settings.bMusic) {
					X.soundManager.Stop();
					X.soundManager.SetSoundOn(true);
					X.soundManager.Play(X.MUSIC_MENU_ID, -1);
				} else {
					X.soundManager.Stop();
					X.soundManager.SetSoundOn(false);
				}
				return;
			}

			// Up and left wrap from the first row to the last, so 0 becomes ikeysCount (3 or 2).
			// Down and right wrap the last row back to 0.
			if (Keys.key_left || Keys.key_up || Keys.key_num4 || Keys.key_num2) {

				if ((iSelectedItem - 1) < 0) {
					iSelectedItem = ikeysCount;
				} else {
					iSelectedItem--;
				}

			}

			if (Keys.key_right || Keys.key_down || Keys.key_num6 || Keys.key_num8) {
				if ((iSelectedItem + 1) > ikeysCount) {
					iSelectedItem = 0;
				} else {
					iSelectedItem++;
				}
			}

			// The checks run in a fixed order. The load-game branch may rewrite iSelectedItem to
			// MENUITEM_NEWGAME, so the new-game check after it then handles the press.
			if (Keys.key_fire) {
				if (iSelectedItem == MENUITEM_INSTRUCTIONS) {
					Resources.prepareText(X.texts.getHashedString("INSTRUCTION_TEXT").toUpperCase());
					mode = MODE_INSTRUCTIONS;
					return;
				}

				if (iSelectedItem == MENUITEM_ABOUT) {
					mode = MODE_ABOUT;
					return;
				}
				if (iSelectedItem == MENUITEM_LOAD_GAME) {
					if (state.canLoad()) {
						Resources.releaseMenuResources();
						// false is passed here and true in startNewGame. That flag is the only
						// difference this screen makes between continuing and starting fresh.
						MainCanvas.scrGame = new ScreenGame(canvas, false);
						MainCanvas.activeScreen = MainCanvas.scrGame;
						// Clearing MainCanvas.scrMenu drops the reference to this screen once the
						// game screen is active.
						MainCanvas.scrMenu = null;
						return;
					} else {
						iSelectedItem = MENUITEM_NEWGAME;
					}

				}
				// The warning text is loaded into Resources before the mode switch, so
				// paintNewGame has it to draw.
				if (iSelectedItem == MENUITEM_NEWGAME) {
					Resources.prepareText(X.texts.getHashedString("NEW_GAME_WARN")
							.toUpperCase());
					mode = MODE_NEW_GAME;
					return;
				}

			}

			break;

		case MODE_QUIT:
			if (Keys.key_fn2) {
				Resources.releaseMenuResources();
				X.quitApp();
				return;
			}
			if (Keys.key_fn1) {
				mode = MODE_MENU;
				return;
			}
			break;
		}

		canvas.repaint();
		canvas.serviceRepaints();

	}

	/**
	 * Reached from the warning's confirm key and also directly from update when state.canLoad() is
	 * false. It hands control to a ScreenGame built with true.
	 */
	public void startNewGame() {
		Resources.releaseMenuResources();
		MainCanvas.scrGame = new ScreenGame(canvas, true);
		MainCanvas.activeScreen = MainCanvas.scrGame;
		MainCanvas.scrMenu = null;
	}

	/**
	 * MODE_NEW_GAME draws nothing when state.canLoad() is false, because update then leaves for
	 * the game on its next call.
	 */
	public void paint(Graphics g) {
		switch (mode) {
		case MODE_MENU:
			paintMenu(g);
			break;
		case MODE_QUIT:
			paintQuit(g);

			break;
		case MODE_LOADING_RES:
			Resources.paintBackground(g);
			break;
		case MODE_INSTRUCTIONS:
			paintInstructions(g);
			break;
		case MODE_ABOUT:
			paintAbout(g);
			break;
		case MODE_NEW_GAME:
			if (state.canLoad()) {
				paintNewGame(g);

			}

		}
	}

	public void paintQuit(Graphics g) {
		Resources.paintStatusBar(g, 7);
		Resources.paintMenuBG(10, 3, sQuit, g);
	}

	public void paintNewGame(Graphics g) {
		Resources.paintStatusBar(g, 7);
		// Reuses the NEW GAME label as the panel title above the warning text prepared in
		// keyPressed.
		Resources.paintMenuBG(15, 8, menuStrings[0], g);
		Resources.paintTextIntoTable(15, 10, g);
	}

	public void paintInstructions(Graphics g) {
		Resources.paintStatusBar(g, 5);
		Resources.paintMenuBG(15, 13, menuStrings[2], g);
		Resources.paintTextIntoTable(15, 13, g);
		Fonts.drawStr(sBack, (Defines.WIDTH - Fonts.strWidth(sBack)) / 2,
				Defines.HEIGHT - Resources.STATUSBAR_STRING, g);
	}

	public void paintAbout(Graphics g) {
		Resources.paintStatusBar(g, 5);
		Resources.paintMenuBG(15, 15, menuStrings[3], g);
		// The panel is 15 info-bar heights tall and centred. The name and version lines sit two
		// and one font heights above its bottom edge, raised further by STATUSBAR_ICON_Y.
		int iHeight = Resources.iInfoBarH * 15;
		g.drawImage(Resources.imgInlLogo, (Defines.WIDTH - Resources.iInlLogoW) / 2,
				(Defines.HEIGHT - Resources.iInlLogoH) / 2, 0);
		// The name and version come from the MIDlet-Name and MIDlet-Version properties of the MIDP
		// application descriptor.
		String name = new StringBuilder(sName).append(": ")
				.append(X.singleton.getAppProperty("MIDlet-Name")).toString().toUpperCase();
		String version = new StringBuilder(sVersion).append(": ")
				.append(X.singleton.getAppProperty("MIDlet-Version")).toString()
				.toUpperCase();
		Fonts.drawStr(
				name,
				(Defines.WIDTH - Fonts.strWidth(name)) / 2,
				(Defines.HEIGHT - iHeight) / 2 + iHeight - Resources.iFont1H * 2
						- Resources.STATUSBAR_ICON_Y, g);
		Fonts.drawStr(
				version,
				(Defines.WIDTH - Fonts.strWidth(version)) / 2,
				(Defines.HEIGHT - iHeight) / 2 + iHeight - Resources.iFont1H
						- Resources.STATUSBAR_ICON_Y, g);
		Fonts.drawStr(sBack, (Defines.WIDTH - Fonts.strWidth(sBack)) / 2,
				Defines.HEIGHT - Resources.STATUSBAR_STRING, g);
	}

	public void paintMenu(Graphics g) {
		int iButtonsCount;
		int iButtonX;
		int iButtonY;
		int iTextX;

		Resources.paintBackground(g);
		g.drawImage(Resources.imgPokerLogo,
				(Defines.WIDTH - Resources.iPokerLogoW) / 2, Resources.LOGO_Y, 0);
		// The status-bar variant depends on Settings.bMusic, which the left soft key toggles in
		// MODE_MENU.
		if (Settings.bMusic) {
			Resources.paintStatusBar(g, 6);
		} else {
			Resources.paintStatusBar(g, 1);
		}
		Fonts.drawStr(sOK, (Defines.WIDTH - Fonts.strWidth(sOK)) / 2, Defines.HEIGHT
				- Resources.STATUSBAR_STRING, g);

		// Centres a row that is eight iMenuButtonOffW wide, the same 8 that is passed to
		// paintBorder below.
		iButtonX = (Defines.WIDTH - Resources.iMenuButtonOffW * 8) / 2;
		iButtonsCount = 4;
		if (state.canLoad() == false) {

			iButtonsCount--;

		}

		// Row i sits at MENU_POS_Y plus i times (button height plus gap). The selected row differs
		// only in the second argument to paintBorder.
		for (int i = 0; i < iButtonsCount; i++) {
			if (i == iSelectedItem) {
				Resources
						.paintBorder(
								1,
								true,
								8,
								iButtonX,
								Resources.MENU_POS_Y
										+ (Resources.iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET) * i,
								g);
			} else {
				Resources
						.paintBorder(
								1,
								false,
								8,
								iButtonX,
								Resources.MENU_POS_Y
										+ (Resources.iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET) * i,
								g);
			}
			// Centres the text vertically inside the button: for example, a 20-pixel button and a
			// 12-pixel font give a 4-pixel offset.
			iButtonY = Resources.MENU_POS_Y
					+ (Resources.iMenuButtonOffH + Resources.MENU_BUTTONS_OFFSET) * i
					+ (Resources.iMenuButtonOffH - Resources.iFont1H) / 2;
			// without a saved game the "continue" item is skipped
			if (!state.canLoad() && i > 0) {
				// Here row i shows menuStrings[i + 1], so row 1 reads INSTRUCTIONS and row 2 reads
				// ABOUT, matching the renumbered MENUITEM values.
				iTextX = (Defines.WIDTH - Fonts.strWidth(menuStrings[i + 1])) / 2;
				Fonts.drawStr(menuStrings[i + 1], iTextX, iButtonY, g);
			} else {
				iTextX = (Defines.WIDTH - Fonts.strWidth(menuStrings[i])) / 2;
				Fonts.drawStr(menuStrings[i], iTextX, iButtonY, g);
			}
		}

	}

	public void invokeGameMenu() {
		X.soundManager.Stop();
	}

	/**
	 * MODE_LOADING_RES ignores the pointer.
	 */
	public void pointerPressed(int x, int y) {
		switch (mode) {
		case MODE_INSTRUCTIONS:
		case MODE_ABOUT:
			pointerPressedAbout(x, y);
			break;
		case MODE_MENU:
		case MODE_QUIT:
		case MODE_NEW_GAME:
			pointerPressedMenu(x, y);
			break;
		}

	}

	public void pointerPressedAbout(int x, int y) {
		if (Resources.isMiddleButton(x, y)) {
			Keys.key_fire = true;
			keyPressed(Keys.iEnterKey);
			Keys.key_fire = false;
			// No row stays selected, so the release back in the menu fires nothing.
			iSelectedItem = -1;
		}
		// Each touch zone sets its key flag only for the duration of a synthetic keyPressed call,
		// then clears it so later key handling does not see it.
		if (Resources.isInLeftButton(x, y)) {
			Keys.key_fn1 = true;
			keyPressed(Keys.iLeftKey);
			Keys.key_fn1 = false;

		}
		if (Resources.isInRightButton(x, y)) {
			Keys.key_fn2 = true;
			keyPressed(Keys.iRightKey);
			Keys.key_fn2 = false;
		}
	}

	public void pointerPressedMenu(int x, int y) {
		// Translates the 1-based row from whichMenuButton into an item index. With three rows, row
		// 4 and any other value leave no row selected. A press only highlights a row; the item
		// fires on pointerReleased.
		int buttonPressed = Resources.whichMenuButton(x, y);
		switch (buttonPressed) {
		case 1:
			iSelectedItem = MENUITEM_NEWGAME;
			break;
		case 2:
			if (state.canLoad() == true) {
				iSelectedItem = MENUITEM_LOAD_GAME;
			} else {
				iSelectedItem = MENUITEM_INSTRUCTIONS;
			}
			break;
		case 3:
			if (state.canLoad() == true) {
				iSelectedItem = MENUITEM_INSTRUCTIONS;
			} else {
				iSelectedItem = MENUITEM_ABOUT;
			}
			break;
		case 4:
			if (state.canLoad() == true) {
				iSelectedItem = MENUITEM_ABOUT;
			} else {
				iSelectedItem = -1;
			}
			break;
		default:
			iSelectedItem = -1;
			break;
		}
		// ak sme tu tak potom skontrolujme ci sme nestlacili lave alebo prave
		// tlacitko
		if (Resources.isInLeftButton(x, y)) {
			Keys.key_fn1 = true;
			keyPressed(Keys.iLeftKey);
			Keys.key_fn1 = false;
		}
		if (Resources.isInRightButton(x, y)) {
			Keys.key_fn2 = true;
			keyPressed(Keys.iRightKey);
			Keys.key_fn2 = false;
		}

		canvas.repaint();
		canvas.serviceRepaints();
	}

	
	/**
	 * Only the menu reacts to a release: it fires whatever pointerPressedMenu selected, then
	 * clears the selection so a stray release fires nothing.
	 */
	public void pointerReleased(int x, int y) {
		
		if (mode == MODE_MENU) {
			Keys.key_fire = true;
			keyPressed( Keys.iEnterKey);
			Keys.key_fire = false;
			iSelectedItem = -1;
		}
	}

}
