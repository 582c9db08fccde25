package com.minotra.holdempokerinferno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's headless host with memory RMS and the README's device and
 * suite descriptors. The game loop's thread is stopped once the canvas exists, and the tests
 * drive update, keys and touches themselves, one step at a time.
 */
final class Emu {

	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, FIRE = 12, UP = 9, DOWN = 15, LEFT = 11, RIGHT = 13;
	static final String JAD = "src/main/resources/holdem/holdem.jad";

	static void start() throws Exception {
		start(JAD);
	}

	static void start(String jad) throws Exception {
		ScreenGame.DEFAULT_WAIT_TIME = 0;
		// A fixed seed makes the deal and the computer players' moves the same on every run.
		Field rnd = Common.class.getDeclaredField("rnd");
		rnd.setAccessible(true);
		rnd.set(null, new Random(Long.getLong("seed", 7)));
		Headless.main(new String[] { "--device", "holdem/device.xml", "--appclassloader", "system",
				"com.minotra.holdempokerinferno.X", "--propertiesjad", jad });
		long end = System.currentTimeMillis() + 20000;
		while (MainCanvas.activeScreen == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertTrue("the canvas started", MainCanvas.activeScreen != null);
		Thread loop = MainCanvas.mainThread;
		MainCanvas.mainThread = null;
		loop.join();
	}

	/** Passes the music prompt with the given soft key and skips the logo to the main menu. */
	static ScreenMenu toMenu(int softKey) {
		press(softKey);
		press(FIRE);
		update(3);
		return (ScreenMenu) MainCanvas.activeScreen;
	}

	/** The betting streets (game_mode 0 to 3) that updates of the game screen have met. */
	static boolean[] streets = new boolean[5];

	static void update(int n) {
		for (int i = 0; i < n; i++) {
			MainCanvas.activeScreen.update(40);
			if (MainCanvas.activeScreen instanceof ScreenGame) {
				streets[Game.game_mode] = true;
			}
		}
	}

	static void press(int keyCode) {
		X.game.keyPressed(keyCode);
		X.game.keyReleased(keyCode);
	}

	static void touch(int x, int y) {
		X.game.pointerPressed(x, y);
		X.game.pointerReleased(x, y);
	}

	static int mode() {
		return MainCanvas.activeScreen.getActualMode();
	}

	/** Steps the game until its mode is one of modes, failing after max updates. */
	static void until(int max, int... modes) {
		for (int i = 0; i < max; i++) {
			for (int m : modes) {
				if (MainCanvas.activeScreen instanceof ScreenGame && ScreenGame.mode == m) {
					return;
				}
			}
			update(1);
		}
		throw new AssertionError("mode " + ScreenGame.mode + " after " + max + " updates");
	}

	/** From the menu with no saved game: a new game, its dealing skipped, up to the human's move. */
	static void newGame() {
		press(FIRE);
		update(2);
		until(10, ScreenGame.MODE_DISTRIBUTION);
		press(FIRE);
		until(200, ScreenGame.MODE_PLAYER_MOVE, ScreenGame.MODE_ROUND_OVER);
	}

	/** The streets (game_mode 0 to 3) on which callToRoundOver met the human's move. */
	static boolean[] humanStreets = new boolean[5];

	/** Fires the shown check or call at each of the human's moves until the hand is over. */
	static void callToRoundOver() {
		while (ScreenGame.mode == ScreenGame.MODE_PLAYER_MOVE) {
			humanStreets[Game.game_mode] = true;
			press(FIRE);
			until(300, ScreenGame.MODE_PLAYER_MOVE, ScreenGame.MODE_ROUND_OVER);
		}
	}

	/** The action the game screen's controls show. */
	static int sel() throws Exception {
		Field f = ScreenGame.class.getDeclaredField("iSelectedAction");
		f.setAccessible(true);
		return f.getInt(null);
	}

	/** Moves the game screen's controls right until they show action. */
	static void select(int action) throws Exception {
		for (int i = 0; i < 9 && sel() != action; i++) {
			press(RIGHT);
		}
		assertEquals(action, sel());
	}

	/** One of the human's turns; true when the test has seen what it needs. */
	interface Turn {
		boolean play(PokerPlayer human) throws Exception;
	}

	/**
	 * Plays the human's turns through the given Turn, hand after hand, with the computer players
	 * moving in between, until it is satisfied.
	 */
	static void playTurns(int max, Turn turn) throws Exception {
		for (int i = 0; i < max; i++) {
			if (ScreenGame.mode == ScreenGame.MODE_ROUND_OVER) {
				press(FIRE);
				press(FIRE);
				until(10, ScreenGame.MODE_DISTRIBUTION);
				press(FIRE);
			} else if (turn.play(Game.players[0])) {
				return;
			}
			until(300, ScreenGame.MODE_PLAYER_MOVE, ScreenGame.MODE_ROUND_OVER);
		}
		throw new AssertionError("not seen in " + max + " turns");
	}

	/** The active screen painted into a black 240x320 image. */
	static Image paint() {
		Image img = Image.createImage(240, 320);
		Graphics g = img.getGraphics();
		g.fillRect(0, 0, 240, 320);
		MainCanvas.activeScreen.paint(g);
		return img;
	}

	static int pixel(Image img, int x, int y) {
		int[] rgb = new int[1];
		img.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	static byte[] record(String store) throws Exception {
		RecordStore rs = RecordStore.openRecordStore(store, false);
		byte[] b = rs.getRecord(rs.enumerateRecords(null, null, false).nextRecordId());
		rs.closeRecordStore();
		return b;
	}
}
