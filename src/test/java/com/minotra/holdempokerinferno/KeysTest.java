/*
 * Presses each key code with keyStates cleared and checks the bits and flags it sets, then that
 * release drops them, the soft keys' bits aside.
 */
package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import org.junit.Test;

public class KeysTest {

	@Test
	public void eachKeyCodeSetsItsFlagsWhileHeld() throws Exception {
		Emu.start();
		Keys keys = MainCanvas.keys;
		// Pairs of key code and expected keyStates; 16 gives 0x60, the bits of 15 and 13 together,
		// and 7 sets no bit, only key_num0.
		int[][] codes = { { -6, 0x200 }, { -7, 0x400 }, { 12, 0x100 }, { 9, 2 }, { 15, 0x40 }, { 11, 4 }, { 13, 0x20 },
				{ 16, 0x60 }, { 10, 0x22 }, { 14, 0x44 }, { 8, 6 }, { 7, 0 } };
		for (int[] c : codes) {
			// Cleared so bits a soft key left behind don't show in the next code's check.
			Keys.keyStates = 0;
			keys.keyPressed(c[0]);
			String k = "key " + c[0];
			assertEquals(k, c[1], Keys.keyStates);
			assertEquals(k, c[0] == -6, Keys.key_fn1);
			assertEquals(k, c[0] == -7, Keys.key_fn2);
			assertEquals(k, c[0] == 12, Keys.key_fire);
			assertEquals(k, c[0] == 9, Keys.key_up);
			assertEquals(k, c[0] == 15, Keys.key_down);
			assertEquals(k, c[0] == 11, Keys.key_left);
			assertEquals(k, c[0] == 13, Keys.key_right);
			assertEquals(k, c[0] == 7, Keys.key_num0);
			assertEquals(k, c[0] == 16, Keys.key_num9);
			keys.keyReleased(c[0]);
			// The soft keys' bits are not cleared on release.
			assertEquals(k, c[0] < 0 ? c[1] : 0, Keys.keyStates);
			assertFalse(k, Keys.key_fn1 || Keys.key_fire || Keys.key_up || Keys.key_num0 || Keys.keyDown);
		}
	}
}
