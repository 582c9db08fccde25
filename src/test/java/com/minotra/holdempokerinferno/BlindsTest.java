package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import org.junit.Test;

public class BlindsTest {

	@Test
	public void shortStacksPostWhatTheyHaveAllIn() throws Exception {
		Emu.start();
		Emu.toMenu(Emu.RIGHT_SOFT);
		Emu.press(Emu.FIRE);
		Emu.update(3);
		assertEquals(ScreenGame.MODE_DISTRIBUTION, ScreenGame.mode);
		// The small blind is 20 and the big blind 40: stacks of 20 and 40 or less go all in.
		Game.players[1].iChips = 20;
		Game.players[2].iChips = 30;
		Emu.press(Emu.FIRE);
		Emu.update(2);
		assertEquals(20, Game.players[1].iActualBet);
		assertTrue(Game.players[1].bAllIn);
		assertEquals(30, Game.players[2].iActualBet);
		assertTrue(Game.players[2].bAllIn);
		assertEquals(0, Game.players[2].iChips);
		assertEquals(50, Game.iPot);
	}
}
