package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import java.util.Hashtable;

import org.junit.Test;

public class NewGameTest {

	@Test
	public void dealsToFourNamedOpponentsAndPostsTheBlinds() throws Exception {
		Emu.start();
		ScreenMenu menu = Emu.toMenu(Emu.RIGHT_SOFT);
		Emu.press(Emu.FIRE);
		assertEquals(5, Emu.mode());
		// No saved game: no warning, the game starts at the next update.
		Emu.update(1);
		assertTrue(MainCanvas.activeScreen instanceof ScreenGame);
		Emu.update(2);
		assertEquals(ScreenGame.MODE_DISTRIBUTION, ScreenGame.mode);

		assertEquals(-1, Game.players[0].nameIndx);
		Hashtable names = new Hashtable();
		for (int i = 1; i < 5; i++) {
			assertTrue(Game.players[i].nameIndx >= 0 && Game.players[i].nameIndx < 16);
			names.put(new Integer(Game.players[i].nameIndx), "");
		}
		assertEquals(4, names.size());
		Hashtable cards = new Hashtable();
		for (int i = 0; i < 5; i++) {
			assertEquals(2000, Game.players[i].iChips);
			cards.put(Game.players[i].cards[0].getCardString(), "");
			cards.put(Game.players[i].cards[1].getCardString(), "");
			cards.put(Game.tableCards[i].getCardString(), "");
		}
		assertEquals(15, cards.size());

		// The deal runs one card a paint; fire skips the rest.
		for (int i = 0; i < 20 && !Game.players[1].cards[0].isDistributed(); i++) {
			Emu.update(1);
		}
		assertTrue(Game.players[1].cards[0].isDistributed());
		assertFalse(Game.players[2].cards[0].isDistributed());
		assertFalse(Game.tableCards[4].isDistributed());
		Emu.press(Emu.FIRE);
		assertTrue(Game.tableCards[4].isDistributed());
		assertEquals(ScreenGame.MODE_PUT_BLINDS, ScreenGame.mode);

		// Dealer seat 0: seat 1 posts the small blind, seat 2 the big one, seat 3 acts first.
		Emu.update(1);
		assertEquals(20, Game.players[1].iActualBet);
		assertEquals(1980, Game.players[1].iChips);
		Emu.update(1);
		assertEquals(40, Game.players[2].iActualBet);
		assertEquals(1960, Game.players[2].iChips);
		assertEquals(60, Game.iPot);
		Emu.update(1);
		assertEquals(ScreenGame.MODE_PLAYING, ScreenGame.mode);
		assertEquals(3, ScreenGame.actualPlayer);
		Emu.paint();

		// Pausing saves the game; with a save, New game warns first.
		Emu.select(ScreenGame.ACTION_PAUSE);
		Emu.press(Emu.FIRE);
		Emu.press(Emu.DOWN);
		Emu.press(Emu.DOWN);
		Emu.press(Emu.FIRE);
		menu = (ScreenMenu) MainCanvas.activeScreen;
		Emu.update(1);
		Emu.press(Emu.FIRE);
		assertEquals(5, Emu.mode());
		Emu.update(1);
		Emu.paint();
		assertSame(menu, MainCanvas.activeScreen);
		Emu.press(Emu.LEFT_SOFT);
		assertEquals(1, Emu.mode());
		Emu.press(Emu.FIRE);
		Emu.press(Emu.RIGHT_SOFT);
		assertTrue(MainCanvas.activeScreen instanceof ScreenGame);
		Emu.update(2);
		assertEquals(ScreenGame.MODE_DISTRIBUTION, ScreenGame.mode);
		assertEquals(2000, Game.players[1].iChips);
		// It counts its rounds from 1, as Restart does.
		assertEquals(1, Game.iRoundNr);
	}
}
