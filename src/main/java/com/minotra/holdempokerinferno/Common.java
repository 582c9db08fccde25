package com.minotra.holdempokerinferno;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Random numbers and loading of the images for the current screen size.
 */
public class Common {

	private static Random rnd = new Random();

	/**
	 * Uniform in 0..n-1.
	 */
	public static int getRandomUInt(int n) {
		return rnd.nextInt(n);
	}

	/**
	 * Loads MainCanvas.strPrefix + name, or gives null when it can't.
	 */
	public static Image createImage(String name) {
		try {
			return Image.createImage(MainCanvas.strPrefix + name);
		} catch (Exception e) {
			System.out.println("Image not loaded: " + MainCanvas.strPrefix + name);
			return null;
		}
	}

	/**
	 * A sprite over the image, cut into cols by rows frames.
	 */
	public static Sprite createSprite(String name, int cols, int rows) {
		Image img = createImage(name);
		return new Sprite(img, img.getWidth() / cols, img.getHeight() / rows);
	}
}
