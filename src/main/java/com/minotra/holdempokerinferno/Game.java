/*
 * Runs the betting, hand ranking and pot payout of a five-seat hold'em table through static state
 * that every method shares. nextRound resets the per-round fields and nextGameMode resets raise
 * tracking between streets. checkOrCall, betOrRaise, AllIn and fold move chips into iPot, and each
 * ends with the same test, which can set game_mode straight to GAME_END_ROUND. checkTable and
 * checkPlayersHands rate the shown cards into iPossibleTableComb and each seat's iHandValue, which
 * calculatePlayerMove reads when it picks an action from random draws. evaluation then pays the
 * pot, in layers when seats went all in, through findWinner, comparePlayers and
 * makePlayerCardValues, and selectWinCards flags the winning cards. The sorted scratch arrays and
 * iShownCardsCount are shared, so each check must run right after the sort that fills them.
 */
package com.minotra.holdempokerinferno;

public class Game {
	
	/**
	 * Streets of one round; the sort methods map FLOP, TURN and RIVER to 3, 4 and 5 shown table
	 * cards, END_ROUND to 5 and START to none.
	 */
	public static final int GAME_START=0;
	public static final int GAME_FLOP=1;
	public static final int GAME_TURN=2;
	public static final int GAME_RIVER=3;
	public static final int GAME_END_ROUND=4;
	
	/**
	 * Current street, one of the GAME_ constants; the end test in any bidding action can move it
	 * straight to GAME_END_ROUND, skipping the remaining streets.
	 */
	public static int game_mode;
	
	
	/**
	 * Set once evaluation has paid out, so later calls in the same round do nothing until
	 * nextRound clears it.
	 */
	public static boolean bEvaluated = false;
	/**
	 * Set when four or more seats are folded or out of play, so at most one contender is left.
	 */
	public static boolean bWinByFold = false;
	
	/**
	 * Size of the last bet or raise; a raise made while facing a bet is never smaller than this.
	 */
	public static int iRaise = 40;
	/**
	 * Floor for every random bet or raise, and the base of the two-blind threshold in
	 * calculatePlayerMove.
	 */
	public static int iBlind = 40;
	
	/**
	 * True while some seat that can still bet has not matched iBetPerPlayer; compareBets
	 * recomputes it.
	 */
	public static boolean bRaise = false;
	/**
	 * Number of valid entries in whichever scratch array was filled last; createSortedArray,
	 * createSortedTableArray and makePlayerCardValues each overwrite it.
	 */
	private static int iShownCardsCount = 0;
	/**
	 * Amount each seat's iActualBet must reach to be level in the current bidding step.
	 */
	public static int iBetPerPlayer;
	public static int iRiseTimes; 	//how many times was raised in actual bidding step
	
	public static Card[]	tableCards = new Card[5];	//dealed cards to the table
	public static PokerPlayer [] players = new PokerPlayer[5]; //current players
	
	/**
	 * Scratch arrays reused for every seat and for the table; entries are valid only up to
	 * iShownCardsCount and only until the next sort.
	 */
	private static Card[] sortedCards = new Card[7];
	private static Card[] sortedTableCards = new Card[5];
	
	/**
	 * Rating of what the shown table cards alone threaten: 0 nothing, 3 pair, 4 three in a row, 5
	 * three of one suit, 6 two pairs, 7 trips, quads or full house, 8 both a run and a suit.
	 */
	private static int iPossibleTableComb;
	
	/**
	 * Seat leading in findWinner; comparePlayers reads it and may move it.
	 */
	public static int iWinnerId;
	public static int iPot=0;
	
