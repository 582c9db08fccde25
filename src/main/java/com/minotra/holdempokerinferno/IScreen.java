package com.minotra.holdempokerinferno;

import javax.microedition.lcdui.Graphics;

/**
 * One screen of the game. MainCanvas passes the loop's updates, painting, keys and touches to the
 * active screen.
 */
interface IScreen {

	void update(long tick);

	void paint(Graphics g);

	void keyPressed(int keyCode);

	void keyReleased(int keyCode);

	void pointerPressed(int x, int y);

	void pointerReleased(int x, int y);

	void invokeGameMenu();

	int getActualMode();

	String getActualModeName();
}
