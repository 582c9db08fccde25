/*
 * Plays the human's turns in three steps, each waiting for the one before: a bet of a 20-chip
 * stack, a bet of half the stack, then a raise of the whole stack that ends the test; other turns
 * fold big bets or fire the shown action.
 */
package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import org.junit.Test;

/** The human's bet and raise are all in exactly when they leave no chips, and never take more. */
public class AllInTest {

	private boolean shortBet, halfBet;

	@Test
	public void betOfHalfTheStackIsNotAllInRaiseOfAllOfItIs() throws Exception {
		Emu.start();
		Emu.toMenu(Emu.RIGHT_SOFT);
		Emu.newGame();
		Emu.playTurns(400, human -> {
			int owed = Game.iBetPerPlayer - human.iActualBet;
			int chips = human.iChips, pot = Game.iPot;
			if (!shortBet && owed == 0 && !Game.bRaise) {
				// With 20 of the chips at the table, below the blind of 40, the bet is those 20.
				human.iChips = 20;
				Emu.select(ScreenGame.ACTION_BET);
				Emu.press(Emu.FIRE);
				Emu.press(Emu.UP);
				assertEquals(20, ScreenGame.iPlayerBet);
				Emu.press(Emu.FIRE);
				assertEquals(0, human.iChips);
				assertTrue(human.bAllIn);
				assertEquals(pot + 20, Game.iPot);
				// Gives back the rest of the stack, so later bets have chips to use.
				human.iChips = chips - 20;
				shortBet = true;
			} else if (shortBet && !halfBet && owed == 0 && !Game.bRaise && chips % 20 == 0) {
				Emu.select(ScreenGame.ACTION_BET);
				Emu.press(Emu.FIRE);
				while (ScreenGame.iPlayerBet < chips / 2) {
					Emu.press(Emu.UP);
				}
				Emu.press(Emu.FIRE);
				assertEquals(chips / 2, human.iChips);
				assertFalse(human.bAllIn);
				halfBet = true;
			} else if (halfBet && owed > 0 && Game.iRiseTimes < 2 && owed + Game.iRaise < chips) {
				Emu.select(ScreenGame.ACTION_RAISE);
				Emu.press(Emu.FIRE);
				while (owed + ScreenGame.iPlayerBet < chips) {
					Emu.press(Emu.UP);
				}
				Emu.paint();
				Emu.press(Emu.FIRE);
				assertEquals(0, human.iChips);
				assertTrue(human.bAllIn);
				return true;
			} else if (owed > 100 || owed >= chips) {
				Emu.select(ScreenGame.ACTION_FOLD);
				Emu.press(Emu.FIRE);
			} else {
				Emu.press(Emu.FIRE);
			}
			return false;
		});
	}
}
