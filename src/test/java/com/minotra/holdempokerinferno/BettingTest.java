/*
 * Drives the human through one check, bet, call, raise and fold, checking after each how chips,
 * pot, the human's bet and the table's level move; once game_mode 1 to 3 have been met it goes all
 * in and stops.
 */
package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import org.junit.Test;

public class BettingTest {

	/**
	 * Which of check, call, bet, raise and fold (indices 0, 1, 2, 3, 4) the test has seen.
	 */
	private final boolean[] done = new boolean[5];

	@Test
	public void humanActionsMoveChipsPotAndBets() throws Exception {
		Emu.start();
		Emu.toMenu(Emu.RIGHT_SOFT);
		Emu.newGame();
		Emu.playTurns(400, human -> {
			int owed = Game.iBetPerPlayer - human.iActualBet;
			int chips = human.iChips, pot = Game.iPot, bet = human.iActualBet, level = Game.iBetPerPlayer;
			Emu.paint();
			// Big bets are folded, so the human keeps chips for as many hands as the test needs.
			if (owed >= chips || owed > 200 || done[1] && done[3] && owed > 40) {
				Emu.select(ScreenGame.ACTION_FOLD);
				Emu.press(Emu.FIRE);
				return false;
			}
			if (owed == 0 && !done[0]) {
				Emu.select(ScreenGame.ACTION_CHECK);
				Emu.press(Emu.FIRE);
				assertEquals(chips, human.iChips);
				assertEquals(pot, Game.iPot);
				done[0] = true;
			} else if (owed == 0 && !done[2] && !Game.bRaise) {
				// The amount starts at the blind and steps by 10; down at the blind leaves it.
				Emu.select(ScreenGame.ACTION_BET);
				Emu.press(Emu.FIRE);
				assertEquals(1, human.iPlayerAction);
				// From the blind of 40, two ups and a down give 50.
				Emu.press(Emu.UP);
				Emu.press(Emu.UP);
				Emu.press(Emu.DOWN);
				Emu.paint();
				Emu.press(Emu.FIRE);
				assertEquals(chips - 50, human.iChips);
				assertEquals(pot + 50, Game.iPot);
				assertEquals(bet + 50, human.iActualBet);
				assertEquals(level + 50, Game.iBetPerPlayer);
				assertFalse(human.bAllIn);
				done[2] = true;
			} else if (owed > 0 && !done[1]) {
				Emu.select(ScreenGame.ACTION_CALL);
				Emu.press(Emu.FIRE);
				assertEquals(chips - owed, human.iChips);
				assertEquals(pot + owed, Game.iPot);
				assertEquals(level, human.iActualBet);
				done[1] = true;
			} else if (owed > 0 && !done[3] && Game.iRiseTimes < 2 && owed + Game.iRaise + 10 < chips) {
				int raise = Game.iRaise;
				Emu.select(ScreenGame.ACTION_RAISE);
				Emu.press(Emu.FIRE);
				assertEquals(2, human.iPlayerAction);
				// From the minimum iRaise, up, up, down leave raise + 10 on top of what is owed.
				Emu.press(Emu.UP);
				Emu.press(Emu.UP);
				Emu.press(Emu.DOWN);
				Emu.press(Emu.FIRE);
				assertEquals(chips - owed - raise - 10, human.iChips);
				assertEquals(pot + owed + raise + 10, Game.iPot);
				assertEquals(level + raise + 10, Game.iBetPerPlayer);
				assertEquals(Game.iBetPerPlayer, human.iActualBet);
				done[3] = true;
			} else if (done[0] && done[1] && done[2] && done[3] && !done[4]) {
				Emu.select(ScreenGame.ACTION_FOLD);
				Emu.press(Emu.FIRE);
				assertTrue(human.fold);
				assertEquals(chips, human.iChips);
				assertEquals(pot, Game.iPot);
				done[4] = true;
			} else if (done[4] && Emu.streets[1] && Emu.streets[2] && Emu.streets[3]) {
				Emu.select(ScreenGame.ACTION_ALL_IN);
				Emu.press(Emu.FIRE);
				assertEquals(0, human.iChips);
				assertTrue(human.bAllIn);
				assertEquals(pot + chips, Game.iPot);
				return true;
			} else {
				// Any other turn keeps the hand going with check or call.
				Emu.select(owed == 0 ? ScreenGame.ACTION_CHECK : ScreenGame.ACTION_CALL);
				Emu.press(Emu.FIRE);
			}
			return false;
		});
	}
}