	/**
	 * Counts rounds from 1; styles are recomputed only from the second round on.
	 */
	public static int iRoundNr = 0;
	
	
	public static void addToPot(int pChips){
		iPot += pChips;
	}
	
	
	/**
	 * Clears per-round state and opens at 40 per seat. Each seat is reset, restyled after round 1,
	 * and marked not playing once its chips reach zero; nothing here sets playing back to true.
	 */
	public static void nextRound() {
		iRoundNr +=1;
		
		Game.bEvaluated = false;
		Game.bWinByFold = false;
		Game.bRaise = true;
		Game.iBetPerPlayer = 40;
		Game.iPot = 0;
		Game.iRaise = 40;
		Game.game_mode = GAME_START;
		Game.iRiseTimes = 0;
		
		for(int i=0;i<5;i++){
			Game.players[i].iActualBet=0;
			Game.players[i].fold=false;
			Game.players[i].active=false;
			Game.players[i].bAllIn = false;
			Game.players[i].bWin = false;
			Game.players[i].iHandValue = 0;
			Game.players[i].iLastBet = 0;
			Game.players[i].iHighestCard = 0;
			Game.players[i].iRoundReward = 0;
			Game.players[i].iRaise = 0;
			
			if(iRoundNr > 1)
				changeStyle(i);
			
			if( players[i].iChips == 0){
				players[i].playing = false;
			}
				
		}
		
		System.out.println("____________________________________________\nROUND NUMBER "+iRoundNr+":");
	}
	
	
	/**
	 * Chooses the style from the chip count: under 800 careful, 800 to 1799 basic, 1800 to 4199
	 * courageous, 4200 or more aggressive. Example: 2500 chips fail the 1800 test and give
	 * STYLE_COURAGEOS.
	 */
	public static void changeStyle(int pl){
			if(players[pl].iChips < 4200){
				if(players[pl].iChips < 1800){
					if(players[pl].iChips < 800)
						players[pl].iPlayingStyle = PokerPlayer.STYLE_CAREFUL;
					else
						players[pl].iPlayingStyle = PokerPlayer.STYLE_BASIC;		
				}else
					players[pl].iPlayingStyle = PokerPlayer.STYLE_COURAGEOS;
			}
			else
				players[pl].iPlayingStyle = PokerPlayer.STYLE_AGGRESSIVE;
			
			System.out.println("player "+pl+" style = "+players[pl].iPlayingStyle);
	}
	
	
	/**
	 * Resets raise tracking between streets but leaves game_mode, iBetPerPlayer and each
	 * iActualBet unchanged, so the caller must advance the street. With iRaise at 0, the only
	 * floor on the next raise is iBlind.
	 */
	public static void nextGameMode() {
		Game.iRaise = 0;
		Game.bRaise = false;
		Game.iRiseTimes = 0;
		
		for(int i=0;i<5;i++){
			Game.players[i].iPlayerAction = PokerPlayer.ACTION_SETTING;
		}
		iPossibleTableComb = 0;
	}
	
	
	/**
	 * Returns true when each seat that is playing, not folded and not all in has exactly
	 * iBetPerPlayer in, and also when no such seat exists; bRaise is set to the opposite as a side
	 * effect.
	 */
	public static boolean compareBets() {
			for(int i=0; i<5;i++){		

				if(players[i].iActualBet != iBetPerPlayer && !players[i].fold && !players[i].bAllIn && players[i].playing){
					bRaise = true;
					return false;
				}	
			}	
		Game.bRaise = false;
		return true;
	}
	
	
	/**
	 * Order matters: checkStraight writes the high card and any straight first, checkDuplicates
	 * lets a single pair or trips leave a straight in place, and checkFlush upgrades only ranks at
	 * or below a straight. Seats not playing end with rank 0.
	 */
	public static void checkPlayersHands(){
		for(int i=0;i<5;i++){
			players[i].iHandValue=0;
			players[i].iHighestCard=0;
			if(players[i].playing){

				System.out.println("\n\n________________________________________________\nplayer: "+i);
					createSortedArray(players[i]);
					checkStraight(players[i]); 
					checkDuplicates(players[i]);
					checkFlush(players[i]);
				System.out.println(players[i].sHand);
			}
			
		}
	}

	
	/**
	 * checkTableStraight resets iPossibleTableComb, so it must run before the duplicate and suit
	 * checks that build on it.
	 */
	public static void checkTable(){
		createSortedTableArray();
		checkTableStraight();
		checkTableDuplicates();
		checkTableFlush();
		System.out.println("possible table combination: "+iPossibleTableComb);
	}

	
	/**
	 * Copies the shown table cards and insertion-sorts them by getValue, so an ace of value 1
	 * comes first. At GAME_START the count stays 0 and nothing is copied.
	 */
	public static void createSortedTableArray(){

		iShownCardsCount = 0;

		if(game_mode == GAME_FLOP) iShownCardsCount = 3;
		if(game_mode == GAME_TURN) iShownCardsCount = 4;
		if(game_mode == GAME_RIVER) iShownCardsCount = 5;
		if(game_mode == GAME_END_ROUND) iShownCardsCount = 5;
		
		//create sorted table array
		for(int i = 0; i < iShownCardsCount; i++){
			sortedTableCards[i] = tableCards[i];
		}
		
		//sort given cards
	
			for (int i = 1; i < iShownCardsCount; i++){
	    		Card switchCard= sortedTableCards[i];
	    		int j = i;
			    while (j > 0 && sortedTableCards[j-1].getValue() > switchCard.getValue()) {
			      sortedTableCards[j] = sortedTableCards[j-1];
			      j = j-1;
			    }
			    sortedTableCards[j] = switchCard;
			}
	
	}

	
	/**
	 * Groups equal values into up to three slots. Because the cards are sorted, the groups fill
	 * the slots in order and pairNr ends as the number of distinct repeated values; five table
	 * cards cannot form three groups.
	 */
	private static void checkTableDuplicates(){
		int [] sameCardsCount = {1,1,1};
		int [] sameCardsValue = {-1,-1,-1};
		
		int pairNr = 0;

		
		// The i++ after a match moves past the matched card, so each card adds to a count once.
		// Example: sorted 5,5,5,9: i=0,j=1 match (count 2, i=1), j=2 compares [1] with [2] (count
		// 3, i=2), j=3 fails, leaving slot 0 with 5 and count 3.
		for(int i=0; i < iShownCardsCount; i++){						
			for(int j=i+1; j< iShownCardsCount ; j++){

				//for arrays containing counts of the same values
				if(sortedTableCards[i].getValueAceModif() == sortedTableCards[j].getValueAceModif()){
					if(sameCardsValue[0]==-1 || sortedTableCards[i].getValueAceModif() == sameCardsValue[0]){
						sameCardsValue[0]=sortedTableCards[i].getValueAceModif();
						sameCardsCount[0]++;
						i++;
						pairNr=1;
					}
					else if(sameCardsValue[1]==-1 || sortedTableCards[i].getValueAceModif() == sameCardsValue[1]){
						sameCardsValue[1]=sortedTableCards[i].getValueAceModif();
						sameCardsCount[1]++;
						i++;
						pairNr=2;
					}
					else if(sameCardsValue[2]==-1 || sortedTableCards[i].getValueAceModif() == sameCardsValue[2]){
						sameCardsValue[2]=sortedTableCards[i].getValueAceModif();
						sameCardsCount[2]++;
						i++;
						pairNr=3;
					}
	
				}
			}
		}

		//ONE PAIR
		if(pairNr==1){
			// A run sign (4) stays above a table pair or trips, but quads replace it.
			if(sameCardsCount[0]==2){
				if(iPossibleTableComb != 4) 
					iPossibleTableComb=3;
			}
			
			//THREE OF A KIND
			if(sameCardsCount[0] == 3){
				if(iPossibleTableComb != 4)
					iPossibleTableComb = 7;	
			}
			
			//FOUR OF A KIND
			if(sameCardsCount[0] == 4){
				iPossibleTableComb = 7;		
			}
		}

		//TWO PAIRS CHECK
		if(pairNr==2){
			// Two pairs give way to a run sign, while quads or a pair plus trips rate 7
			// regardless.
			if(sameCardsCount[0]==2 && sameCardsCount[1]==2){
				if( iPossibleTableComb != 4)
					iPossibleTableComb = 6;	
			}			
			
			//FOUR OF A KIND
			if(sameCardsCount[0] == 4 || sameCardsCount[1] == 4){
					iPossibleTableComb = 7;
			}
			
			//FULL HOUSE
			if((sameCardsCount[0]==2 && sameCardsCount[1]==3) ||(sameCardsCount[0]==3 && sameCardsCount[1]==2))
				iPossibleTableComb = 7;
			
		}
			
	
		
	}
	
	
	/**
	 * Counts consecutive values among the shown table cards; once three are in a row, a later gap
	 * no longer resets the count. An ace with a king on top adds one, so A,Q,K sorted counts Q,K
	 * as 2 and ends at 3. At GAME_START the loop never runs and Ace stays false, so the final test
	 * stops before reading index -1.
	 */
	private static void checkTableStraight(){
		int iStraightCards=1;
		boolean Ace=false;
		//create a Straight Array
		for(int i=0;i < (iShownCardsCount-1) ;i++){
			
			
			//If an Ace is found
			if(sortedTableCards[i].getValue() ==1){
				Ace=true;
			}
			
			if(sortedTableCards[i].getValue()==(sortedTableCards[i+1].getValue()-1) ){
				iStraightCards += 1;
			}
			if(sortedTableCards[i].getValue() < (sortedTableCards[i+1].getValue()-1) && iStraightCards<3){
				iStraightCards=1;
			}
		}

		if(Ace==true && sortedTableCards[iShownCardsCount-1].getValue()==13 && iStraightCards>=2){
			iStraightCards+=1;
		}
	
		// The rating is set afresh here, dropping any value from before.
		iPossibleTableComb = 0;
		if(iStraightCards >= 3)
			iPossibleTableComb = 4;
	}

	
	/**
	 * Three or more of one suit rate 5 over a weaker rating or 8 on top of a run sign; ratings 6
	 * and 7 are left as they are.
	 */
	private static void checkTableFlush(){		
		int iColH=0,iColD=0,iColC=0,iColS=0;
		//check the colors
		for(int i=0; i < iShownCardsCount ;i++){
				if(sortedTableCards[i].getColNr() == 0) iColH++;
				if(sortedTableCards[i].getColNr() == 1) iColD++;
				if(sortedTableCards[i].getColNr() == 2) iColC++;
				if(sortedTableCards[i].getColNr() == 3) iColS++;
			}
			if( (iColH >= 3 || iColD >= 3 || iColC >= 3 || iColS >= 3)  && iPossibleTableComb < 4){
				iPossibleTableComb = 5;
			}	
			if( (iColH >= 3 || iColD >= 3 || iColC >= 3 || iColS >= 3)  && iPossibleTableComb == 4){
				iPossibleTableComb = 8;
			}	
	}
	
	
	/**
	 * Places the two hole cards first and the shown table cards after them, then sorts all by
	 * getValue; iShownCardsCount becomes the table count plus 2, for example 5 on the flop and 2
	 * at GAME_START.
	 */
	public static void createSortedArray(PokerPlayer player){
		
		iShownCardsCount = 0;
		
		if(game_mode == GAME_FLOP) iShownCardsCount = 3;
		if(game_mode == GAME_TURN) iShownCardsCount = 4;
		if(game_mode == GAME_RIVER) iShownCardsCount = 5;
		if(game_mode == GAME_END_ROUND) iShownCardsCount = 5;
		
		iShownCardsCount +=2;
				
		//create sorted arrays
		for(int i = 0; i < 2; i++){
			sortedCards[i] = player.cards[i];
		}
		for(int i = 2; i < iShownCardsCount; i++){
			sortedCards[i] = tableCards[i-2];
		}
		

		System.out.print(iShownCardsCount+" cards: ");
		//sort given cards
		for (int i = 1; i < iShownCardsCount; i++){
		    	Card switchCard= sortedCards[i];
		    	int j = i;
				    while (j > 0 && sortedCards[j-1].getValue() > switchCard.getValue()) {
				      sortedCards[j] = sortedCards[j-1];
				      j = j-1;
				    }
				    sortedCards[j] = switchCard;
				}

		for(int i=0;i<iShownCardsCount;i++){
			System.out.print(sortedCards[i].getCardString()+", ");
		}
		
	}
	
	
	/**
	 * Uses the same grouping as checkTableDuplicates over up to seven cards and writes rank codes
	 * 1 pair, 2 two pairs, 3 trips, 6 full house and 7 quads. Pair and trips do not replace a
	 * straight (4) set earlier by checkStraight; quads and full house do.
	 */
	private static void checkDuplicates(PokerPlayer player){
		int [] sameCardsCount = {1,1,1};
		int [] sameCardsValue = {-1,-1,-1};
		
		int pairNr = 0;

		System.out.println();
		
		for(int i=0; i < iShownCardsCount; i++){						
			for(int j=i+1; j< iShownCardsCount ; j++){
				if(sortedCards[i].getValueAceModif() == sortedCards[j].getValueAceModif()){
				
					if(sameCardsValue[0]==-1 || sortedCards[i].getValueAceModif() == sameCardsValue[0]){
						sameCardsValue[0]=sortedCards[i].getValueAceModif();
						sameCardsCount[0]++;
						i++;
						pairNr=1;
					}
					else if(sameCardsValue[1]==-1 || sortedCards[i].getValueAceModif() == sameCardsValue[1]){
						sameCardsValue[1]=sortedCards[i].getValueAceModif();
						sameCardsCount[1]++;
						i++;
						pairNr=2;
					}
					else if(sameCardsValue[2]==-1 || sortedCards[i].getValueAceModif() == sameCardsValue[2]){
						sameCardsValue[2]=sortedCards[i].getValueAceModif();
						sameCardsCount[2]++;
						i++;
						pairNr=3;
					}

				}
				
			}
		}

		//ONE PAIR
		if(pairNr == 1){
			if(sameCardsCount[0]==2){
				if(player.iHandValue != 4){
					player.iHandValue=1;
					player.sameCards1 = sameCardsValue[0];
					player.sHand = "ONE_PAIR_"+sameCardsValue[0];
				}
			}
			
			//THREE OF A KIND
			if(sameCardsCount[0] == 3){
				if(player.iHandValue != 4){
					player.iHandValue = 3;
					player.sameCards1 = sameCardsValue[0];
					player.sHand = "THREE_OF_A_KIND_"+sameCardsValue[0];
				}
			}
			
			//FOUR OF A KIND
			if(sameCardsCount[0] == 4){
					player.iHandValue = 7;
					player.sameCards1 = sameCardsValue[0];
					player.sHand = "FOUR_OF_A_KIND_"+sameCardsValue[0];	
			}
		}
		
		//TWO PAIRS CHECK
		if(pairNr == 2){
			if(sameCardsCount[0]==2 && sameCardsCount[1]==2){
				if( player.iHandValue != 4){
					player.iHandValue = 2;
					// sameCards1 takes the higher pair so makePlayerCardValues compares it first.
					if(sameCardsValue[0] > sameCardsValue[1]){
						player.sameCards1 = sameCardsValue[0];
						player.sameCards2 = sameCardsValue[1];
					}
					else{
						player.sameCards1 = sameCardsValue[1];
						player.sameCards2 = sameCardsValue[0];
					}
					player.sHand = "TWO_PAIRS_"+player.sameCards1+"_"+player.sameCards2;
				}
			}			
			
			//FOUR OF A KIND
			if(sameCardsCount[0] == 4 || sameCardsCount[1] == 4){
					player.iHandValue = 7;
					if(sameCardsCount[0] == 4 )
						player.sHand = "FOUR_OF_A_KIND_"+sameCardsValue[0];
					else
						player.sHand = "FOUR_OF_A_KIND_"+sameCardsValue[1];
					player.sameCards1 = (sameCardsCount[0] == 4) ? sameCardsValue[0] : sameCardsValue[1];
			}
			
			//FULL HOUSE
			if((sameCardsCount[0]==2 && sameCardsCount[1]==3) ||(sameCardsCount[0]==3 && sameCardsCount[1]==2)){
				// sameCards1 holds the triple and sameCards2 the pair; the label lists the two
				// slots in ascending value.
				player.iHandValue = 6;
				if(sameCardsCount[0] == 3){
					player.sameCards1 = sameCardsValue[0];
					player.sameCards2 = sameCardsValue[1];
				}
				else{
					player.sameCards2 = sameCardsValue[0];
					player.sameCards1 = sameCardsValue[1];
				}
				player.sHand = "FULL_HOUSE_"+sameCardsValue[0]+"_"+sameCardsValue[1];
			}
			// With two triples, the higher one counts as the triple and the lower one as the pair.
			if(sameCardsCount[0]==3 && sameCardsCount[1]==3){
				player.iHandValue = 6;
				if(sameCardsValue[0] > sameCardsValue[1]){
					player.sameCards1 = sameCardsValue[0];
					player.sameCards2 = sameCardsValue[1];
				}
				else{
					player.sameCards2 = sameCardsValue[0];
					player.sameCards1 = sameCardsValue[1];
				}
				player.sHand = "FULL_HOUSE_"+sameCardsValue[0]+"_"+sameCardsValue[1];
			}
		}
		
		// Three groups are scored as two pairs of the two highest values; the third is dropped.
		// A triple among them makes a full house over the higher of the two pairs.
		if(pairNr == 3){
			player.iHandValue = 2;
			int tmp1=0;
			int tmp2=0;
			if(sameCardsValue[0]>=sameCardsValue[1] && sameCardsValue[0]>=sameCardsValue[2]){
					tmp1 = sameCardsValue[0];
					if(sameCardsValue[1]>=sameCardsValue[2])
						tmp2 = sameCardsValue[1];
					else
						tmp2 = sameCardsValue[2];
			}
				
			else if(sameCardsValue[1]>=sameCardsValue[0] && sameCardsValue[1]>=sameCardsValue[2]){
				tmp1 = sameCardsValue[1];
				if(sameCardsValue[0]>=sameCardsValue[2])
					tmp2 = sameCardsValue[0];
				else
					tmp2 = sameCardsValue[2];
			}
				
			else if(sameCardsValue[2]>=sameCardsValue[0] && sameCardsValue[2]>=sameCardsValue[1]){
				tmp1 = sameCardsValue[2];
				if(sameCardsValue[0]>=sameCardsValue[1])
					tmp2 = sameCardsValue[0];
				else
					tmp2 = sameCardsValue[1];
			}
			
			player.sHand = "TWO_PAIRS_"+tmp1+"_"+tmp2;
			player.sameCards1 = tmp1;
			player.sameCards2 = tmp2;
			// Seven cards split into three groups can hold at most one triple (3+2+2), so this
			// loop changes the hand at most once.
			for(int i = 0; i < 3; i++){
				if(sameCardsCount[i] == 3){
					player.iHandValue = 6;
					player.sameCards1 = sameCardsValue[i];
					player.sameCards2 = Math.max(sameCardsValue[(i+1)%3], sameCardsValue[(i+2)%3]);
					player.sHand = "FULL_HOUSE_"+player.sameCards1+"_"+player.sameCards2;
				}
			}
			
		}
		
	}


	
	
