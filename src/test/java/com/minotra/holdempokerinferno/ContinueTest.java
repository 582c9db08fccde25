package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import org.junit.Test;

public class ContinueTest {

	@Test
	public void savedTableComesBackAndPlayGoesOn() throws Exception {
		Emu.start();
		Emu.toMenu(Emu.RIGHT_SOFT);
		Emu.newGame();
		Emu.press(Emu.FIRE);
		Emu.until(300, ScreenGame.MODE_PLAYER_MOVE);
		Emu.select(ScreenGame.ACTION_PAUSE);
		Emu.press(Emu.FIRE);
		String saved = table();
		Emu.press(Emu.UP);
		Emu.press(Emu.FIRE);
		Emu.update(1);

		// As after a new start of the program, nothing of the table is left, but a game finished
		// in the same run leaves its last hand evaluated.
		Game.iPot = Game.game_mode = Game.iBetPerPlayer = 0;
		Game.bEvaluated = true;
		ScreenGame.iDealerIndex = ScreenGame.actualPlayer = ScreenGame.step = ScreenGame.iPutBlinds = 0;
		Emu.press(Emu.DOWN);
		Emu.press(Emu.FIRE);
		assertTrue(MainCanvas.activeScreen instanceof ScreenGame);
		assertEquals(ScreenGame.MODE_PLAYING, ScreenGame.mode);
		assertEquals(saved, table());
		Emu.paint();

		// Paused and continued, the loaded hand goes on betting: no blinds are posted again.
		Emu.select(ScreenGame.ACTION_PAUSE);
		Emu.press(Emu.FIRE);
		Emu.press(Emu.FIRE);
		assertEquals(ScreenGame.MODE_PLAYING, ScreenGame.mode);
		Emu.update(1);
		assertEquals(saved, table());
		assertEquals(ScreenGame.MODE_PLAYER_MOVE, ScreenGame.mode);
		// Played to its end, the loaded hand's pot is paid out.
		Emu.callToRoundOver();
		int chips = 0;
		for (int i = 0; i < 5; i++) {
			chips += Game.players[i].iChips;
		}
		assertEquals(10000, chips);
	}

	private static String table() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < 5; i++) {
			PokerPlayer p = Game.players[i];
			sb.append(p.nameIndx).append(' ').append(p.iChips).append(' ').append(p.iActualBet).append(' ')
					.append(p.iLastBet).append(' ').append(p.iPlayingStyle).append(' ').append(p.fold)
					.append(p.bAllIn).append(p.playing).append(' ').append(p.cards[0].getCardString())
					.append(p.cards[1].getCardString()).append(Game.tableCards[i].getCardString()).append('\n');
		}
		return sb.append(Game.iPot).append(' ').append(Game.game_mode).append(' ').append(Game.iBetPerPlayer)
				.append(' ').append(Game.iRoundNr).append(' ').append(ScreenGame.iDealerIndex).append(' ')
				.append(ScreenGame.actualPlayer).append(' ').append(ScreenGame.step).toString();
	}
}
