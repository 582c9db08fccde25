package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** The table's rules, through Game as ScreenGame calls it at the showdown and in betting. */
public class GameTest {

	@Before
	public void table() {
		for (int i = 0; i < 5; i++) {
			Game.players[i] = new PokerPlayer();
			Game.players[i].setCards(new Card(1, 2), new Card(2, 1));
		}
		Game.game_mode = Game.GAME_END_ROUND;
		Game.iPot = 0;
		Game.iBetPerPlayer = 0;
		Game.iRiseTimes = 0;
		Game.bEvaluated = false;
		Game.bWinByFold = false;
		ScreenGame.iSBIndex = 1;
	}

	private static Card[] cards(String s) {
		String[] names = s.split(" ");
		Card[] cards = new Card[names.length];
		for (int i = 0; i < names.length; i++) {
			cards[i] = new Card("A23456789TJQK".indexOf(names[i].charAt(0)), "HDCS".indexOf(names[i].charAt(1)));
		}
		return cards;
	}

	private static void board(String s) {
		Card[] cards = cards(s);
		for (int i = 0; i < 5; i++) {
			Game.tableCards[i] = cards[i];
		}
	}

	/** Seat holds the two cards and has bet the amount; seats not given are folded. */
	private static void seat(int seat, String hole, int bet) {
		Card[] cards = cards(hole);
		Game.players[seat].setCards(cards[0], cards[1]);
		Game.players[seat].iActualBet = bet;
		Game.iPot += bet;
		Game.iBetPerPlayer = Math.max(Game.iBetPerPlayer, bet);
	}

	private static void showdown(int... seats) {
		for (int i = 0; i < 5; i++) {
			Game.players[i].fold = true;
			Game.players[i].iChips = 0;
		}
		for (int s : seats) {
			Game.players[s].fold = false;
		}
		Game.checkPlayersHands();
		Game.evaluation();
	}

	@Test
	public void handsRankFromHighCardToRoyalFlush() {
		String[][] hands = {
				{ "2H 7D", "9C JS KD 4H 3C", "0", "13" },
				{ "2H 2D", "9C JS KD 4H 3C", "1", "" },
				{ "2H 9D", "9C JS KD 2S 3C", "2", "" },
				{ "9H 9D", "9C JS KD 2S 3C", "3", "" },
				{ "5H 6D", "7C 8S 9D 2S KC", "4", "9" },
				{ "AH 2D", "3C 4S 5D 9H KC", "4", "5" },
				{ "AH KD", "QC JS TD 2H 3C", "4", "14" },
				{ "4H 5D", "6C 7S 8D 9H KC", "4", "9" },
				{ "2H 3D", "4C 5S 6D 9H TC", "4", "6" },
				{ "2H 9H", "4H JH KH 5S 6C", "5", "" },
				{ "5H 6D", "7H 8S 9H 2H KH", "5", "" },
				{ "9H 9D", "9C JS JD 2S 3C", "6", "" },
				{ "9H 9D", "9C 9S JD 2S 3C", "7", "" },
				{ "5H 6H", "7H 8H 9H 2S KC", "8", "9" },
				{ "5H 6H", "7H 8H 9H TS 2C", "8", "9" },
				{ "AS KS", "QS JS TS 2H 3C", "9", "14" } };
		for (String[] h : hands) {
			seat(0, h[0], 0);
			board(h[1]);
			Game.checkPlayersHands();
			String hand = h[0] + " " + h[1];
			assertEquals(hand, Integer.parseInt(h[2]), Game.players[0].iHandValue);
			if (h[3].length() > 0) {
				assertEquals(hand, Integer.parseInt(h[3]), Game.players[0].iHighestCard);
			}
		}
		// Four of a kind beside a pair is held under its own value.
		seat(0, "5H 5D", 0);
		board("5C 5S KD KH 3C");
		Game.checkPlayersHands();
		assertEquals(7, Game.players[0].iHandValue);
		assertEquals(5, Game.players[0].sameCards1);
	}

