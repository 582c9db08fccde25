/*
 * Steps through the start-up sequence: a music on/off prompt, a company logo shown for a delay, a
 * splash background, and then the main menu. At the end a new ScreenMenu replaces this screen in
 * MainCanvas. The prompt waits for a soft key, while the logo and splash stages advance when their
 * delay runs out in update or when fire is pressed. Pointer releases are turned into the same key
 * flags, and the music choice is saved through Settings.
 */
package com.minotra.holdempokerinferno;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScreenSplash implements IScreen {

	Canvas canvas;
	int mode;

	final static int MODE_SOUNDS_SETUP = 0;
	final static int MODE_COMPANY_LOGO = 1;
	final static int MODE_SPLASH = 3;
	final static int MODE_TEST = 4;

	long modeDelay;
	int testicek = 0;
	String sMusic ;
	/**
	 * Sets the shared Resources.imgBackground to null. The MODE_SOUNDS_SETUP paint and nextMode
	 * each load the image they need.
	 */
	ScreenSplash(Canvas canvasObj) {
		canvas = canvasObj;
		mode = MODE_SOUNDS_SETUP;
		Resources.imgBackground = null;
		System.out.println("screenSplash");
		sMusic = X.texts.getHashedString("MUSIC").toUpperCase();
	
	}
	
	public int getActualMode() {
		return mode;
	}
	public String getActualModeName(){
		return "Screen splash";
	}

	public void invokeGameMenu() {
	}


	public void update(long tick) {
		switch (mode) {

		case MODE_COMPANY_LOGO:
		case MODE_SPLASH:
			// Each call reduces modeDelay by tick. Once it is no longer positive, nextMode runs
			// and control falls through to the repaint. For example, 3000 with ticks of 100
			// advances on the 31st call.
			if (modeDelay > 0) {
				modeDelay -= tick;
				break;
			}
			nextMode();
		default:
			canvas.repaint();
			canvas.serviceRepaints();
			break;
		}

	}

	public void keyReleased(int keyCode) {
		canvas.repaint();
		canvas.serviceRepaints();
	}

	/**
	 * Sets the sound manager to match Settings.bMusic and ignores any exception this raises.
	 */
	public void setMusic() {
		try {
			if (Settings.bMusic) {

				X.soundManager.Stop();
				X.soundManager.SetSoundOn(true);
				X.soundManager.Play(X.MUSIC_MENU_ID, -1);
				
			} else {
				X.soundManager.SetSoundOn(false);
				X.soundManager.Stop();
				
			}
		} catch (Exception e) {
			
			
		}
	}

	private void nextMode() {
		switch (mode) {

		case MODE_SOUNDS_SETUP:
			Settings.saveSettings();
			Resources.imgBackground = Common.createImage("/inl.png");
			// The logo stays up until update has counted this delay down.
			modeDelay = 3000;
			mode = MODE_COMPANY_LOGO;
			canvas.repaint();
			canvas.serviceRepaints();
			break;
		case MODE_COMPANY_LOGO:
			Resources.imgBackground = Common.createImage("/bg.png");
			// A zero delay means the splash moves on to the menu at the next update.
			modeDelay = 0;
			mode = MODE_SPLASH;
			canvas.repaint();
			canvas.serviceRepaints();
			break;
		case MODE_SPLASH:
			// The menu screen becomes activeScreen, and this screen's MainCanvas reference is
			// dropped.
			MainCanvas.scrMenu = new ScreenMenu(canvas);
			MainCanvas.activeScreen = MainCanvas.scrMenu;
			MainCanvas.scrSplash = null;
			canvas.repaint();
			canvas.serviceRepaints();

			break;
		}

	}

	

	public void keyPressed(int keyCode) {

		canvas.repaint();
		canvas.serviceRepaints();
		switch (mode) {
		case MODE_SOUNDS_SETUP:

			// The left soft key turns music on and the right turns it off. Either key saves the
			// choice and leaves the prompt.
			if (Keys.key_fn1) {
				Settings.bMusic = true;
				Settings.saveSettings();
				X.soundManager.SetSoundOn(true);
				nextMode();
			}
			else if(Keys.key_fn2){
				Settings.bMusic = false;
				Settings.saveSettings();
				X.soundManager.SetSoundOn(false);
				nextMode();
			}
			break;

		case MODE_COMPANY_LOGO:
			
		case MODE_SPLASH:
			

			
			if (Keys.key_fire) {
				nextMode();
			}
			break;

		
		
		}
	}

	public void paint(Graphics g) {

		switch (mode) {

		case MODE_COMPANY_LOGO:
		case MODE_SPLASH:

			g.setColor(0x0);
			g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
			Resources.paintBackground(g);
			
			break;
		case MODE_TEST:
			g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
			g.setColor(0xff0000);
			g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
			
			break;
		case MODE_SOUNDS_SETUP:
			g.setClip(0, 0, Defines.WIDTH, Defines.HEIGHT);
			// A new prompt image is created on every paint of this mode and becomes the shared
			// background.
			Resources.imgBackground = Common.createImage("/s.png");
			Resources.paintBackground(g);
			Resources.paintStatusBar(g, 0);
			Fonts.drawStr(sMusic, (Defines.WIDTH - Fonts.strWidth(sMusic)) / 2,
					Defines.HEIGHT - Resources.STATUSBAR_STRING, g);
			break;
		}
	}

	public void pointerPressed(int x, int y) {
	}

	public void pointerReleased(int x, int y) {
		System.out.println("pustame tlacitko");
		switch (mode) {
		case MODE_SOUNDS_SETUP:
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
			break;

		case MODE_COMPANY_LOGO:
		case MODE_SPLASH:
			// Any release on the logo or splash acts as fire and skips to the next stage.
			Keys.key_fire = true;
			keyPressed(23);
			Keys.key_fire = false;
			break;
		}
	}
	
}
