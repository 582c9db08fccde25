package com.minotra.holdempokerinferno;

/**
 * One playing card. value holds the rank 0..12 (ace to king) and iColorNR the suit: 0 hearts,
 * 1 diamonds, 2 clubs, 3 spades.
 */
public class Card {

	private static final String RANKS = "A23456789TJQK";
	private static final String SUITS = "HDCS";

	public int value;
	public int iColorNR;
	public boolean bWinCard;
	private boolean bDistributed;

	public Card(int iRank, int iSuit) {
		value = iRank;
		iColorNR = iSuit;
		bWinCard = false;
		bDistributed = false;
	}

	/**
	 * 1 for the ace up to 13 for the king.
	 */
	public int getValue() {
		return value + 1;
	}

	/**
	 * Like getValue, but the ace counts 14.
	 */
	public int getValueAceModif() {
		if (getValue() == 1) {
			return 14;
		}
		return getValue();
	}

	public int getColNr() {
		return iColorNR;
	}

	public String getCardString() {
		return "" + RANKS.charAt(value) + SUITS.charAt(iColorNR);
	}

	public void setDistrib(boolean bDistrib) {
		bDistributed = bDistrib;
	}

	public boolean isDistributed() {
		return bDistributed;
	}
}
