/*
 * Holds one player's state in a hold'em game: chip stack, bets, last action, playing style, two
 * hole cards and fields for hand evaluation. Its methods only store and adjust these values and
 * enforce no game rules. removeChips and addChips change the stack without limits, so callers must
 * keep it from going negative.
 */
package com.minotra.holdempokerinferno;

public class PokerPlayer {
    
    public static final int ACTION_SETTING         = 0;
    public static final int ACTION_BETTING         = 1;
    public static final int ACTION_RAISING         = 2;
    public static final int ACTION_CHECKING        = 3;
    public static final int ACTION_CALLING         = 4;
    public static final int ACTION_FOLDING         = 5;
    public static final int ACTION_ALL_IN          = 6;
    public static final int ACTION_SMALL_BLIND     = 7;
    public static final int ACTION_BIG_BLIND       = 8;
    
    public static final int STYLE_CAREFUL          = 0;
    public static final int STYLE_BASIC            = 1;
    public static final int STYLE_COURAGEOS        = 2;
    public static final int STYLE_AGGRESSIVE       = 3;
    
    public boolean fold;
    public int iChips;
    
    public int iPlayingStyle = 0;
    public int iRoundReward;    
    public int iActualBet;
    public int iLastBet;
       
    public int iPlayerAction = ACTION_SETTING;
    
    /**
     * Two slots filled by setCards; getCards returns this same array, so changes a caller makes to
     * it alter the player's cards.
     */
    public Card cards[] = new Card[2];
    
    public int sameCards1, sameCards2, sameColorIndx, nameIndx, iRiseTimes;
    
    public int[] cardValues = new int[5];
    public int iHighestCard, iHandValue, iRaise;
    public boolean active, playing, bAllIn, bWin;
    
    public String sHand;
    
    public PokerPlayer(){
        super();
        // -1 marks a player made without an index; the indexed constructor stores the index it is
        // given.
        nameIndx = -1;
        active = false;
        playing = true;
        fold = false;
        bAllIn = false;
        bWin = false;
        iActualBet = 0;
        iLastBet = 0;
        // Both constructors start every player with 2000 chips.
        iChips = 2000;
        iPlayingStyle = STYLE_CAREFUL;
    }
    
    public PokerPlayer(int indx){
        super();
        
        nameIndx = indx;
        active = false;
        playing = true;
        fold = false;
        bAllIn = false;
        bWin = false;
        iActualBet = 0;
        iLastBet = 0;
        iChips = 2000;
        // The style comes from Common.getRandomUInt(3) instead of the careful default used by the
        // other constructor.
        iPlayingStyle = Common.getRandomUInt(3);
        
        System.out.println("player style: " + iPlayingStyle);
    }
    public void removeChips(int val)
    {
        iChips -= val;
    }
    
    public void addChips(int val)
    {
        iChips += val;
    }
    
    public void addBet(int val)
    {
        // The previous total is kept before adding: with iActualBet 50, addBet(100) leaves
        // iLastBet at 50 and iActualBet at 150.
        iLastBet = iActualBet;
        iActualBet += val;
    }
    
    public String getChipsString(){
        // A stack of 2000 chips gives "2000 $".
        return iChips + " $";        
    }
    
    public void changeStatus(){
        this.active = !active;
    }
    
    public boolean isPlaying(){
        return playing;
    }
    
    public void setCards(Card card1, Card card2){
        cards[0] = card1;
        cards[1] = card2;
    }
    
    public Card[] getCards(){
        return cards;
    } 
    
    
}
