/*
 * Loses the human's last chip after a folded hand and checks that the next hand goes to the
 * game-over mode, whose screen centre shows 0x800000, and that fire leads back to the menu in mode
 * 1.
 */
package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import org.junit.Test;

public class GameOverTest {

	@Test
	public void humanWithoutChipsSeesTheLoseScreenThenTheMenu() throws Exception {
		Emu.start();
		Emu.toMenu(Emu.RIGHT_SOFT);
		Emu.newGame();
		Emu.select(ScreenGame.ACTION_FOLD);
		Emu.press(Emu.FIRE);
		Emu.until(300, ScreenGame.MODE_ROUND_OVER);
		// The hand is lost down to the last chip.
		Game.players[0].iChips = 0;
		Emu.press(Emu.FIRE);
		Emu.press(Emu.FIRE);
		Emu.update(1);
		assertEquals(ScreenGame.MODE_GAME_OVER, ScreenGame.mode);
		assertEquals(0x800000, Emu.pixel(Emu.paint(), Defines.WIDTH / 2, Defines.HEIGHT / 2));

		Emu.press(Emu.FIRE);
		assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
		Emu.update(1);
		assertEquals(1, Emu.mode());
	}
}