	/**
	 * Counts consecutive values. Equal values neither add nor reset, so a pair inside a run keeps
	 * it, and a gap ends a run of five or more. Example: 4, 5, 5, 6, 7, 8 counts 5 and ends with
	 * iHighestValue 8.
	 */
	private static void checkStraight(PokerPlayer player){
		int iHighestValue=0;
		int iStraightCards=1;
		boolean Ace=false;
		//create a Straight Array
		for(int i=0;i < (iShownCardsCount-1) ;i++){
			
			//If an Ace is found
			if(sortedCards[i].getValue() ==1){
				Ace=true;
			}
			
			if(sortedCards[i].getValue()==(sortedCards[i+1].getValue()-1)){
				iStraightCards += 1;
				iHighestValue = sortedCards[i+1].getValue(); 
			}
			if(sortedCards[i].getValue() < (sortedCards[i+1].getValue()-1)){
				// A run of five or more ends at the first gap after it.
				if(iStraightCards >= 5)
					break;
				iStraightCards=1;
			}
		}
		//Check if there are 4 cards + Ace to make a Straight
		if(Ace==true){
			// Completes ten to ace: sorted A,10,J,Q,K counts 4 over 10 to K, this adds the fifth,
			// and below iHighestValue 13 becomes 14.
			if(sortedCards[iShownCardsCount-1].getValue()==13 && iStraightCards>=4){
				iStraightCards+=1;
			}
			// Any ace makes the high card 14 even though it sorts first; A,2,3,4,5 still counts as
			// a run from the low end and tops at 5.
			player.iHighestCard  = 14;
			if(iHighestValue == 13)
				iHighestValue= 14;	//Save ACE as the highest card
		}
		else
			player.iHighestCard = sortedCards[(iShownCardsCount-1)].getValue(); 	//else save (iShownCardsCount-1) as the highest card
		
			player.sHand = "HIGH_CARD_"+player.iHighestCard;

		//STRAIGHT:
		if(iStraightCards >= 5){
			player.iHandValue = 4;
			player.iHighestCard = iHighestValue;
			player.sHand = "STRAIGHT_"+iHighestValue;
		}
	}

	
	/**
	 * sameColorIndx is set only for five or more of one suit. A flush replaces only hands below a
	 * straight, so full house and four of a kind stay above it; a straight plus five of a suit
	 * becomes 8, or 9 when it ends on the ace, only when five in a row are of that suit, else 5.
	 */
	private static void checkFlush(PokerPlayer player){		
		int iColH=0,iColD=0,iColC=0,iColS=0;	
		//check the colors
		for(int i=0; i < iShownCardsCount ;i++){
			if(sortedCards[i].getColNr() == 0) iColH++;
			if(sortedCards[i].getColNr() == 1) iColD++;
			if(sortedCards[i].getColNr() == 2) iColC++;
			if(sortedCards[i].getColNr() == 3) iColS++;
			}
		if(iColH >= 5) player.sameColorIndx = 0;
		if(iColD >= 5) player.sameColorIndx = 1;
		if(iColC >= 5) player.sameColorIndx = 2;
		if(iColS >= 5) player.sameColorIndx = 3;
			
			//flush
			if( (iColH >= 5 || iColD >= 5 || iColC >= 5 || iColS >= 5)  && player.iHandValue < 4){
				player.iHandValue = 5;
				player.sHand = "FLUSH_"+player.iHighestCard;
			}
			//straight flush
			if( (iColH >= 5 || iColD >= 5 || iColC >= 5 || iColS >= 5)  && player.iHandValue == 4){
				// The highest run of five of the flush suit, counting down from the straight's top.
				int iSuitedRun = 0;
				// Example: a straight topping at 9 with hearts 5 to 9: v goes from 9 down to 5,
				// finding a heart at each value, reaches a run of 5 at v=5 and sets iHighestCard
				// to 9. Testing both getValue and getValueAceModif lets an ace match either end of
				// a run.
				for(int v = player.iHighestCard; v > 0 && iSuitedRun < 5; v--){
					boolean bSuited = false;
					for(int i = 0; i < iShownCardsCount; i++)
						if((sortedCards[i].getValue() == v || sortedCards[i].getValueAceModif() == v) && sortedCards[i].getColNr() == player.sameColorIndx)
							bSuited = true;
					// A value missing in the suit restarts the run, so the first five found while
					// counting down are the highest suited run.
					iSuitedRun = bSuited ? iSuitedRun + 1 : 0;
					if(iSuitedRun == 5)
						player.iHighestCard = v + 4;
				}
				//flush beside a straight of mixed suits
				if(iSuitedRun < 5){
					player.iHandValue = 5;
					player.sHand = "FLUSH_"+player.iHighestCard;
				}
				//royal flush
				else if(player.iHighestCard != 14){
					player.iHandValue = 8;
					player.sHand = "STRAIGHT_FLUSH_"+player.iHighestCard;
				}
				else{
					player.iHandValue = 9;
					player.sHand = "ROYAL_FLUSH_"+player.iHighestCard;
				}

			}
	}
	//********************************************************************************************************************	