	@Test
	public void betterHandTakesThePotAndKickersBreakTies() {
		// The straight to 10 beats the straight to 6 on the same board.
		board("4C 5S 6D 9H TC");
		seat(0, "2H 3D", 100);
		seat(1, "7C 8S", 100);
		showdown(0, 1);
		assertEquals(0, Game.players[0].iChips);
		assertEquals(200, Game.players[1].iChips);

		// A pair of eights with a king beats one with a queen.
		table();
		board("8D 2S 5C JH 3C");
		seat(2, "8H KD", 100);
		seat(3, "8C QS", 100);
		showdown(2, 3);
		assertEquals(200, Game.players[2].iChips);
		assertEquals(0, Game.players[3].iChips);

		// Three nines with two pairs on the board are a full house over the aces.
		table();
		board("9C 9S 9D 2S 2C");
		seat(2, "AH AD", 100);
		seat(3, "KH QD", 100);
		showdown(2, 3);
		assertEquals(200, Game.players[2].iChips);

		// Equal hands split the pot.
		table();
		board("8D 2S 6C JH KC");
		seat(2, "8H 4D", 100);
		seat(3, "8C 4S", 100);
		showdown(2, 3);
		assertEquals(100, Game.players[2].iChips);
		assertEquals(100, Game.players[3].iChips);
	}

	@Test
	public void allInForLessWinsOnlyTheLayerItMatched() {
		board("3C 8D 9S JH 4C");
		seat(0, "AH AD", 100);
		seat(1, "KH KD", 300);
		seat(2, "2C 7S", 300);
		Game.players[0].bAllIn = true;
		showdown(0, 1, 2);
		assertEquals(300, Game.players[0].iChips);
		assertEquals(400, Game.players[1].iChips);
		assertEquals(0, Game.players[2].iChips);

		// A seat that folded after betting 400 pays into each layer only up to its level.
		table();
		board("3C 8D 9S JH 4C");
		seat(0, "AH AD", 100);
		seat(1, "KH KD", 300);
		seat(2, "QH QD", 600);
		seat(3, "2C 7S", 600);
		seat(4, "5H 6D", 400);
		Game.players[0].bAllIn = true;
		Game.players[1].bAllIn = true;
		showdown(0, 1, 2, 3);
		assertEquals(500, Game.players[0].iChips);
		assertEquals(800, Game.players[1].iChips);
		assertEquals(700, Game.players[2].iChips);
	}

	@Test
	public void bettingRoundEnds() {
		// Everyone else folded: the last seat wins without a showdown.
		Game.game_mode = Game.GAME_FLOP;
		board("3C 8D 9S JH 4C");
		for (int i = 0; i < 5; i++) {
			seat(i, "2H 7S", 40);
		}
		Game.fold(1);
		Game.fold(2);
		Game.fold(3);
		assertEquals(Game.GAME_FLOP, Game.game_mode);
		Game.fold(4);
		assertEquals(Game.GAME_END_ROUND, Game.game_mode);
		assertTrue(Game.bWinByFold);

		// All in: the round ends when the one seat left to act has called.
		table();
		Game.game_mode = Game.GAME_FLOP;
		for (int i = 0; i < 5; i++) {
			seat(i, "2H 7S", 0);
			Game.players[i].iChips = 100 * (i + 1);
		}
		for (int i = 0; i < 4; i++) {
			Game.AllIn(i);
			assertEquals(Game.GAME_FLOP, Game.game_mode);
		}
		Game.checkOrCall(4);
		assertEquals(Game.GAME_END_ROUND, Game.game_mode);
		assertEquals(0, Game.players[3].iChips);
		assertEquals(100, Game.players[4].iChips);
		assertEquals(1400, Game.iPot);

		// Bets are matched when every seat that can still act has bet the level.
		table();
		Game.iBetPerPlayer = 80;
		for (int i = 0; i < 5; i++) {
			Game.players[i].iActualBet = 80;
		}
		Game.players[4].iActualBet = 40;
		assertFalse(Game.compareBets());
		Game.players[4].bAllIn = true;
		assertTrue(Game.compareBets());

		// The third raise of a street is a call.
		table();
		Game.game_mode = Game.GAME_FLOP;
		Game.iBetPerPlayer = 200;
		Game.iRaise = 40;
		Game.players[1].iChips = 2000;
		Game.iRiseTimes = 2;
		Game.betOrRaise(1);
		assertEquals(4, Game.players[1].iPlayerAction);
		assertEquals(200, Game.players[1].iActualBet);
		Game.iRiseTimes = 1;
		Game.players[2].iChips = 2000;
		Game.betOrRaise(2);
		assertEquals(2, Game.players[2].iPlayerAction);
		assertEquals(2, Game.iRiseTimes);
	}
}
