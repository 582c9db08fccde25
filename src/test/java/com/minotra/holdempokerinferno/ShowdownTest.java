/*
 * Plays the first hand by calling through to its end. The five seats' chips must again total 10000
 * (5 × 2000), the round rewards must be zero, and someone must have won. Fire then steps through
 * statistics to a new round with the next dealer.
 */
package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import org.junit.Test;

public class ShowdownTest {

	@Test
	public void potGoesToTheWinnersThenStatisticsAndTheNextDealer() throws Exception {
		Emu.start();
		Emu.toMenu(Emu.RIGHT_SOFT);
		Emu.newGame();
		Emu.callToRoundOver();
		assertEquals(4, Game.game_mode);
		// The human, the first hand's dealer and so the last to act, has a move on every street.
		for (int street = 0; street < 4; street++) {
			assertTrue("street " + street, Emu.humanStreets[street]);
		}
		int chips = 0, rewards = 0, winners = 0;
		for (int i = 0; i < 5; i++) {
			chips += Game.players[i].iChips;
			rewards += Game.players[i].iRoundReward;
			winners += Game.players[i].bWin ? 1 : 0;
		}
		assertEquals("the whole pot is paid out", 10000, chips);
		assertEquals(0, rewards);
		assertTrue(winners > 0);
		Emu.paint();

		Emu.press(Emu.FIRE);
		assertEquals(ScreenGame.MODE_STATISTICS, ScreenGame.mode);
		Emu.paint();
		Emu.press(Emu.FIRE);
		assertEquals(ScreenGame.MODE_NEW_ROUND, ScreenGame.mode);
		// The dealer moves from seat 0 to 1 and the small blind from 1 to 2.
		assertEquals(1, ScreenGame.iDealerIndex);
		assertEquals(2, ScreenGame.iSBIndex);
		Emu.update(1);
		assertEquals(ScreenGame.MODE_DISTRIBUTION, ScreenGame.mode);
		// The new round has an empty pot.
		assertEquals(2, Game.iRoundNr);
		assertEquals(0, Game.iPot);
	}
}