	public static void calculatePlayerMove(int pl) {
		// Buckets iHandValue: 0-1 give 1, 2-3 give 2, 4-6 give 3, 7 and up give 4. Multiplied by
		// iPlayingStyle+1, this is the strength that each branch below sets against
		// iPossibleTableComb. Example: two pairs (2) with iPlayingStyle 1 give 2*2 = 4.
		int iHandPowerModifier;
		
		System.out.println("****************************************\ncalculate move of player "+pl);
		
				if(players[pl].iHandValue < 2)
					iHandPowerModifier = 1;
				else{
					if(players[pl].iHandValue < 4)
						iHandPowerModifier = 2;
					else{
						if(players[pl].iHandValue < 7)
							iHandPowerModifier = 3;
						else
							iHandPowerModifier = 4;
					}
				}
		
		// When facing a bet, the branches test how far the level has run past this seat's own bet:
		// more than three times, more than double, over two blinds, then any smaller call.
		if(iBetPerPlayer != players[pl].iActualBet){
			
			// More than three times the own bet: a table rating above the strength leans to
			// folding, and the fold chance rises as the strength falls. Otherwise it raises or
			// calls by style, and with a table rating of 0 it folds a bare hand whose high card is
			// under 5.
			if(players[pl].iActualBet != 0 && iBetPerPlayer > players[pl].iActualBet*3 ){
				if(iPossibleTableComb > (players[pl].iPlayingStyle+1)*iHandPowerModifier){
					//fold
					if((10-((players[pl].iPlayingStyle+1)*iHandPowerModifier)) > Common.getRandomUInt(10)){
						fold(pl);
						System.out.println("FOLD 1");
					}
					else{
						if(5 > Common.getRandomUInt(10)){
							betOrRaise(pl);
							System.out.println("RAISE/BET 1");
						}
						else{
							checkOrCall(pl);
							System.out.println("check/call 1");
						}
					}
				}
				
				else{
					if(iPossibleTableComb != 0){
						if(players[pl].iPlayingStyle > Common.getRandomUInt(players[pl].iPlayingStyle+1) +1){
							betOrRaise(pl);
							System.out.println("RAISE/BET 2");
						}
						else{
							 checkOrCall(pl);
							 System.out.println("check/call 2");
						}
					}
					else{
						if(players[pl].iHandValue == 0 && players[pl].iHighestCard < 5 ){
							fold(pl);
							System.out.println("FOLD 2");
						}
						else{
							if(8 < Common.getRandomUInt(10)){
								betOrRaise(pl);
								System.out.println("RAISE/BET 3");
							}
							else{
								checkOrCall(pl);
								System.out.println("check/call 3");
							}
						}
					}
				
			}
				
			}
			
			else if(players[pl].iActualBet != 0 && iBetPerPlayer > players[pl].iActualBet*2 ){
				if(iPossibleTableComb > (players[pl].iPlayingStyle+1)*iHandPowerModifier){					
					if((players[pl].iPlayingStyle > (Common.getRandomUInt(players[pl].iPlayingStyle+1)) )	){
						betOrRaise(pl);
						System.out.println("RAISE/BET 4");
					}
					else{
						checkOrCall(pl);
						System.out.println("check/call 4");
					}
				}
				
				else {
					//fold
					fold(pl);
					System.out.println("FOLD 3");
				}
			}
			else if(iBetPerPlayer > iBlind*2 ){
				if(iPossibleTableComb < (players[pl].iPlayingStyle+1)*iHandPowerModifier){

					if(players[pl].iPlayingStyle> (Common.getRandomUInt(players[pl].iPlayingStyle+2)) ){
						betOrRaise(pl);
						System.out.println("RAISE/BET 5");
					}
					else{
						checkOrCall(pl);
						System.out.println("check/call 5");
					}
				}
				
				else {
					//fold
					fold(pl);
					System.out.println("FOLD 4");

				}
			}
			else{
				// Small call: a table rating below the strength plays by style or, on an empty
				// table, folds only a bare hand under 5. Otherwise it folds unless the first draw
				// passes and the second fails, and then it raises 3 times in 10 or calls.
				if(iPossibleTableComb < (players[pl].iPlayingStyle+1)*iHandPowerModifier){					
					if(iPossibleTableComb != 0){
						if(players[pl].iPlayingStyle > (Common.getRandomUInt(players[pl].iPlayingStyle+1)+1)){
							betOrRaise(pl);
							System.out.println("RAISE/BET 6");
						}
						else{
							checkOrCall(pl);
							System.out.println("check/call 6");
						}
					}
					else{
						if(players[pl].iHandValue == 0 && players[pl].iHighestCard < 5 ){
							fold(pl);
							System.out.println("FOLD 5");
						}
						else{
							if(8 < Common.getRandomUInt(10)){
								betOrRaise(pl);
								System.out.println("RAISE/BET 7");
							}
							else{
								checkOrCall(pl);
								System.out.println("check/call 7");
							}
						}
					}

				}
				else{
					if(8-((players[pl].iPlayingStyle+1)*iHandPowerModifier) > Common.getRandomUInt(10)){
						if(15-((players[pl].iPlayingStyle+1)*iHandPowerModifier) > Common.getRandomUInt(10)){
							fold(pl);
							System.out.println("FOLD 6");
						}
						else{
							if(3 > Common.getRandomUInt(10)){
								betOrRaise(pl);
								System.out.println("RAISE/BET 8");
							}
							else{
								 checkOrCall(pl);
								 System.out.println("check/call 8");
							}
						}
					}
					else{
						fold(pl);
						System.out.println("FOLD 7");
					}
				}
					
			}
				
		}
		//CHECK OR (CALL=CHECK)
		else{
			// Bet already matched: once ScreenGame.step passes 2, style alone decides. Before
			// that, a table rating above the strength raises more often as the strength grows; on
			// an empty table the same kind of draw picks checking, so a stronger hand checks more
			// often.
			if(ScreenGame.step > 2){
				if(players[pl].iPlayingStyle > Common.getRandomUInt(players[pl].iPlayingStyle+1)){
					betOrRaise(pl);
					System.out.println("RAISE/BET 9");
				}
				else{
					checkOrCall(pl);
					System.out.println("check/call 9");
				}
			}
			else{
				
				//BET/RAISE
				if(iPossibleTableComb > (players[pl].iPlayingStyle+1)*iHandPowerModifier ){
					if(10-(players[pl].iPlayingStyle+1)*iHandPowerModifier < Common.getRandomUInt(11)){
						betOrRaise(pl);
						System.out.println("RAISE/BET 10");
					}
					else{
						checkOrCall(pl);
						System.out.println("check/call 10");
					}
					
				}
				else{
					if(iPossibleTableComb != 0){
						if(10-(players[pl].iPlayingStyle+1)*iHandPowerModifier < Common.getRandomUInt(15)){
							betOrRaise(pl);
							System.out.println("RAISE/BET 11");
						}
						else{
							checkOrCall(pl);
							System.out.println("check/call 11");
						}
					}
					else{
						if(10-(players[pl].iPlayingStyle+1)*iHandPowerModifier < Common.getRandomUInt(15)){
							checkOrCall(pl);
							System.out.println("check/call 12");
						}
						else{
							betOrRaise(pl);
							System.out.println("RAISE/BET 12");
						}
					}
				}
				
			}
			
		}
		
		
		
	}
	

