/*
 * Drives one new game through the pause menu's Continue, Restart and Main menu choices. No save
 * exists until the game is paused. Continuing gives back the human's move with chips and pot
 * unchanged. Restarting deals round 1 again with 2000 chips a seat. Leaving makes Continue the
 * second of four menu rows.
 */
package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import org.junit.Test;

public class PauseTest {

	@Test
	public void pauseSavesAndContinuesRestartsOrLeaves() throws Exception {
		Emu.start();
		Emu.toMenu(Emu.RIGHT_SOFT);
		Emu.newGame();
		int chips = Game.players[0].iChips, pot = Game.iPot;
		assertFalse(state.canLoad());
		Emu.select(ScreenGame.ACTION_PAUSE);
		Emu.press(Emu.FIRE);
		assertEquals(ScreenGame.MODE_PAUSE, ScreenGame.mode);
		// Entering pause is what writes the save that canLoad reports.
		assertTrue(state.canLoad());
		Emu.paint();

		// Continue: the human's move comes back as it was.
		Emu.press(Emu.FIRE);
		assertEquals(ScreenGame.MODE_PLAYING, ScreenGame.mode);
		Emu.update(1);
		assertEquals(ScreenGame.MODE_PLAYER_MOVE, ScreenGame.mode);
		assertEquals(0, ScreenGame.actualPlayer);
		assertEquals(chips, Game.players[0].iChips);
		assertEquals(pot, Game.iPot);

		// Restart: a new game from its first round.
		Emu.select(ScreenGame.ACTION_PAUSE);
		Emu.press(Emu.FIRE);
		// One row down from Continue picks Restart.
		Emu.press(Emu.DOWN);
		Emu.press(Emu.FIRE);
		// Restart first reloads resources; two updates bring it to the deal.
		assertEquals(ScreenGame.MODE_LOADING_RES, ScreenGame.mode);
		Emu.update(2);
		assertEquals(ScreenGame.MODE_DISTRIBUTION, ScreenGame.mode);
		assertEquals(1, Game.iRoundNr);
		for (int i = 0; i < 5; i++) {
			assertEquals(2000, Game.players[i].iChips);
		}

		// Main menu: with the saved game, four rows with Continue second.
		Emu.press(Emu.FIRE);
		Emu.select(ScreenGame.ACTION_PAUSE);
		Emu.press(Emu.FIRE);
		// Up from the first pause row wraps to the last one, Main menu.
		Emu.press(Emu.UP);
		Emu.press(Emu.FIRE);
		ScreenMenu menu = (ScreenMenu) MainCanvas.activeScreen;
		Emu.update(1);
		assertEquals(1, Emu.mode());
		// The same field is -10 when there is no save.
		assertEquals(1, menu.MENUITEM_LOAD_GAME);
		// Up from row 0 wraps to row 3, the last of four.
		Emu.press(Emu.UP);
		assertEquals(3, menu.iSelectedItem);
		Emu.paint();
	}
}
