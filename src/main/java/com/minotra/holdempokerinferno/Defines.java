package com.minotra.holdempokerinferno;

/**
 * Screen size that MainCanvas.setVariables sets and every screen reads.
 */
public class Defines {

	public static int WIDTH;
	public static int HEIGHT;
}