	/**
	 * A call needing all remaining chips becomes an all in.
	 */
	public static void checkOrCall( int pl){
		if(iBetPerPlayer>players[pl].iActualBet){
			if( (iBetPerPlayer - players[pl].iActualBet) >=  players[pl].iChips ){
				AllIn(pl);
				return;
			}
			// Example: level 200, own bet 80 and 500 chips give 120, taken from the seat, added to
			// iPot and passed to addBet.
			int chps = iBetPerPlayer - players[pl].iActualBet;
			System.out.println("call :"+chps);
			players[pl].removeChips(chps);
			addToPot(chps);
			players[pl].addBet(chps);
			players[pl].iPlayerAction = PokerPlayer.ACTION_CALLING;
		}
		else{
			players[pl].iPlayerAction = PokerPlayer.ACTION_CHECKING; 
		}
		
		// check if the bidding round is finished
		int iFold = 0, iAllIn = 0;
		// Folded seats and seats out of play count toward iFold. The round ends when at most one
		// seat is left, when folded, out and all-in seats reach five, or when only one seat can
		// still bet and compareBets finds the bets level. Example: three folded, one all in and
		// the fifth matched give 3+1=4 with level bets, so GAME_END_ROUND.
		for(int i=0; i<5;i++){
			if(players[i].fold || !players[i].playing)
				iFold++;
			if(players[i].bAllIn) iAllIn++;
		}
		
		if ( iFold >= 4 || iAllIn >= 5 || iFold+iAllIn >= 5 || ( iFold+iAllIn >= 4 && compareBets() ) ){
			game_mode = GAME_END_ROUND;
			
			//information to the winner
			if(iFold >= 4)
				bWinByFold = true;
		}
		
	}
	
	
	/**
	 * Bets or raises a random amount in steps of 10, capped by street and hand; after two raises
	 * in a bidding step it only checks or calls. A stake that needs all remaining chips goes to
	 * AllIn and returns before the raise counting below.
	 */
	public static void betOrRaise(int pl){

		//at most 2 raises per bidding step
		if(iRiseTimes<2){
			
			int max;
			// Cap: 5 before the flop, 10 once ScreenGame.step passes 3, 100 with a full house or
			// better, 10 when the hand outranks the table rating, otherwise 20.
			if(game_mode == GAME_START)
				max = 5;
			
			else{
				if(ScreenGame.step > 3 ) max=10;
				else{
					if(5 < players[pl].iHandValue ) max = 100;
					else{
						if(iPossibleTableComb < players[pl].iHandValue ) max = 10;
						else max = 20;
					}
				}
			}
			
			
			
			// Example: cap 20 and iPlayingStyle 2 draw from Common.getRandomUInt(30); a draw of 7
			// gives 70, while a draw of 3 gives 30, which is raised to iBlind 40.
			int chps = (Common.getRandomUInt(max+players[pl].iPlayingStyle*5))*10;
			if(chps < iBlind)
				chps = iBlind;
			if(iBetPerPlayer > players[pl].iActualBet){	
				
				if(chps < iRaise)
					chps = iRaise;
				
				// The call part is recomputed from iBetPerPlayer and iActualBet on each line
				// below, so addBet and the level update come last. Example: level 200, own bet 50
				// and a raise of 100 pay 250, set the level to 300 and iRaise to 100.
				if( (iBetPerPlayer - players[pl].iActualBet + chps) >= players[pl].iChips ){
					AllIn(pl);
					return;
				}
				
				
				System.out.println("call: "+(iBetPerPlayer - players[pl].iActualBet)+" + raise:"+chps );
				
				
				players[pl].removeChips((iBetPerPlayer - players[pl].iActualBet) + chps);
				addToPot((iBetPerPlayer - players[pl].iActualBet) + chps);
				players[pl].iRaise = chps;
				players[pl].iPlayerAction = PokerPlayer.ACTION_RAISING;
				players[pl].addBet((iBetPerPlayer - players[pl].iActualBet) + chps);
				iBetPerPlayer += chps;
				iRaise = chps ;  
			}
			else{
				if(chps >= players[pl].iChips ){
					AllIn(pl);
					return;
				}
				
				System.out.println("bet :"+chps);
			
				players[pl].removeChips(chps);
				iBetPerPlayer += chps;
				players[pl].iPlayerAction = PokerPlayer.ACTION_BETTING;
				players[pl].addBet(chps );
				addToPot(chps);
				iRaise = chps ;
			}
			// Counts the raise, marks betting reopened and restarts ScreenGame.step at 1, which
			// calculatePlayerMove and the cap above compare against.
			iRiseTimes += 1;
			Game.bRaise = true;
			ScreenGame.step = 1;
			
			// check if the bidding round is finished
			int iFold = 0, iAllIn = 0;
			// Same end test as in checkOrCall.
			for(int i=0; i<5;i++){
				if(players[i].fold || !players[i].playing)
					iFold++;
				if(players[i].bAllIn) iAllIn++;
			}
			
			if ( iFold >= 4 || iAllIn >= 5 || iFold+iAllIn >= 5 || ( iFold+iAllIn >= 4 && compareBets() ) ){
				game_mode = GAME_END_ROUND;
				
				//information to the winner
				if(iFold >= 4)
					bWinByFold = true;
			}
			
		}
		else{
			checkOrCall(pl);
		}
	}
	
	
	/**
	 * Puts the seat's whole stack in as a raise, a call or a bet, depending on how it compares
	 * with the amount owed, then zeroes the stack and runs the end test.
	 */
	public static void AllIn(int pl){
		System.out.println("All In "+players[pl].iChips+"bet per pl "+iBetPerPlayer+"actual :"+players[pl].iActualBet);
		
		players[pl].bAllIn = true;
		int iFold = 0, iAllIn = 0;
		
		players[pl].iPlayerAction = PokerPlayer.ACTION_ALL_IN;
			
		// Facing a bet with enough chips to call: the surplus is the raise and sets the new level.
		// Example: level 200, own bet 50 and 300 chips give a raise of 150 and a level of 350.
		// Only a real surplus reopens betting and counts as a raise.
		if ( (iBetPerPlayer > players[pl].iActualBet ) ){
			//raise
			if( (players[pl].iChips >= (iBetPerPlayer - players[pl].iActualBet)) ){
				players[pl].iRaise = ( players[pl].iChips - (iBetPerPlayer - players[pl].iActualBet));
				addToPot( players[pl].iChips );
				if( players[pl].iChips > (iBetPerPlayer - players[pl].iActualBet)){
					Game.bRaise = true;
					ScreenGame.step = 1;
					iRiseTimes += 1;
					iRaise = players[pl].iRaise;
				}
				iBetPerPlayer = players[pl].iChips + players[pl].iActualBet;
				players[pl].addBet( players[pl].iChips );
			}
			//call
			else{ 
				// Short of the call: the stack goes in and iBetPerPlayer stays where it is.
				addToPot(players[pl].iChips);
				players[pl].addBet( players[pl].iChips );
			}
		}
		//bet
		else{ 
			// No bet to face: the level rises by the whole stack; unlike the raise case,
			// iRiseTimes is not increased.
			addToPot(players[pl].iChips);
			iBetPerPlayer = players[pl].iChips + iBetPerPlayer;
			players[pl].addBet( players[pl].iChips );
			Game.bRaise = true;
			ScreenGame.step = 1;
		}
		
		// Zeroed last because every branch above reads iChips for the amount.
		players[pl].iChips = 0;

	
		
		// check if the bidding round is finished
		
		for(int i=0; i<5;i++){
			// Same end test as in checkOrCall.
			if(players[i].fold || !players[i].playing)
				iFold++;
			if(players[i].bAllIn) iAllIn++;
		}
		
		if ( iFold >= 4 || iAllIn >= 5 || iFold+iAllIn >= 5 || ( iFold+iAllIn >= 4 && compareBets() ) ){
			game_mode = GAME_END_ROUND;
			
			//information to the winner
			if(iFold >= 4)
				bWinByFold = true;
		}

	}
	
	
	public static void fold(int pl){	
		System.out.println("fold");

		// The folded seat's iActualBet stays in place, so evaluation can still add it into the
		// pots.
		players[pl].fold = true;
		players[pl].iPlayerAction = PokerPlayer.ACTION_FOLDING; 
		
		// check if the bidding round is finished
		int iFold = 0, iAllIn = 0;
		// Same end test as in checkOrCall.
		for(int i=0; i<5;i++){
			if(players[i].fold || !players[i].playing)
				iFold++;
			if(players[i].bAllIn) iAllIn++;
		}
		
		if ( iFold >= 4 || iAllIn >= 5 || iFold+iAllIn >= 5 || ( iFold+iAllIn >= 4 && compareBets() ) ){
			game_mode = GAME_END_ROUND;
			
			//information to the winner
			if(iFold >= 4)
				bWinByFold = true;
		}

	}

	
	//********************************************************************************************************************	
	
	public static void evaluation(){
		// Runs once per round. Each iRoundReward starts at minus the seat's bet and findWinner
		// adds the winnings back, so it ends as the net result of the round.
		if(!bEvaluated){
			System.out.println("vyhodnotenie: ");
			int[] SortedPlayingPlayersByBet = new int[5];
			int playingPlayers = 0;
			int iAllInPlayersCount = 0;
			
			//CALC PLAYER ROUND OUTCOMES
			for(int i=0;i<5;i++){
				players[i].iRoundReward = (0-players[i].iActualBet);
				
				if(!players[i].fold && players[i].playing){
					System.out.println("player "+i+" bet: "+players[i].iActualBet+" bet per player: "+iBetPerPlayer);
			
					if(players[i].bAllIn)
						iAllInPlayersCount++;
					
					// Collects the seat numbers of playing, non-folded seats in seat order; they
					// are sorted below.
					SortedPlayingPlayersByBet[playingPlayers] = i;
					playingPlayers++;
				}
			}
			
			
			System.out.println("playing players = "+playingPlayers);
			
			// No all in, or a single contender, means one pot. bAllIn is cleared first because
			// firstPlayingPlayer and findWinner skip all-in seats.
			if(iAllInPlayersCount == 0 || playingPlayers == 1){
					for(int j=0; j < 5; j++){
						players[j].bAllIn = false;
					}
					findWinner();
					selectWinCards();
					bEvaluated = true;
					return;
			}
			else{
		
				//if there was all in
				
				//SORT PLAYERS in ARRAY by bet (not folded only)
				for (int i = 1; i < playingPlayers; i++){
			    	 int switchIndex = SortedPlayingPlayersByBet[i];
			    	 int j = i;
					    while (j > 0 && players[SortedPlayingPlayersByBet[j-1]].iActualBet > players[switchIndex].iActualBet) {
					    	SortedPlayingPlayersByBet[j] = SortedPlayingPlayersByBet[j-1];
					      	j = j-1;
					    }
					 SortedPlayingPlayersByBet[j] = switchIndex;
				}
			
				System.out.println("all in players: "+iAllInPlayersCount+" playing players: "+playingPlayers);
				
				
				//if all of the playing players are all in, return the highest bet's surplus
				if(iAllInPlayersCount == playingPlayers){		
					// Example: all-in bets 100, 300 and 500: the top seat gets 200 back, its bet
					// becomes 300 and it stops counting as all in.
					iAllInPlayersCount -= 1;
					int rest = players[SortedPlayingPlayersByBet[playingPlayers-1]].iActualBet - players[SortedPlayingPlayersByBet[playingPlayers-2]].iActualBet;
					players[SortedPlayingPlayersByBet[playingPlayers-1]].iActualBet -= rest;
					players[SortedPlayingPlayersByBet[playingPlayers-1]].iRoundReward = (0-players[SortedPlayingPlayersByBet[playingPlayers-1]].iActualBet);
					iPot -= rest;
					players[SortedPlayingPlayersByBet[playingPlayers-1]].addChips(rest);
					players[SortedPlayingPlayersByBet[playingPlayers-1]].bAllIn = false;
				}
				
				//if all but one of the playing players are all in
				else if(iAllInPlayersCount == (playingPlayers - 1)){
					int rest = players[SortedPlayingPlayersByBet[playingPlayers-1]].iActualBet - players[SortedPlayingPlayersByBet[playingPlayers-2]].iActualBet;
					players[SortedPlayingPlayersByBet[playingPlayers-1]].iActualBet -= rest;
					players[SortedPlayingPlayersByBet[playingPlayers-1]].iRoundReward = (0-players[SortedPlayingPlayersByBet[playingPlayers-1]].iActualBet);
					iPot -= rest;
					players[SortedPlayingPlayersByBet[playingPlayers-1]].addChips(rest);
					players[SortedPlayingPlayersByBet[playingPlayers-1]].bAllIn = false;
				}
				
				
				
				//check all in players with same bet
				for(int i=0; i<5;i++){
					// An all in that reached the full level competes in every layer, so it is
					// handled like a normal contender.
					if(players[i].bAllIn && players[i].iActualBet ==  iBetPerPlayer){
						players[i].bAllIn = false;
						iAllInPlayersCount -= 1;
					}
				}
				
				System.out.println("aaaaaaa");
				
				if(iAllInPlayersCount == 0){
					findWinner();
					selectWinCards();
					bEvaluated = true;
					return;
				}
				
				
				//share the pot in parts between players according to the size of their all in bets
				int cycle = iAllInPlayersCount;
				for(int i=0; i < cycle+1; i++){
					
					System.out.println("pocet all in hracov: "+iAllInPlayersCount);
					
					
					
					//sets actual pot size
					//players with smallest bet(all in)
					if(iAllInPlayersCount == 0){
						// Base layer: the smallest bet from each contender, plus each folded
						// seat's stake capped at that bet.
						iPot = (players[SortedPlayingPlayersByBet[iAllInPlayersCount]].iActualBet
										* ( playingPlayers - iAllInPlayersCount) );
						//fold players chips
						for(int j=0; j < 5; j++){
														
							if(players[j].fold && players[j].playing && players[j].iActualBet >= players[SortedPlayingPlayersByBet[iAllInPlayersCount ]].iActualBet){
								iPot += players[SortedPlayingPlayersByBet[iAllInPlayersCount]].iActualBet;
							}
							else if(players[j].fold && players[j].playing && players[j].iActualBet < players[SortedPlayingPlayersByBet[iAllInPlayersCount]].iActualBet)
								iPot += players[j].iActualBet;
							
						}
						
					}
					else{
					iPot = ( (players[SortedPlayingPlayersByBet[iAllInPlayersCount]].iActualBet
							- players[SortedPlayingPlayersByBet[iAllInPlayersCount-1]].iActualBet)
							* (  playingPlayers - iAllInPlayersCount) );	
				
						//fold players chips
						for(int j=0; j < 5; j++){
														
							// In upper layers a folded seat adds only what it put in above the
							// lower level, up to this layer's level; the top layer, paid first,
							// takes all of it above the lower level.
							if(players[j].fold && players[j].playing && players[j].iActualBet >= players[SortedPlayingPlayersByBet[iAllInPlayersCount-1]].iActualBet){
								iPot += (i == 0 ? players[j].iActualBet : Math.min(players[j].iActualBet, players[SortedPlayingPlayersByBet[iAllInPlayersCount]].iActualBet)) - players[SortedPlayingPlayersByBet[iAllInPlayersCount-1]].iActualBet;
							}	
						}
					}
				
					
					//find best players and their count
					findWinner();
					// findWinner has paid this layer, so the index drops to the next smaller
					// all-in seat.
					iAllInPlayersCount--;
					
					if( iAllInPlayersCount >= 0)
						players[SortedPlayingPlayersByBet[iAllInPlayersCount]].bAllIn = false;
					
					if(iAllInPlayersCount > 0)
						while( iAllInPlayersCount != 0 && players[SortedPlayingPlayersByBet[iAllInPlayersCount]].iActualBet == players[SortedPlayingPlayersByBet[iAllInPlayersCount-1]].iActualBet){
							iAllInPlayersCount--;
							i ++;
							if( iAllInPlayersCount >= 0)
								players[SortedPlayingPlayersByBet[iAllInPlayersCount]].bAllIn = false;
						}
					
					System.out.println("pocet all in hracov v dalsom kole: "+iAllInPlayersCount);
				
				}
				//end of shareing pots
				iPot = 0;
				selectWinCards();
				bEvaluated = true;
			}
	
		}
	}
	
	/**
	 * Returns one plus the number of seats, in any state, whose iActualBet exceeds bet. Example:
	 * bets 100, 200, 300, 0, 0 and bet 100 give 1+2 = 3.
	 */
	public static int playersWithBiggerBet(int bet){
		int result = 1;
		for(int i = 0; i < 5; i++){
			if(players[i].iActualBet > bet)
				result += 1;
		}
		
		return result;
	}
	/**
	 * For each seat marked bWin, flags the table and hole cards whose values appear among its five
	 * cardValues; for a flush only table cards of the flush suit qualify, while hole cards match
	 * by value in both cases. Through makePlayerCardValues it reads all five tableCards entries.
	 */
	public static void selectWinCards(){
		for(int i = 0; i < 5; i++){
			if(players[i].bWin){
				
				makePlayerCardValues(players[i]);
				for(int j = 0; j < 5; j++){
					if(players[i].iHandValue != 5){
						
						if(tableCards[j].getValueAceModif() == players[i].cardValues[0]) tableCards[j].bWinCard = true;
						if(tableCards[j].getValueAceModif() == players[i].cardValues[1]) tableCards[j].bWinCard = true;
						if(tableCards[j].getValueAceModif() == players[i].cardValues[2]) tableCards[j].bWinCard = true;
						if(tableCards[j].getValueAceModif() == players[i].cardValues[3]) tableCards[j].bWinCard = true;
						if(tableCards[j].getValueAceModif() == players[i].cardValues[4]) tableCards[j].bWinCard = true;
						
						if(players[i].cardValues[j] == players[i].cards[0].getValueAceModif()) players[i].cards[0].bWinCard = true;
						if(players[i].cardValues[j] == players[i].cards[1].getValueAceModif()) players[i].cards[1].bWinCard = true;
						
					}
					else{
						if ( tableCards[j].getValueAceModif() == players[i].cardValues[0] && tableCards[j].getColNr() == players[i].sameColorIndx )
							tableCards[j].bWinCard = true;
						if ( tableCards[j].getValueAceModif() == players[i].cardValues[1] && tableCards[j].getColNr() == players[i].sameColorIndx )
							tableCards[j].bWinCard = true;
						if ( tableCards[j].getValueAceModif() == players[i].cardValues[2] && tableCards[j].getColNr() == players[i].sameColorIndx )
							tableCards[j].bWinCard = true;
						if ( tableCards[j].getValueAceModif() == players[i].cardValues[3] && tableCards[j].getColNr() == players[i].sameColorIndx )
							tableCards[j].bWinCard = true;
						if ( tableCards[j].getValueAceModif() == players[i].cardValues[4] && tableCards[j].getColNr() == players[i].sameColorIndx )
							tableCards[j].bWinCard = true;
						
						if(players[i].cardValues[j] == players[i].cards[0].getValueAceModif()) players[i].cards[0].bWinCard = true;
						if(players[i].cardValues[j] == players[i].cards[1].getValueAceModif()) players[i].cards[1].bWinCard = true;						
					}
				}
			}
		}
	}
	
	/**
	 * Seeds findWinner with the lowest seat that is playing, not folded and not all in; if no seat
	 * qualifies, iWinnerId keeps its previous value.
	 */
	public static void firstPlayingPlayer(){
		for(int i=0;i<5;i++){
			if( !players[i].fold && players[i].playing && !players[i].bAllIn ){
				iWinnerId = i;
				players[iWinnerId].bWin = true;
				System.out.println("First playing player: "+i);
				break;
			}
		}
	}
	
	
	/**
	 * Picks the best hand among seats that are playing, not folded and not all in, then splits
	 * iPot equally among the winners. Each seat after the seed has bWin cleared before it is
	 * judged; a higher iHandValue takes the lead alone, and an equal one goes to comparePlayers.
	 */
	public static void findWinner(){		
		System.out.println("aktualny pot o ktory sa hra: "+iPot);
		int iPlayingPlayers = 0;
		
		//find the first playing player
		firstPlayingPlayer();
		
			
		//find other winners
		for(int i = iWinnerId+1; i < 5; i++){	
			players[i].bWin = false;
			
			if( !players[i].fold && players[i].playing && !players[i].bAllIn ){
				iPlayingPlayers++;
						
				if(players[i].iHandValue > players[iWinnerId].iHandValue){
					for(int j = i-1; j >= 0; j--)
						players[j].bWin = false;
					iWinnerId = i;
					players[iWinnerId].bWin = true;
				}
				else if(players[i].iHandValue == players[iWinnerId].iHandValue){
					comparePlayers(i);
				}
			}
		}
		
		int iWinnerCount = 0;
		System.out.println("----------------------------------------------------------\nwinners: ");
		for(int i=0; i<5 ; i++){
			if(players[i].bWin && players[i].playing){
				iWinnerCount++;
				System.out.println("winner: "+i);
			}
		}
		
		//get chips
		int rest =0;
		// Tens are taken off until the pot divides evenly by the winner count, and they go to the
		// seat at ScreenGame.iSBIndex. Example: 1000 among 3 winners leaves 1, 990 divides, so
		// that seat gets 10 and each winner 330.
		while(( iPot % iWinnerCount != 0) || (( iPot % iWinnerCount)%10 != 0)){
			rest += 10;
			iPot -=	10;
		}
		
		players[ScreenGame.iSBIndex].addChips(rest);
		players[ScreenGame.iSBIndex].iRoundReward += rest;
		
		for(int i = 0; i < 5; i++){
			if(players[i].bWin){
				players[i].addChips(iPot/iWinnerCount);
				players[i].iRoundReward += iPot/iWinnerCount;
			}
		}
		//end of getting chips
	}
	
	/**
	 * Compares the five cardValues in order of weight, and the first difference decides. A
	 * stronger challenger clears bWin on itself and every lower seat before taking the lead; five
	 * equal values add it as a co-winner.
	 */
	public static void comparePlayers( int play ){
		makePlayerCardValues(players[play]);
		makePlayerCardValues(players[iWinnerId]);
		
		
		for(int i = 0; i < 5; i++){
			
			//stronger player 
			if(players[play].cardValues[i] > players[iWinnerId].cardValues[i]){
				for(int j=play; j >= 0; j--)
					players[j].bWin = false;
				iWinnerId = play;
				players[iWinnerId].bWin = true;
				break;
			}
			
			//weaker player
				if(players[play].cardValues[i] < players[iWinnerId].cardValues[i]){
				break;
			}
			
			//tie 
			else if(i==4){
					players[play].bWin = true;
					break;
				
			}
		}
		
	}
	
	
	/**
	 * Turns the seat's iHandValue and sameCards fields into five values, most significant first,
	 * for comparePlayers to compare entry by entry. It uses all seven cards sorted by
	 * getValueAceModif, so index 6 is the highest; this overwrites sortedCards and sets
	 * iShownCardsCount to 7.
	 */
	public static void makePlayerCardValues(PokerPlayer player){
		
		iShownCardsCount = 7;
		
		//create sorted arrays
		for(int i = 0; i < 2; i++){
			sortedCards[i] = player.cards[i];
		}
		for(int i = 2; i < iShownCardsCount; i++){
			sortedCards[i] = tableCards[i-2];
		}
		

		
		//sort given cards
		for (int i = 1; i < iShownCardsCount; i++){
		    	Card switchCard= sortedCards[i];
		    	int j = i;
				    while (j > 0 && sortedCards[j-1].getValueAceModif() > switchCard.getValueAceModif()) {
				      sortedCards[j] = sortedCards[j-1];
				      j = j-1;
				    }
				    sortedCards[j] = switchCard;
				}
		
		int sortedIndex = 6;
		switch(player.iHandValue){
			case(0):{	//HIGH CARD
				for(int i = 0; i < 5; i++)
					player.cardValues[i] = sortedCards[6-i].getValueAceModif();
			};break;
			
			case(1):{	//ONE PAIR
				// Example: K,K with 9,7,5,3,2 gives K,K,9,7,5; the while loop skips the pair's own
				// cards.
				player.cardValues[0] = player.sameCards1;
				player.cardValues[1] = player.sameCards1;
				
				for(int i = 2; i < 5; i++){
					while(sortedCards[sortedIndex].getValueAceModif() == player.sameCards1)
						sortedIndex--;
					player.cardValues[i] = sortedCards[sortedIndex].getValueAceModif();
					sortedIndex--;
				}
			};break;
			
			case(2):{
				player.cardValues[0] = player.sameCards1;
				player.cardValues[1] = player.sameCards1;
				player.cardValues[2] = player.sameCards2;
				player.cardValues[3] = player.sameCards2;
				
				// A third pair is not skipped, so it can supply the fifth value.
				while(sortedCards[sortedIndex].getValueAceModif() == player.sameCards1 ||
						sortedCards[sortedIndex].getValueAceModif() == player.sameCards2)
					sortedIndex--;
				player.cardValues[4] = sortedCards[sortedIndex].getValueAceModif();
			};break;
			
			case(3):{
				player.cardValues[0] = player.sameCards1;
				player.cardValues[1] = player.sameCards1;
				player.cardValues[2] = player.sameCards1;
				for(int i = 3; i < 5; i++){
					while(sortedCards[sortedIndex].getValueAceModif() == player.sameCards1)
						sortedIndex--;
					player.cardValues[i] = sortedCards[sortedIndex].getValueAceModif();
					sortedIndex--;
				}
				
			};break;
			
			case (4): case (8): case (9): {
				// The run counts down by one from iHighestCard; a five-high run with iHighestCard
				// 5 gives 5,4,3,2,1.
				player.cardValues[0] = player.iHighestCard;	//STRAIGHT
				player.cardValues[1] = player.iHighestCard - 1;
				player.cardValues[2] = player.iHighestCard - 2;
				player.cardValues[3] = player.iHighestCard - 3;
				player.cardValues[4] = player.iHighestCard - 4;
			
			};break;
			
			case(5):{
				for(int i = 0; i < 5; i++){
					// Takes the five highest cards of the sameColorIndx suit, so that field must
					// hold the flush suit when this case runs.
					while(sortedCards[sortedIndex].getColNr() != player.sameColorIndx){
						sortedIndex--;
					}
					player.cardValues[i] = sortedCards[sortedIndex].getValueAceModif();
					sortedIndex--;
				}
			};break;
			
			case(6):{
				player.cardValues[0] = player.sameCards1;
				player.cardValues[1] = player.sameCards1;
				player.cardValues[2] = player.sameCards1;
				player.cardValues[3] = player.sameCards2;
				player.cardValues[4] = player.sameCards2;
			};break;
			
			case(7):{
				player.cardValues[0] = player.sameCards1;
				player.cardValues[1] = player.sameCards1;
				player.cardValues[2] = player.sameCards1;
				player.cardValues[3] = player.sameCards1;
				// The fifth value is the highest card outside the four of a kind.
				while(sortedCards[sortedIndex].getValueAceModif() == player.sameCards1)
					sortedIndex--;
				player.cardValues[4] = sortedCards[sortedIndex].getValueAceModif();
				
			};break;	
		}
		System.out.println("player Card Values: ");
		for(int i = 0; i < 5; i++){
			System.out.print(player.cardValues[i]+", ");
		}
		System.out.println("\n..........");
	}
}
