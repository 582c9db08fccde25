/*
 * Runs the table screen of a five-seat hold'em game in which seat 0 is the human and seats 1 to 4
 * are computer players. The static mode field drives a state machine: update advances it once per
 * tick through loading, a new deal, the animated card distribution, posting blinds, the betting
 * streets, the round result, statistics and game over. paint draws the matching scene, and
 * keyPressed and the pointer handlers move the on-screen selection or commit the human's action.
 * Turn order, the dealer and blind seats, the step counter and the bet editor live in static
 * fields shared by these methods and by Game's static player and table data. A street closes only
 * when Game.compareBets() agrees and step, which nextPlayer raises, has reached 5.
 */
package com.minotra.holdempokerinferno;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class ScreenGame implements IScreen
{
	/**
	 * Name table indexed by PokerPlayer.nameIndx. createPlayers draws indices with
	 * Common.getRandomUInt(16) to match these sixteen entries, and both it and loadGame load a
	 * face marked 'm' for indices 0 to 7 and 'w' for 8 to 15, so the order of names and faces must
	 * stay aligned.
	 */
	private String playerNames[] = {"NICK","JOE","PAUL","JOHN","FRED","CARL","ADAM","WILL","VILMA","LUCY","EMMA","EVA","STACY","JILL","JANE","PENNY"};
	
	/**
	 * Created in the constructor; the methods here reach players, table cards, pot and bets
	 * through Game's static members.
	 */
	static public Game game;
	
	/**
	 * Length in whole seconds of each waiter() pause, since waiter compares
	 * System.currentTimeMillis() / 1000 values.
	 */
	static public int DEFAULT_WAIT_TIME			= 2;
	/**
	 * Current waiter() length. It drops to 0 when the player fires on SKIP and goes back to
	 * DEFAULT_WAIT_TIME at a new round, after a human move and on resuming from pause.
	 */
	static public int iWaitTime;
	static public int iBlickTime 				= 500;
		
	/**
	 * Values of mode. update, paint and keyPressed each switch on them; the restart path sets mode
	 * to -1 for a moment, which matches no case.
	 */
	static final int MODE_LOADING_RES 	= 0;
	static final int MODE_NEW_ROUND		= 1;
	static final int MODE_DISTRIBUTION 	= 2;
	static final int MODE_PLAYING		= 3;
	static final int MODE_PLAYER_MOVE	= 4;
	static final int MODE_ROUND_OVER	= 5;
	static final int MODE_PAUSE			= 6;
	static final int	MODE_STATISTICS		= 7;			
	static final int MODE_GAME_OVER		= 8;
	static final int MODE_PUT_BLINDS	= 9;
		
	public static int mode;
	/**
	 * Holds freshly drawn cards only while generateCards and checkCards run; generateCards sets it
	 * back to null when the deal is done.
	 */
	private Card[] cardArray;
	
	private static Canvas canvas;
	/**
	 * Seat numbers 0 to 4. setBlinds and putBlinds derive the blind seats from the dealer, and
	 * paintBlinds places the three markers from these values.
	 */
	public static int iDealerIndex;
	public static int iSBIndex;
	private static int iBBIndex;
	/**
	 * Seat whose turn it is, or during distribution the seat receiving the next card. nextPlayer
	 * wraps it from 4 to 0.
	 */
	public static int actualPlayer = 0;
	/**
	 * Counts nextPlayer calls, skipped seats included, since the last reset. During betting a
	 * value of 5 or more means the turn has gone round the five seats; in the table-card part of
	 * the distribution it is the index of the card in flight.
	 */
	public static int step = 0;
	/**
	 * Distribution phase: 0 deals each seat its first card, 1 the second, 2 the five table cards,
	 * and 3 means the deal is complete.
	 */
	public static int iDistributionRound = 0;

	/**
	 * menuStrings is indexed by the ITEM_ values. actionStrings is indexed by the display index
	 * that paintControls picks, which differs from the ACTION_ value for fold, all in and pause.
	 * gameModeStrings holds the headings for paintUpperSheet and paintGameOver.
	 */
	private static String[] menuStrings 	= new String[3];
	private static String[] actionStrings 	= new String[9];
	private static String[] gameModeStrings	= new String[9];

	private static String sWins;
	private static String sPlayer;
	private static String sSplit;
	private static String	sRound;
	private static String	sStats;
	private static String	sGameMenu;
	private static String	sPot;
	
	/**
	 * The numeric order matters: in MODE_PLAYER_MOVE the selection steps by one through CHECK to
	 * FOLD, while in MODE_PLAYING and MODE_PUT_BLINDS it steps by three between PAUSE and SKIP.
	 */
	static final int ACTION_CHECK		= 0;
	static final int ACTION_CALL		= 1;
	static final int ACTION_BET			= 2;
	static final int ACTION_RAISE		= 3;
	static final int ACTION_ALL_IN		= 4;
	static final int ACTION_PAUSE		= 5;
	static final int ACTION_FOLD		= 6;
	static final int ACTION_OK			= 7;
	static final int ACTION_SKIP		= 8;
	
 	/**
 	 * Rows of the pause menu in drawing order, and indices into menuStrings.
 	 */
 	static final int ITEM_CONTINUE		= 0;
 	static final int ITEM_RESTART		= 1;
 	static final int ITEM_MAIN_MENU		= 2;
 	/**
 	 * Highlighted pause-menu row; -1 means no row, which paintPause draws with none highlighted
 	 * and a fire press ignores.
 	 */
 	private static       int iSelectedSubMenuItem   = -1;
	
 	/**
 	 * Set by nextGameMode when a new street begins; paintUpperSheet shows the street name on the
 	 * next paint and clears it again.
 	 */
 	public static	boolean	bNextGameMode		= false;
 	
	/////////////////////////////////////////////////////
	//Player moves actions
	////////////////////////////////////////////////////
	 public static	boolean	bPlusPressed;				
	 /**
	  * bPlusPressed and bMinusPressed record a held key in the bet editors and are cleared on key
	  * or pointer release. While one is set, update counts ticks in iKeyPressedDelay and moves the
	  * amount by 100 on the fifth tick.
	  */
	 public static 	boolean	bMinusPressed;
	 public static 	int iKeyPressedDelay;
	 /**
	  * Amount in the human's bet editor: the whole bet when betting, or the raise on top of the
	  * call when raising.
	  */
	 public static 	int iPlayerBet;
	 
	/**
	 * One of the ACTION_ values; it picks the label paintControls shows and what a fire press
	 * does.
	 */
	private static int iSelectedAction;
	 
	 /**
	  * Blind progress: 0 before the small blind, 1 before the big blind, 2 once both are posted.
	  * putBlinds does one step per call.
	  */
	 public static int iPutBlinds;
	
	/**
	 * Players are created and texts loaded before anything else so that paint has names, faces and
	 * labels. A new game starts in MODE_LOADING_RES with round 0; a saved game goes through
	 * loadGame, which restores state on top of the freshly created players and starts in
	 * MODE_PLAYING.
	 */
	ScreenGame(Canvas canvas, boolean bNewGame) 
	{	
		Debug.traceIn("> ScreenGame.ScreenGame()");
		System.out.println("screengame");
		this.canvas = canvas;
		createPlayers();
		resetDistributionCoordinates();
		loadStrings();
		iWaitTime = DEFAULT_WAIT_TIME;
		// The bet-editor key state starts cleared so update does not step a bet before any key is
		// held.
		bPlusPressed  = false;							
		bMinusPressed = false;
	    iKeyPressedDelay = 0;
	    game = new Game();
		if(bNewGame)
		{		
			Game.iRoundNr = 0;
			mode = MODE_LOADING_RES;	
		}
		else //load game
		{	
			loadGame();			
		}		
	}
	
	
	/**
	 * Every label is upper-cased once here, so the paint methods draw these fields as they are.
	 */
	private void loadStrings() 
	{
		///////////////////////////////////////
		//Sub Menu Strings
		//////////////////////////////////////		
		menuStrings[0] = X.texts.getHashedString("CONTINUE").toUpperCase();
		menuStrings[1] = X.texts.getHashedString("RESTART").toUpperCase();
		menuStrings[2] = X.texts.getHashedString("MAIN_MENU").toUpperCase();
		
		///////////////////////////////////////
		//Actions strings
		//////////////////////////////////////
		actionStrings[ACTION_CHECK]		= X.texts.getHashedString("CHECK").toUpperCase();
		actionStrings[ACTION_CALL]		= X.texts.getHashedString("CALL").toUpperCase();
		actionStrings[ACTION_BET]		= X.texts.getHashedString("BET").toUpperCase();
		actionStrings[ACTION_RAISE]		= X.texts.getHashedString("RAISE").toUpperCase();
		// Indices 4 to 6 hold fold, all in and pause in that order; paintControls maps
		// ACTION_FOLD, ACTION_ALL_IN and ACTION_PAUSE onto them, and the panel code reads index 5
		// for an all-in amount.
		actionStrings[4]				= X.texts.getHashedString("FOLD").toUpperCase();
		actionStrings[5]				= X.texts.getHashedString("ALL_IN").toUpperCase();
		actionStrings[6]				= X.texts.getHashedString("PAUSE").toUpperCase();
		actionStrings[ACTION_OK]		= X.texts.getHashedString("OK").toUpperCase();
		actionStrings[ACTION_SKIP]		= X.texts.getHashedString("SKIP").toUpperCase();
		
		// Index 0 heads the deal, 1 and 2 the blinds, 3 to 5 the flop, turn and river, 6 the round
		// result, 7 a loss and 8 a win.
		gameModeStrings[0] 				= X.texts.getHashedString("DISTRIBUTION").toUpperCase();
		gameModeStrings[1]				= X.texts.getHashedString("SMALL_BLIND").toUpperCase();
		gameModeStrings[2]				= X.texts.getHashedString("BIG_BLIND").toUpperCase();
		gameModeStrings[3] 				= X.texts.getHashedString("FLOP").toUpperCase();
		gameModeStrings[4]				= X.texts.getHashedString("TURN").toUpperCase();
		gameModeStrings[5]				= X.texts.getHashedString("RIVER").toUpperCase();
		gameModeStrings[6]				= X.texts.getHashedString("END_OF_ROUND").toUpperCase();
		gameModeStrings[7]				= X.texts.getHashedString("GAME_OVER").toUpperCase();
		gameModeStrings[8]				= X.texts.getHashedString("YOU_WIN").toUpperCase();
				
		sWins		= X.texts.getHashedString("WINS").toUpperCase();
		sPlayer 	= X.texts.getHashedString("PLAYER").toUpperCase();
		sSplit		= X.texts.getHashedString("SPLIT_POT").toUpperCase();
		sRound		= X.texts.getHashedString("ROUND").toUpperCase();  
		sStats		= X.texts.getHashedString("STATS").toUpperCase();
		sGameMenu	= X.texts.getHashedString("GAME_MENU").toUpperCase();
		sPot		= X.texts.getHashedString("POT").toUpperCase();
	}


	public void loadGame()
	{	
		// Card objects for all five seats and the five table cards are made and marked distributed
		// first, so every seat and table slot holds a card even before the saved state is applied.
		Resources.loadGameResources();	
		for(int i = 0; i < 5; i++)
		{
			Game.players[i].cards[0] = new Card(0,0); 
			Game.players[i].cards[0].setDistrib(true);
			Game.players[i].cards[1] = new Card(0,0);
			Game.players[i].cards[1].setDistrib(true); 
			Game.tableCards[i] = new Card(0,0);
			Game.tableCards[i].setDistrib(true);			
		}
		
		// Restores the saved values through state before faces are chosen, since the face choice
		// below reads the restored name indices.
		state.loadGame(this);						
		
		// Entry i - 1 belongs to seat i; seat 0 has no face image.
		char[] playerSex = new char[4];
		for(int i = 1; i < 5; i++)
		{
		        // Names 0 to 7 get 'm' and 8 to 15 get 'w', as in createPlayers.
		        if(Game.players[i].nameIndx <= 7)
		        {
		                playerSex[i -1] = 'm';
		        }
		        else
		        {
		                playerSex[i -1] = 'w';
		        }
        }
		Resources.loadPlayerFaces(playerSex);
		
		// A loaded game goes on with its betting, so its blinds count as posted, and its showdown
		// is still to be evaluated.
		iPutBlinds = 2;
		Game.bEvaluated = false;
		mode = MODE_PLAYING;	
	}
	 
	/**
	 * The card in flight starts at the top left corner, (0, 0), for each dealt card.
	 */
	private void resetDistributionCoordinates()
	{
		iDistributionX = 0;	 
		iDistributionY = 0;
	}
		 
	 
	public void createPlayers()
	{
		char[] playerSex = new char[4];
		// Seat 0 is the human and gets no drawn name. Seats 1 to 4 each redraw until checkNames
		// finds no earlier seat with the same index, so the four names differ.
		Game.players[0] = new PokerPlayer(); 
		for(int i = 1; i < 5; i++)
		{			
			int tmpPlayerNameIndex;		
			
			tmpPlayerNameIndex = Common.getRandomUInt(16);
			// Example: seat 1 drew 3 and seat 2 draws 3 too; checkNames(2, 3) finds it at seat 1,
			// so seat 2 draws again.
			while(i > 0 && checkNames(i, tmpPlayerNameIndex))
			{
				tmpPlayerNameIndex = Common.getRandomUInt(16);					 
			}			
			
			Game.players[i] = new PokerPlayer(tmpPlayerNameIndex);	
			
			if(tmpPlayerNameIndex <= 7)
			{
				playerSex[i -1] = 'm';
			}
			else
			{
				playerSex[i -1] = 'w';
			}
		}	
		// Faces are loaded once all four names are known, since the array has one entry per
		// computer seat; the dealer button then goes back to seat 0.
		Resources.loadPlayerFaces(playerSex);
		iDealerIndex = 0;
	}

	private boolean checkNames(int count, int value) 
	{
		// Looks only at seats 1 to count - 1, the ones already named, so seat 0 is never compared.
		boolean found = false;		
 
		for(int i = 1; i < count; i++)
		{
			if(value == Game.players[i].nameIndx)
			{				
				found = true;
				break;
			}
		}
		
		return found;
	}
	
	public int getActualMode() 
	{
		return mode;
	}
	
	public String getActualModeName() 
	{
		return "Screen game";
	}

	public void invokeGameMenu()
	{		
		// Saves the game, then opens the pause menu with Continue selected. A deal still being
		// animated is finished first, which leaves iPutBlinds at 0, so Continue resumes at the
		// blinds. The repaint is served at once.
		state.saveGame(this);	
		iSelectedSubMenuItem = 0;	        
        if(mode == MODE_DISTRIBUTION)
        {
        	skipCardDistribution();
	    }	    
	    mode = MODE_PAUSE;
	    X.soundManager.Stop();
	   	canvas.repaint();				          
		canvas.serviceRepaints();       				
	}
		
	public void update(long dTime) 
	{
		// Called once per tick. Several modes run blocking waits through waiter and the blink
		// loops, so a single call can take seconds.
		switch (mode)
		{
			case MODE_LOADING_RES:
			{								
				// Loads the table graphics, then moves on to dealing on the next tick and starts
				// or silences the music from the settings.
				Resources.loadGameResources();	
				mode = MODE_NEW_ROUND;
			  	canvas.repaint();
			  	canvas.serviceRepaints();
			  	if(Settings.bMusic)
			    {
			    	X.soundManager.Stop();
			    	X.soundManager.SetSoundOn(true);
			        X.soundManager.Play(X.MUSIC_MENU_ID, -1);
			    }
			    else
			    {	
			    	X.soundManager.Stop();
					X.soundManager.SetSoundOn(false);
				}
			}
			break;	
			
			case MODE_NEW_ROUND:
			{																			
				// Unless isEndOfGame finds the game decided, a new hand is set up: the wait is
				// reset, Game starts the next round, cards are drawn, blind seats are worked out
				// and the deal starts at the first playing seat after the dealer.
				if(isEndOfGame() == false)
				{
					iWaitTime = DEFAULT_WAIT_TIME;
					Game.nextRound();
					generateCards();
					iPutBlinds = 0;
					// setBlinds moves actualPlayer, so the first seat to receive a card is chosen
					// after it.
					setBlinds();
					canvas.repaint();
				  	canvas.serviceRepaints();
				  	// Example: a dealer at seat 4 wraps to seat 0; a dealer at seat 2 starts at
				  	// seat 3, or seat 4 if seat 3 is not playing.
				  	if(iDealerIndex < 4)
				    {
				    	actualPlayer = iDealerIndex+1;
				    }
				    else
				    {
				    	actualPlayer = 0;	
				    }
				  	// Ends only if some seat has playing set; the index wraps from 5 to 0.
				  	while(Game.players[actualPlayer].playing == false)
				  	{
				  		actualPlayer ++;
				  		if(actualPlayer == 5) actualPlayer = 0;
				  	}
				   	iDistributionRound = 0;
				   	step =0;
				    // SKIP is preselected so a fire press during the deal finishes it at once.
				    iSelectedAction = ACTION_SKIP;
				    mode = MODE_DISTRIBUTION;						  
				}	
				else
					mode = MODE_GAME_OVER;						
			}
			break;	
			
			case MODE_DISTRIBUTION:
			{					
				// The animation itself advances in paintCardDistribution; this case only repaints
				// until iDistributionRound reaches 3, then hands over to posting the blinds.
				iPutBlinds = 0;
			  	if (iDistributionRound == 3)
			  	{
					iPutBlinds = 0;
					mode = MODE_PUT_BLINDS;
				    iSelectedAction = ACTION_SKIP;
				}	
				else
				{
					canvas.repaint();				          
					canvas.serviceRepaints();	
				}					
			}
			break;	
	
			case MODE_PLAYING:
			{									
				// playingRound runs one whole turn, with its waits, per tick. When the street
				// counter reaches GAME_END_ROUND, hands are checked and evaluated once and the
				// round result is shown with OK selected.
				if(Game.game_mode < Game.GAME_END_ROUND)
				{	
					playingRound();
				}
				
				if(Game.game_mode == Game.GAME_END_ROUND) 				//end of round
				{
					Game.checkPlayersHands();
	        		Game.evaluation();	        		
					iSelectedAction = ACTION_OK;
					mode = MODE_ROUND_OVER;
					canvas.repaint();
					canvas.serviceRepaints();		
				}
				
				canvas.repaint();
				canvas.serviceRepaints();	  
			}
			break;		
	
			case MODE_PLAYER_MOVE:
			{				         
				// Entered on the human's turn; if the turn has moved on, play resumes. While the
				// plus or minus key stays held, iKeyPressedDelay counts ticks and on the fifth one
				// the amount moves by 100 and the count restarts.
				if(actualPlayer  != 0)
	        	{
					mode = MODE_PLAYING;	
		        	iSelectedAction = ACTION_SKIP;          	
	        	}	      
	            	  
	    /////////////////= Player Action ////////////////////  

            	  
	    {
	      /////////////////////////////////////////////////////
	    	 //Increase bet if key is pressed
	    	 ////////////////////////////////////////////////////
	        if(bPlusPressed == true)
	        {
	        	iKeyPressedDelay++;
	        	if(Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING)
	            {
	            	// The step is taken only if the new bet stays below the stack. Example with
	            	// 950 chips: 800 becomes 900, then 1000 < 950 fails, the count passes 5 and no
	            	// further step comes until the key is released.
	            	if((iPlayerBet + 100) < Game.players[0].iChips && iKeyPressedDelay == 5)
	            	{            		
	            		iPlayerBet += 100;
	            		iKeyPressedDelay = 0;
	            	}
	            }				             
				if(Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING)
				{
					// For a raise the limit covers the call part, iBetPerPlayer - iActualBet, plus
					// the raise plus the step.
					if((iPlayerBet + Game.iBetPerPlayer - Game.players[0].iActualBet + 100) < Game.players[0].iChips && iKeyPressedDelay == 5)
					{
						iPlayerBet += 100;
						iKeyPressedDelay = 0;
					}
				}									             
	        }	
	        
	        /////////////////////////////////////////////////////
	        //Decrease bet if key is pressed
			/////////////////////////////////////////////////////
	        if(bMinusPressed == true)
	        {
	        	iKeyPressedDelay++;
	            if(Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING)
	            {
 		            // Holding minus stops once a further 100 would reach the blind; single presses
 		            // in keyPressed take the last steps of 10.
 		            if((iPlayerBet - 100) > Game.iBlind && iKeyPressedDelay == 5)
		            {
 		            	iPlayerBet -= 100;
 		            	iKeyPressedDelay = 0;
		            }				             
		        }
	            
	            if(Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING)
	            {
 		            // The raise amount stays above the current Game.iRaise.
 		            if((iPlayerBet  - 100) > Game.iRaise  && iKeyPressedDelay == 5)
		            {
 		            	iPlayerBet-=100;
 		            	iKeyPressedDelay = 0;
		            }				             
		        }	    
	        }				
				  	canvas.repaint();
				  	canvas.serviceRepaints();
	    }			
			}
			// The MODE_PLAYER_MOVE case has no break and falls through into this repaint.
			case MODE_ROUND_OVER:
			case MODE_STATISTICS:
			case MODE_GAME_OVER:
			{
				canvas.repaint();	
			  	canvas.serviceRepaints();
			}
			break;
		
			case MODE_PAUSE:
			{
				// OK stays selected under the pause menu on every tick.
				iSelectedAction = ACTION_OK;
				canvas.repaint();	
			  	canvas.serviceRepaints();
			}
			break;		

			case MODE_PUT_BLINDS:
			{
				// One blind per tick: putBlinds posts the small blind at 0 and the big blind at 1.
				// At 2 the step counter is zeroed so the first betting lap is counted from the
				// seat after the big blind.
				if(iPutBlinds <2)
				{
					putBlinds();
				}
				else
				{
					step = 0;
					mode = MODE_PLAYING;	
		        	iSelectedAction = ACTION_SKIP; 					
				}
			  	canvas.repaint();
			  	canvas.serviceRepaints();				
			}
			break;	
		}
	}
	
	public boolean isEndOfGame() 
	{
		// The game ends when the human has no chips, or when all four computer seats have none.
		// Example: seats 2 and 4 at 0 chips leave a count of 2, so play goes on.
		boolean result = false;
		int iPlayingCPUPlayers = 4;
		for(int i = 4; i > 0; i--)
		{
			if(Game.players[i].iChips == 0)
			{
				iPlayingCPUPlayers--;
			}
		}
		if(Game.players[0].iChips == 0 || iPlayingCPUPlayers == 0)
			result = true;
		return result;
	}

	public static void setBlinds()
	{
		// Walks from the dealer with nextPlayer, so seats that are folded, all in or not playing
		// are passed over; the first seat reached is the small blind and the next the big blind.
		// Side effects: step grows, the reached seats' iPlayerAction is reset, and actualPlayer
		// ends on the big blind.
		actualPlayer = iDealerIndex;
		nextPlayer();
		iSBIndex = actualPlayer;
		nextPlayer();
		iBBIndex = actualPlayer;
	}
	
	 public void putBlinds()
	 {		 
		 // Posts one blind per call, chosen by iPutBlinds. The seat that held the turn loses its
		 // highlight first; the blind seat then blinks through four toggles of active, which leave
		 // it as it was, before it is set on and pays.
		 Game.players[actualPlayer].active = false;
		 
		 if(iPutBlinds == 0)
		 {	
			actualPlayer = iDealerIndex;
			nextPlayer();
			for(int i=0; i<4; i++)
			{
				Game.players[actualPlayer].active = !Game.players[actualPlayer].active;					
				canvas.repaint();
		    	canvas.serviceRepaints();
				// Spins until the clock divided by ten ticks over, so each toggle is visible for
				// at most about 10 ms.
				int start = (int) System.currentTimeMillis() / 10;
				int end = (int) System.currentTimeMillis() / 10;						
				while ((end - start) < 1) 
				{
					end = (int) System.currentTimeMillis() / 10;
				}					
			}
			Game.players[actualPlayer].active = true;
		 	iSBIndex = actualPlayer;		 	
		 	 // A stack of half the blind or less goes in whole and the seat is all in. Example
		 	 // with a blind of 100: 40 chips post 40, 50 chips post 50 and go all in, 80 chips
		 	 // post 50 and keep 30.
		 	 if(Game.players[actualPlayer].iChips <= Game.iBlind/2)
			 {
				 Game.addToPot(Game.players[actualPlayer].iChips);
				 Game.players[actualPlayer].addBet(Game.players[actualPlayer].iChips);
				 Game.players[actualPlayer].iChips = 0;				 
				 Game.players[actualPlayer].bAllIn = true;	
			 }
			 else
			 {
				 // Chips leave the stack, enter the pot and count as this seat's bet, so later
				 // calls are measured against them.
				 Game.players[actualPlayer].removeChips(Game.iBlind/2); 
				 Game.addToPot(Game.iBlind/2);
				 Game.players[actualPlayer].addBet(Game.iBlind/2);
			 }
			canvas.repaint();
		  	canvas.serviceRepaints();
			waiter();
		 }
		 // A separate check, not an else: in a call that started at 0, iPutBlinds is still 0 here,
		 // so this block waits for the next call.
		 if(iPutBlinds == 1)
		 {
			nextPlayer();				
			for(int i=0; i<4; i++)
			{
				Game.players[actualPlayer].active = !Game.players[actualPlayer].active;				
				canvas.repaint();
				canvas.serviceRepaints();
				int start = (int) System.currentTimeMillis() / 10;
				int end = (int) System.currentTimeMillis() / 10;						
				while ((end - start) < 1) 
				{
					end = (int) System.currentTimeMillis() / 10;
				}					
			}
			Game.players[actualPlayer].active = true; 
			iBBIndex = actualPlayer;		
			
			// Same rule at the full blind: 100 chips or fewer against a blind of 100 go in whole
			// and the seat is all in.
			if(Game.players[actualPlayer].iChips <= Game.iBlind)
			{
				Game.addToPot(Game.players[actualPlayer].iChips);
				Game.players[actualPlayer].addBet(Game.players[actualPlayer].iChips);
				Game.players[actualPlayer].iChips = 0;
				Game.players[actualPlayer].bAllIn = true;	
			}
			else
			{
				Game.players[actualPlayer].removeChips(Game.iBlind); 
				Game.addToPot(Game.iBlind);
				Game.players[actualPlayer].addBet(Game.iBlind);
			}
			canvas.repaint();
		  	canvas.serviceRepaints();		
			waiter();
			// Leaves the turn on the first seat after the big blind, where betting opens.
			nextPlayer();
		 }
		 // After the second call this is 2, which MODE_PUT_BLINDS reads as done.
		 iPutBlinds++;
	 }
	 
	 public static void waiter()
	 {
		// Busy-waits until the whole-second count has advanced by iWaitTime. Because it counts
		// second boundaries, a wait of 2 lasts between just over 1 and 2 seconds; a wait of 0
		// returns at once.
		int start = (int) System.currentTimeMillis() / 1000;
		int end = (int) System.currentTimeMillis() / 1000;		
			
			
			while ((end - start) < iWaitTime) 
			{
				end = (int) System.currentTimeMillis() / 1000;
			}			
	 }

	 public static void playingRound()
	 {
		 // Runs one turn. A computer seat waits, moves through Game.calculatePlayerMove, waits
		 // again and passes the turn, and the street ends if bets match after a full lap. On the
		 // human's turn the mode switches to MODE_PLAYER_MOVE and the method returns to wait for
		 // keys.
		 for (int i = 0; i < Game.players.length; i++)
		 {
			 if(actualPlayer != i)
			 {
				 Game.players[i].active = false;
			 }
			 else
			 {
				 Game.players[i].active = true;
			 }
		 }		 
		if(actualPlayer != 0 && mode != MODE_PLAYING)
		{
			mode = MODE_PLAYING;	
        	iSelectedAction = ACTION_SKIP;
		}
            	
		// Four toggles leave active as set above; they only make the seat flash.
		for(int i=0; i<4; i++)			
		{
			Game.players[actualPlayer].active = !Game.players[actualPlayer].active;					
			canvas.repaint();
	    	canvas.serviceRepaints();
			int start = (int) System.currentTimeMillis() / 10;
			int end = (int) System.currentTimeMillis() / 10;						
			while ((end - start) < 1) 
			{
				end = (int) System.currentTimeMillis() / 10;
			}					
		}	
		// step is 0 only for the first action after the blinds and of each street, so the table
		// and hands are checked here once a street, with its cards.
		if(step == 0)
		{
			Game.checkTable();
			Game.checkPlayersHands();
		}

		 // The other path is the human's live turn.
		 if(actualPlayer != 0 || Game.players[0].fold == true)
      	  {
			  canvas.repaint();
			  canvas.serviceRepaints();
			  waiter();
			  if(actualPlayer != 0)
		   			Game.calculatePlayerMove(actualPlayer);	
			  else
				  playingRound();
				
			  canvas.repaint();
			  canvas.serviceRepaints();
			  waiter();
			  // The turn passes before the lap check, so step already counts this move.
			  nextPlayer();	
			  
			  for (int i = 0; i < Game.players.length; i++)
			  {
				   if(actualPlayer != i)
					   Game.players[i].active = false;
				   else
					   Game.players[i].active = true;
			  }
			  // Example with all five seats live and none skipped: after the blinds step is 0;
			  // each move adds 1, so after five moves step is 5, and if Game.compareBets() then
			  // agrees the next street begins.
			  if(Game.compareBets() && step >= 5)
				  nextGameMode(); 
      	  }
      	  else 
      	  {     
      		  System.out.println("****************************************\nplayer 0: ");
      		  mode = MODE_PLAYER_MOVE;
      		  // The human starts in the action chooser, with CHECK preselected when nothing is
      		  // owed and CALL otherwise.
      		  Game.players[0].iPlayerAction = PokerPlayer.ACTION_SETTING;
      	      if(Game.iBetPerPlayer - Game.players[0].iActualBet == 0)
      	      {	      	
      	      	iSelectedAction = ACTION_CHECK;		      	      		
      	      }
      	      else
      	      {      	    
      	      	iSelectedAction = ACTION_CALL;	
      	      }
      	      
      	      // The amount for a bet or raise starts at the blind when no raise has been made,
      	      // otherwise at the current raise.
      	      if(Game.iRaise == 0)
      	      {
      	    	  iPlayerBet = Game.iBlind;
      	      }
      	      else
      	      {
      	    	  iPlayerBet = Game.iRaise;
      	      }	      
      	      canvas.repaint();
      	      canvas.serviceRepaints();	  
      	  }
	 }

	 /**
	  * While game_mode is below 4, this moves to the next street and restarts the action after the
	  * dealer. After the showdown each call moves one screen further: ROUND_OVER, then STATISTICS,
	  * then a new round with the next dealer and new blind seats. step ends at 0 on a new street,
	  * so its lap of five seats starts as a hand's does, and at 1 otherwise.
	  */
	 public static void nextGameMode()
	 {

		 if(Game.game_mode < Game.GAME_END_ROUND)
		 {
			 Game.game_mode++;
			 // Counting restarts from the dealer, so nextPlayer lands on the first live seat after
			 // the button.
			 actualPlayer = iDealerIndex;		
			 bNextGameMode = true;			 			 
			 canvas.repaint();
			 canvas.serviceRepaints();
			 // The street name is painted and held on screen for one wait before the turn moves.
			 waiter();
			 nextPlayer();	
		 }
		 else if(mode == MODE_PLAYING || mode == MODE_PLAYER_MOVE)
		 {
			 // Nobody stays highlighted while the result is shown.
			 mode = MODE_ROUND_OVER;
			 for (int i = 0; i < Game.players.length; i++)
			 {
				 Game.players[i].active = false;
			 }
		 }
		 else if(mode == MODE_ROUND_OVER)
		 {
			 mode = MODE_STATISTICS;
		 }
		 else 
		 {
			mode = MODE_NEW_ROUND;
			// The dealer moves first, then the blind seats are derived from the new dealer.
			nextDealer();
			setBlinds();
		 }
		 step = (Game.game_mode < Game.GAME_END_ROUND) ? 0 : 1;
		 // Game.nextGameMode is called on every path, after mode and step are settled.
		 Game.nextGameMode();
	 }

	 public static void nextDealer()
	 {
		// Moves the button one seat on in seat order, 4 wrapping to 0, and recurses past seats
		// that are not playing. Example: dealer 3 with seat 4 out moves to seat 0. It needs at
		// least one playing seat to stop.
		if(iDealerIndex < 4)
	    {
	    	iDealerIndex ++;
	    }
	    else
	    {
	    	iDealerIndex = 0;	    	
	    }
		
		if(Game.players[iDealerIndex].playing == false)
		{
			nextDealer();
		}
	 }
	 
	 private void TESTgenerateCards()
     {
		 int i;
		 // Deals a fixed set of fifteen cards: the index advances by two for every seat, so seat i
		 // is offered cards 2i and 2i+1 and only playing seats take them, and the table takes
		 // cards 10 to 14. The table is printed to standard output and the array released.
		 cardArray = new Card[15];
        	cardArray[0] = new Card(1,0);
        	cardArray[1] = new Card(4,1);
        	cardArray[2] = new Card(11,1);
        	cardArray[3] = new Card(5,2);
        	cardArray[4] = new Card(3,0);
        	cardArray[5] = new Card(3,3);
        	cardArray[6] = new Card(3,2);
        	cardArray[7] = new Card(2,3);
        	cardArray[8] = new Card(2,0);
        	cardArray[9] = new Card(7,1);
        	cardArray[10] = new Card(5,1);
        	cardArray[11] = new Card(5,2);
        	cardArray[12] = new Card(8,2);
        	cardArray[13] = new Card(10,2);
        	cardArray[14] = new Card(7,2);
        	
        	int cardIndx = 0;
        	for(i = 0; i<5; i++)
	    	{    		
				if(Game.players[i].isPlaying() == true)
				{
					Game.players[i].setCards(cardArray[cardIndx], cardArray[cardIndx+1]);
				}
				cardIndx += 2;
			}        	
	    	System.out.println("stol: ");
	    	for(i = 0; i<5; i++)
	    	{
	    		Game.tableCards[i] = cardArray[cardIndx + i];
	    		System.out.print(cardArray[cardIndx + i].getCardString() +  ",  ");
	    	}  
	    	cardArray = null;
	    	System.out.println("");
	    	System.gc();
			
     }
	 
     private void generateCards()
     {
    	        
    		int i;
    		// Draws 7 cards plus two per playing seat, each redrawn until no earlier card has the
    		// same card string. Example: four playing seats draw 15 cards; the hole cards use 0 to
    		// 7 in seat order and the table takes 8 to 12.
    		int cardCount = 7;
    		for(i = 0; i<5; i++)
    		{    		
    			if(Game.players[i].isPlaying() == true)
    			{
    				cardCount = cardCount + 2;
    			}
    		}    		 
    		cardArray = new Card[cardCount];  
    		
    		for(i = 0; i<cardCount; i++)
    		{
    			Card tmpCard = new Card(Common.getRandomUInt(13),Common.getRandomUInt(4));    			
    			// i > 0 skips the check for the first card, when nothing has been drawn yet.
    			while(i > 0 && checkCards(i, tmpCard))
    			{
    				tmpCard = new Card(Common.getRandomUInt(13),Common.getRandomUInt(4));    					
    			}
    			cardArray[i] = tmpCard;    			
    		}
    		int cardIndx = 0;
    		for(i = 0; i<5; i++)
    		{    		
    			if(Game.players[i].isPlaying() == true)
    			{
    				Game.players[i].setCards(cardArray[cardIndx], cardArray[cardIndx+1]);
    				cardIndx += 2;
    			}
    		}        	
        	System.out.println("stol: ");
        	for(i = 0; i<5; i++)
        	{
        		Game.tableCards[i] = cardArray[cardIndx + i];
        		System.out.print(cardArray[cardIndx + i].getCardString() +  ",  ");
        	}
      	// The array is dropped once every card has an owner; players and table keep their own
      	// references.
      	cardArray = null;
      	System.out.println("");
      	System.gc();
     	        
     }

	private boolean checkCards(int count, Card card)
	{
		// Compares by getCardString() against the first count cards, so two cards with the same
		// string count as duplicates.
		boolean found = false;

		for(int i = 0; i < count; i++)
		{
			if(card.getCardString().equals(cardArray[i].getCardString()))
			{
				found = true;
				break;
			}
		}
		return found;
	}
	 
	 
	public void paint(Graphics g)
	{
		// Paint methods also change state: paintCardDistribution moves the deal forward and
		// paintUpperSheet consumes bNextGameMode and clears highlights.
		switch (mode)
		{
			case MODE_LOADING_RES:
			{
				paintGameLoading(g);
			}
			break;
			
			case MODE_DISTRIBUTION:
			{
				paintGame(g);				
				paintControls(g);
				// Every paint during the deal sets game_mode back to GAME_START.
				Game.game_mode = Game.GAME_START;
				
				// At round 3 the deal is over and only the table and controls are drawn until
				// update switches to the blinds.
				if(iDistributionRound < 3)
					paintCardDistribution(g);					
			}
			break;

			case MODE_PLAYING:
			case MODE_PLAYER_MOVE:
			case MODE_PUT_BLINDS:
			{
				paintGame(g);
				paintControls(g);
			}
			break;

			case MODE_ROUND_OVER:
			{
				paintGame(g);	
				paintControls(g);
				paintWin(g);
			}
			break;
			
			case MODE_PAUSE:
			{
				paintPause(g);
				paintControls(g);
			}
			break;			

			case MODE_STATISTICS:
			{
				Resources.paintStatusBar(g,2);
				paintStats(g);	
				paintControls(g);
			}
			break;	
			
			case MODE_GAME_OVER:
			{
				paintGameOver(g);
				Resources.paintStatusBar(g,2);
				paintControls(g);
			}
			break;
		}            
	}
	
	public void paintGameOver(Graphics g)
	{		
		Resources.paintBackground(g);
		// A human with no chips gets the losing heading and image, otherwise the winning ones,
		// both centred on screen.
		if(Game.players[0].iChips == 0)
		{
			Resources.paintMenuBG(10,10,gameModeStrings[7],g);
			g.drawImage(Resources.imgGameOverLoos,(Defines.WIDTH - Resources.iGameOverLoosW)/2,(Defines.HEIGHT - Resources.iGameOverLoosH)/2, 0);
		}
		else
		{
			Resources.paintMenuBG(10,10,gameModeStrings[8],g);
			g.drawImage(Resources.imgGameOverWin,(Defines.WIDTH - Resources.iGameOverWinW)/2,(Defines.HEIGHT - Resources.iGameOverWinH)/2, 0);
		}
	}

	
	/**
	 * Animation counter 0 to 19 for the win sprite; shifting right by one shows each frame for two
	 * paints, so counter 7 shows frame 3 and ten frames cycle.
	 */
	private static int	iWinFrame;
	public void paintWin(Graphics g)
	{
		String	sWinMessage;
		int iWinnerID[]     = new int[5];
		int iWinnersCount   = 0;
		
		// The win animation plays only when the human is among the winners.
		if(Game.players[0].bWin == true)
		{
			Resources.sprWin.setFrame(iWinFrame >> 1);
			Resources.sprWin.setPosition((Defines.WIDTH - Resources.iWinW)/2,((Defines.HEIGHT - Resources.iTableH + Resources.iUpperPanelH)/2)/2);
			Resources.sprWin.paint(g);
	        iWinFrame++;
	        if(iWinFrame > 19)
	        {
	        	iWinFrame = 0;
	        }		
		}
		
		
        
        // Collects the seats flagged as winners in seat order.
        for(int i = 0; i < 5; i++)
        {
        	if(Game.players[i].bWin == true)
        	{
        		iWinnerID[iWinnersCount] = i;
        		iWinnersCount++;
        	}
        }
        // A single winner is named, with seat 0 shown by the generic player label; zero or several
        // winners show the split-pot text.
        if(iWinnersCount == 1)
        {            	
        	if(iWinnerID[0] > 0)
        	{
        		// The amount is reward plus the seat's own bet in this round. Example: reward 300
        		// and bet 100 give "… 400 $".
        		sWinMessage = playerNames[Game.players[iWinnerID[0]].nameIndx] + " " + sWins + " " + (Game.players[iWinnerID[0]].iRoundReward + Game.players[iWinnerID[0]].iActualBet) + " $";
        	}
        	else
        	{
        		sWinMessage = sPlayer + " " + sWins + " " + (Game.players[iWinnerID[0]].iRoundReward + Game.players[iWinnerID[0]].iActualBet) + " $";
        	}            	
        }            
        else
        {
            sWinMessage = sSplit;
        }           
		 
	 	// Centred horizontally using the font's width of the finished message.
	 	Fonts.drawStr(sWinMessage, ((Defines.WIDTH - Fonts.strWidth(sWinMessage))/2), ((Defines.HEIGHT - Resources.iTableH + Resources.iUpperPanelH)/2), g);
	 	
	}

	/////////////////////////////////////////////////////
	//Draw statistics
	/////////////////////////////////////////////////////
	public void paintStats(Graphics g)
	{	
		// Lists the five seats by stack, largest first, with each seat's round result and stack in
		// three columns.
		Resources.paintMenuBG(15,15,sRound + " " + Game.iRoundNr + ": " + sStats,g);
		int iPosX = (Defines.WIDTH -  Resources.iInfoBarW * 15)/2;
		int iPosY =  ((Defines.HEIGHT - Resources.iInfoBarH * 15)/2);
		int iWidth = Resources.iInfoBarW * 12;
		int iHeight = Resources.iInfoBarH * 12;
		// Entry 0 keeps Java's default 0, so the array starts as seats 0 to 4 in order.
		int[] SortedPlayersByChips = new int[5];
	         	 
	    SortedPlayersByChips[1] = 1;
	    SortedPlayersByChips[2] = 2;
	    SortedPlayersByChips[3] = 3;
	    SortedPlayersByChips[4] = 4;
	    
	    // insertion sort by chips, descending
		int j;
		int switchIndex;
		for (int i=1; i<5; i++) 
        {
                switchIndex = SortedPlayersByChips[i];
                j = i; 
                // A seat moves left only past strictly smaller stacks, so equal stacks keep seat
                // order. Example: stacks 500, 800, 800, 200, 0 for seats 0 to 4 sort to 1, 2, 0,
                // 3, 4.
                while (j> 0 && Game.players[SortedPlayersByChips[j-1]].iChips < Game.players[switchIndex].iChips) 
                {
                	SortedPlayersByChips[j] =  SortedPlayersByChips[j-1]; 
                		 	j--;             
                }
                SortedPlayersByChips[j] = switchIndex;
        }
	    
		
	    for(int i=0;i<5;i++)
	   	{
 			String playName;
 			// A name index of -1 is shown with the generic player label instead of a table name.
 			if(Game.players[SortedPlayersByChips[i]].nameIndx == -1)
 			{
 				playName = sPlayer;
 			}
 			else
 			{
 				playName = playerNames[Game.players[SortedPlayersByChips[i]].nameIndx];
 			}
 			Fonts.drawStr(playName, iPosX + 15, (i + 1) * iHeight/5 + iPosY + 15, g);
	    	int iChipsInRound = Game.players[SortedPlayersByChips[i]].iRoundReward;
	    	String sChipsInRound;
	    	// A gain gets an explicit plus sign; a loss already carries its minus. Example: -150
	    	// shows "-150$", 200 shows "+200$", 0 shows "+0$".
	    	if(iChipsInRound < 0)
	    	{
	    		sChipsInRound = "" + iChipsInRound + "$";
	    	}
	    	else
	    	{
	    		sChipsInRound = "+" + iChipsInRound + "$";
	    	}
	    	// Columns sit at 0, 2/5 and 4/5 of a 12-bar-wide area inside the 15-bar menu, and row
	    	// i at (i + 1)/5 of its height.
	    	Fonts.drawStr(sChipsInRound, iPosX + 15 + iWidth / 5 * 2,  (i + 1) * iHeight/5 + iPosY + 15, g);
	        Fonts.drawStr(Game.players[SortedPlayersByChips[i]].iChips + "$", iPosX + 15 + iWidth / 5 * 4, (i + 1) * iHeight/5 + iPosY + 15, g);
	   	}
	}
	
	
	/////////////////////////////////////////////////////
	//Draw pause
	/////////////////////////////////////////////////////
	
	public void paintPause(Graphics g)
	{
		// The game scene is drawn under the menu so the table stays visible behind it.
		Resources.paintBackground(g);
		paintTable(g);
		paintUpperSheet(g);
		paintPlayers(g);		
		paintPlayerPanel(g);
		paintBlinds(g);
		
		Resources.paintMenuBG(12,10,sGameMenu,g);
		int x = (Defines.WIDTH - (Resources.iBorderOnW*8))/2;
		
		for(int i = 0; i < 3; i++)
		{	
			// When the selection is -1 no row matches, so all three borders are drawn unselected.
			if(i == iSelectedSubMenuItem)
			{
				Resources.paintBorder(2, true, 8, x, Resources.SUBMENU_POS_Y + (Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET)*i, g);
			}
			else	
			{		
				Resources.paintBorder(2, false, 8, x, Resources.SUBMENU_POS_Y + (Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET)*i, g);
			}
		    
			int iPosX;
			int iPosY;
		    iPosX = (Defines.WIDTH - Fonts.strWidth(menuStrings[i]))/2;
		   	// Each row sits one border height plus MENU_BUTTONS_OFFSET below the last, with the
		   	// text centred vertically inside its border.
		   	iPosY = Resources.SUBMENU_POS_Y + (Resources.iBorderOnH + Resources.MENU_BUTTONS_OFFSET)*i + (Resources.iBorderOnH - Resources.iFont1H)/2;
		   	Fonts.drawStr(menuStrings[i], iPosX, iPosY, g);
		}		
		Resources.paintStatusBar(g,5);
	}

	public void paintControls(Graphics g)
	{
		// The switch maps the ACTION_ value to an actionStrings index: check, call, bet, raise, OK
		// and skip keep their numbers, fold becomes 4, all in 5 and pause 6. A value not listed
		// keeps the start index 6.
		int iActionIndex = ACTION_FOLD;
		switch(iSelectedAction)
		{
			case ACTION_CHECK:
				iActionIndex = 0;
			break;
			
			case ACTION_CALL:
				iActionIndex = 1;
			break;		
			
			case ACTION_BET:
				iActionIndex = 2;
			break;		
	
			case ACTION_RAISE:
				iActionIndex = 3;
			break;		
				
			case ACTION_FOLD:
				iActionIndex = 4;
			break;		
				
			case ACTION_ALL_IN:
				iActionIndex = 5;
			break;		
				
			case ACTION_PAUSE:
				iActionIndex = 6;
			break;		
			
			case ACTION_OK:
				iActionIndex = 7;
			break;		
	
			case ACTION_SKIP:
				iActionIndex = 8;
			break;		
		}			
		Fonts.drawStr(actionStrings[iActionIndex], (Defines.WIDTH - Fonts.strWidth(actionStrings[iActionIndex]))/2, Defines.HEIGHT - Resources.STATUSBAR_STRING,	g);	
	}
	
	/////////////////////////////////////////////////////
	//Draw loading game
	/////////////////////////////////////////////////////
	public void paintGameLoading(Graphics g)
	{				
		g.setColor(0);		
		g.fillRect(0,0,Defines.WIDTH,Defines.HEIGHT);
		Resources.paintLoading(g);
	}

	/////////////////////////////////////////////////////
	//Draw game
	/////////////////////////////////////////////////////
	public void paintGame(Graphics g)
	{		
		Resources.paintBackground(g);
		paintTable(g);
		paintUpperSheet(g);
		paintPlayers(g);
		// The status-bar variant is 4 while the editor amount equals the blind or the current
		// raise, 3 once it has moved away, and 2 outside the bet and raise editors.
		if(Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING || Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING)
		{
			if(iPlayerBet == Game.iBlind || iPlayerBet == Game.iRaise)	
				Resources.paintStatusBar(g,4);
			else
				Resources.paintStatusBar(g,3);
		}
		else
			Resources.paintStatusBar(g,2);
			
		paintPlayerPanel(g);
		paintBlinds(g);
	}
	
	/////////////////////////////////////////////////////
	//Draw table
	/////////////////////////////////////////////////////
	public void paintTable(Graphics g)
	{
		g.drawImage(Resources.imgTable,(Defines.WIDTH - Resources.iTableW)/2, (Defines.HEIGHT - Resources.iTableH)/2, 0);				
		int iTmpX = 0;
		int iShownCardsCount = 0;
		Sprite sprTmpCards = null;
		
		// Shows 3, 4 or 5 table cards face up on the flop, turn, river and end of round; other
		// slots show a back once dealt and nothing before.
		if(Game.game_mode == Game.GAME_FLOP)
		{
			iShownCardsCount = 3;
		}
		if(Game.game_mode == Game.GAME_TURN)	
			iShownCardsCount = 4;
		if(Game.game_mode == Game.GAME_RIVER)
			iShownCardsCount = 5;				
		if(Game.game_mode == Game.GAME_END_ROUND)
			iShownCardsCount = 5;
		
		for(int i=0;i<=4;i++)
		{
	    	switch(i)
	    	{
    			case 0:
    				iTmpX = Resources.TABLE_X1;
    			break;
    			
    			case 1:
    				iTmpX = Resources.TABLE_X2;
    			break;
    			
    			case 2:
    				iTmpX = Resources.TABLE_X3;
    			break;
    			
    			case 3:
    				iTmpX = Resources.TABLE_X4;
    			break;
    			
    			case 4:
    				iTmpX = Resources.TABLE_X5;
    			break;
	    		}
	    	    
			// Example on the turn: slots 0 to 3 are face up and slot 4, if dealt, shows a back.
			if(iShownCardsCount <= i)
			{
				if(Game.tableCards[i].isDistributed() == true)
				{				
					Resources.sprCardRub.setFrame(1);
					Resources.sprCardRub.setPosition(iTmpX, (Defines.HEIGHT - Resources.iCardH)/2);
					Resources.sprCardRub.paint(g);
				}
			}
			else
			{			    
				switch(Game.tableCards[i].getColNr())
				{
					case 0:
						sprTmpCards = Resources.sprHearts;
					break;
				    				    		
				    case 1:
				    	sprTmpCards = Resources.sprDiamonds;
				    break;
				    				    		
				    case 2:
				    	sprTmpCards = Resources.sprClubs;
				    break;
				    				    		
				    case 3:
				    	sprTmpCards = Resources.sprSpades;
				    break;
				    				    		
				}					
				// Sprite frames start at 0, so a card value of 1 uses frame 0.
				sprTmpCards.setFrame(Game.tableCards[i].getValue()-1); 
				
				sprTmpCards.setPosition(iTmpX, (Defines.HEIGHT - Resources.iCardH)/2);
				sprTmpCards.paint(g);
				// At the result, cards that are not part of the win are shaded, unless the round
				// was won by everyone else folding.
				if(mode == MODE_ROUND_OVER && Game.tableCards[i].bWinCard == false && Game.bWinByFold == false)
					g.drawImage(Resources.imgCardShade,iTmpX, (Defines.HEIGHT - Resources.iCardH)/2,0);
			}		      
	    }
	}	    	    
	/////////////////////////////////////////////////////
	//Draw player panel
	/////////////////////////////////////////////////////
	public void paintPlayerPanel(Graphics g)
	{
		// Draws the human's panel: one of two panel images chosen by the human's active flag, the
		// stack, the two hole cards and, during the human's move, the amount about to be paid.
		// Folded cards are shown as backs with frame 0.
		int panelY = Defines.HEIGHT - Resources.iStatusBarH - Resources.iPlayerPanelH + Resources.iStatusBarH/6;
		int panelX = (Defines.WIDTH - Resources.iPlayerPanelW)/2;
		
		if(Game.players[0].active == true)
		{
			Resources.imgPlayerPanel = Common.createImage("/dcSkin.png");			
		}
		else
		{
			Resources.imgPlayerPanel = Common.createImage("/dcSkin_off.png");
		}
		
		g.drawImage(Resources.imgPlayerPanel, panelX, panelY, 0);
	    if(Resources.bShowName)
	    {
	    	Fonts.drawStr(sPlayer, (Defines.WIDTH - Fonts.strWidth(sPlayer))/2, Defines.HEIGHT - Resources.iFont1H - Resources.NAMES_OFFSET/2, g);
	    }
		
		// Right-aligned: the text's width plus one space is taken off the panel's right edge.
		Fonts.drawStr(Game.players[0].getChipsString(), Resources.iPlayerPanelW + panelX - Fonts.strWidth(Game.players[0].getChipsString() + " "), (Resources.iPlayerPanelH/2 - Resources.iFont1H)/2 + panelY, g);
		Sprite sprTmpCards = null;
		int iTmpPosX = 0;
		for(int i=0;i<2;i++)
		{
			switch(Game.players[0].cards[i].getColNr())
		    {
				case 0:
					sprTmpCards = Resources.sprHearts;
				break;
			    				    		
			    case 1:
			    	sprTmpCards = Resources.sprDiamonds;
			    break;
			    				    		
			    case 2:
			    	sprTmpCards = Resources.sprClubs;
			    break;
			    				    		
			    case 3:
			    	sprTmpCards = Resources.sprSpades;
			    break;
			    				    		
			}
			if(i == 0)
				iTmpPosX = Resources.PLAYER_X1;
			if(i == 1)
				iTmpPosX = Resources.PLAYER_X2;
			
			if(Game.players[0].fold == false)
			{
				// Cards not yet dealt are left undrawn.
				if(Game.players[0].cards[i].isDistributed() == true )
				{
					sprTmpCards.setFrame(Game.players[0].cards[i].getValue() - 1);
					sprTmpCards.setPosition(iTmpPosX, Resources.PLAYER_Y );
					sprTmpCards.paint(g);
				}
				if(mode == MODE_ROUND_OVER && Game.players[0].cards[i].bWinCard == false && Game.bWinByFold == false)
					g.drawImage(Resources.imgCardShade,iTmpPosX, Resources.PLAYER_Y, 0);
			}
			else
			{
				Resources.sprCardRub.setFrame(0);
				Resources.sprCardRub.setPosition(iTmpPosX, Resources.PLAYER_Y);
				Resources.sprCardRub.paint(g);		
			}
		}		    		
		// amount the player is about to bet, raise or call
		if(mode == MODE_PLAYER_MOVE && Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING)
		{
			// A bet equal to the whole stack is labelled with the all-in text instead of an
			// amount.
			if(iPlayerBet == Game.players[0].iChips)
			{
				Fonts.drawStr(actionStrings[5], Resources.iPlayerPanelW + panelX - Fonts.strWidth(actionStrings[5]+ " "), Resources.iPlayerPanelH - Resources.iFont1H - Resources.BET_OFFSET + panelY, g);
			}
			else
			{
				Fonts.drawStr(iPlayerBet + " $", Resources.iPlayerPanelW + panelX - Fonts.strWidth(iPlayerBet + " $"+ " "), Resources.iPlayerPanelH - Resources.iFont1H - Resources.BET_OFFSET + panelY, g);
			}
		}
		if(mode == MODE_PLAYER_MOVE && Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING)
		{
			// Raising: the call part plus the raise equal to the stack shows the all-in text.
			if(Game.iBetPerPlayer - Game.players[0].iActualBet + iPlayerBet == Game.players[0].iChips)
			{
				Fonts.drawStr(actionStrings[5], Resources.iPlayerPanelW + panelX - Fonts.strWidth(actionStrings[5]+ " "), Resources.iPlayerPanelH - Resources.iFont1H - Resources.BET_OFFSET + panelY, g);
			}
			else
			{
				Fonts.drawStr(iPlayerBet + " $", Resources.iPlayerPanelW + panelX - Fonts.strWidth(iPlayerBet + " $"+ " "), Resources.iPlayerPanelH - Resources.iFont1H - Resources.BET_OFFSET + panelY, g);
			}
		}
		if(mode == MODE_PLAYER_MOVE && iSelectedAction == ACTION_CALL)
		{
			// A call is shown as the owed amount, or as all in when the stack cannot cover it.
			// Example: iBetPerPlayer 300, iActualBet 100 and 150 chips owe 200, so the all-in text
			// appears.
			if(Game.iBetPerPlayer - Game.players[0].iActualBet >= Game.players[0].iChips)
			{
				Fonts.drawStr(actionStrings[5], Resources.iPlayerPanelW + panelX - Fonts.strWidth(actionStrings[5]+ " "), Resources.iPlayerPanelH - Resources.iFont1H - Resources.BET_OFFSET + panelY, g);
			}
			else
			{
				Fonts.drawStr((Game.iBetPerPlayer - Game.players[0].iActualBet) + " $", Resources.iPlayerPanelW + panelX - Fonts.strWidth((Game.iBetPerPlayer - Game.players[0].iActualBet) + " $"+ " "), Resources.iPlayerPanelH - Resources.iFont1H - Resources.BET_OFFSET + panelY, g);
			}
		}
		
	}
	

	/////////////////////////////////////////////////////
	//Draw upper panel
	/////////////////////////////////////////////////////
	public void paintUpperSheet(Graphics g)
	{
		// Draws the upper panel: a left box with the status message and a right box with the pot.
		g.drawImage(Resources.imgUpperPanel,0,0, 0);		
		int iPosBordX;
		int iPosBordY;
		
		iPosBordX = (Defines.WIDTH - Resources.iBorderOnW * (Resources.UPPER_PANEL1_PARTS + Resources.UPPER_PANEL2_PARTS))/2;
		iPosBordY = (Resources.iUpperPanelH - Resources.iBorderOffH)/2;
		Resources.paintBorder(2,true, Resources.UPPER_PANEL1_PARTS, iPosBordX, iPosBordY, g);
		
		String message = "";
		
		// The message defaults to the name of the seat to act, then for a computer seat is
		// replaced by its last action.
		if(mode == MODE_PLAYING || mode == MODE_PLAYER_MOVE)
		{
			if(actualPlayer != 0)
     		{
    	 		message = playerNames[Game.players[actualPlayer].nameIndx]; 	
    	 	}
     		if(actualPlayer == 0)
     		{
     			message = sPlayer;
     		}
		
			if(actualPlayer != 0)
			{
				// A fold and an all in show actionStrings[4] and [5].
				switch(Game.players[actualPlayer].iPlayerAction)
				{			
					case PokerPlayer.ACTION_BETTING:
					{	 	
						// Bet and call show iBetPerPlayer - iLastBet. Example: 300 and 100 give
						// "…: BET 200 $".
						message = playerNames[Game.players[actualPlayer].nameIndx] + ": " + actionStrings[ACTION_BET] + " " + (Game.iBetPerPlayer - Game.players[actualPlayer].iLastBet) + " $";		
					}
					break;
				
					case PokerPlayer.ACTION_RAISING:
					{
						message = playerNames[Game.players[actualPlayer].nameIndx]  + ": " + actionStrings[ACTION_RAISE] + " " + Game.players[actualPlayer].iRaise + " $";
					}
					break;
					
					case PokerPlayer.ACTION_CHECKING:
					{
						message = playerNames[Game.players[actualPlayer].nameIndx] + ": " + actionStrings[ACTION_CHECK];
					}
					break;
					
					case PokerPlayer.ACTION_CALLING:
					{
						message = playerNames[Game.players[actualPlayer].nameIndx] + ": " + actionStrings[ACTION_CALL] + " " + (Game.iBetPerPlayer - Game.players[actualPlayer].iLastBet) + " $";
					}
					break;
					
					case PokerPlayer.ACTION_FOLDING:
					{
						message = playerNames[Game.players[actualPlayer].nameIndx] + ": " + actionStrings[4];
					}
					break;
					
					case PokerPlayer.ACTION_ALL_IN:
					{
						message = playerNames[Game.players[actualPlayer].nameIndx] + ": " + actionStrings[5];
					}
					break;
				}
			}
			
			// A street change overrides the seat message for one paint and clears every highlight;
			// the flag is cleared here so the next paint shows the seat again.
			if(bNextGameMode == true)
			{
				for (int i = 0; i < Game.players.length; i++)
				{
					Game.players[i].active = false;
				}			
				switch(Game.game_mode)
				{					
					case Game.GAME_FLOP:
					{
						message = gameModeStrings[3];
					}
					break;
				
					case Game.GAME_TURN:
					{
					    message = gameModeStrings[4];
					}
					break;
				
					case Game.GAME_RIVER:
					{
						message = gameModeStrings[5];
					}
					break;
				}
				bNextGameMode = false;
			}				
		}
		
		// These later checks override whatever was chosen above.
		if(mode == MODE_DISTRIBUTION)
		{
			message = gameModeStrings[0];
		}
				
		// In MODE_PUT_BLINDS the block above does not run, so the message is empty and the blind
		// label is appended with a leading space.
		if(mode == MODE_PUT_BLINDS)
		{
			if(iPutBlinds == 0)
			{
				message = message.concat(" " + gameModeStrings[1]);
			}
			if(iPutBlinds == 1)
			{
				message = message.concat(" " + gameModeStrings[2]);
			}
		}
		if(mode == MODE_ROUND_OVER)
		{
			message = gameModeStrings[6];
		}
		
		// Centred in the left box: half of the box width minus the text width, added to the box x.
		Fonts.drawStr(message, (Resources.iBorderOnW*Resources.UPPER_PANEL1_PARTS - Fonts.strWidth(message))/2 + iPosBordX , (Resources.iBorderOffH - Resources.iFont1H)/2 + iPosBordY, g);	
				
		// The pot box starts where the left box ends.
		iPosBordX += Resources.iBorderOnW * Resources.UPPER_PANEL1_PARTS;
		iPosBordY = (Resources.iUpperPanelH - Resources.iBorderOffH)/2;
		Resources.paintBorder(2,false, Resources.UPPER_PANEL2_PARTS, iPosBordX, iPosBordY, g);
				
		Fonts.drawStr(sPot+" " + Game.iPot + "$", (Resources.iBorderOnW*Resources.UPPER_PANEL2_PARTS - Fonts.strWidth(sPot+" " + Game.iPot + "$"))/2 + iPosBordX , (Resources.iBorderOffH - Resources.iFont1H)/2 + iPosBordY, g);	
	}
		

	/////////////////////////////////////////////////////
	//Draw blinds
	/////////////////////////////////////////////////////

	public void paintBlinds(Graphics g)
	{
		// Places the dealer, small-blind and big-blind markers with the same seat table three
		// times: seat 0 above the human's panel, seats 1 and 2 at the lower and upper left, seats
		// 3 and 4 at the upper and lower right. Frames 0, 1 and 2 of sprBlinds are the three
		// markers; an index outside 0 to 4 leaves its marker at (0, 0).
		int iPosXD = 0;
		int iPosYD = 0;
		int iPosXS = 0;
		int iPosYS = 0;
		int iPosXB = 0;
		int iPosYB = 0;
		
		switch(iDealerIndex)
		{
			case 0:
				iPosXD = (Defines.WIDTH - Resources.iBlindW)/2;				
				iPosYD = Defines.HEIGHT - Resources.iStatusBarH - Resources.iPlayerPanelH + Resources.iStatusBarH/6 - Resources.iBlindH;
			break;
			case 1:
				iPosXD = Resources.PLAYER_FOTO_X;
				iPosYD = (Defines.HEIGHT - Resources.iTableH)/2 + Resources.iTableH - Resources.iTableH/4 - Resources.iBlindH - Resources.DOWN_PLAYERS_OFFSET;
			break;
			case 2:
				iPosXD = Resources.PLAYER_FOTO_X;
				iPosYD = (Defines.HEIGHT - Resources.iTableH)/2 - Resources.iTableH/3 - Resources.iBlindH;
			break;
			case 3:
				iPosXD = Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iBlindW;
				iPosYD = (Defines.HEIGHT - Resources.iTableH)/2 - Resources.iTableH/3 - Resources.iBlindH; 
			break;
			case 4:
				iPosXD = Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iBlindW;
				iPosYD = (Defines.HEIGHT - Resources.iTableH)/2 + Resources.iTableH - Resources.iTableH/4 -  Resources.iBlindH - Resources.DOWN_PLAYERS_OFFSET;				
			break;
		}		
		
		switch(iSBIndex)
		{
			case 0:
				iPosXS = (Defines.WIDTH - Resources.iBlindW)/2;				
				iPosYS = Defines.HEIGHT - Resources.iStatusBarH - Resources.iPlayerPanelH + Resources.iStatusBarH/6 - Resources.iBlindH;
			break;
			case 1:
				iPosXS = Resources.PLAYER_FOTO_X;
				iPosYS = (Defines.HEIGHT - Resources.iTableH)/2 + Resources.iTableH - Resources.iTableH/4 - Resources.iBlindH - Resources.DOWN_PLAYERS_OFFSET;
			break;
			case 2:
				iPosXS = Resources.PLAYER_FOTO_X;
				iPosYS = (Defines.HEIGHT - Resources.iTableH)/2 - Resources.iTableH/3 - Resources.iBlindH;
			break;
			case 3:
				iPosXS = Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iBlindW;
				iPosYS = (Defines.HEIGHT - Resources.iTableH)/2 - Resources.iTableH/3 - Resources.iBlindH; 
			break;
			case 4:
				iPosXS = Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iBlindW;
				iPosYS = (Defines.HEIGHT - Resources.iTableH)/2 + Resources.iTableH - Resources.iTableH/4 -  Resources.iBlindH - Resources.DOWN_PLAYERS_OFFSET;				
			break;
			
		}		
		
		switch(iBBIndex)
		{
			case 0:
				iPosXB = (Defines.WIDTH - Resources.iBlindW)/2;				
				iPosYB = Defines.HEIGHT - Resources.iStatusBarH - Resources.iPlayerPanelH + Resources.iStatusBarH/6 - Resources.iBlindH;
			break;
			case 1:
				iPosXB = Resources.PLAYER_FOTO_X;
				iPosYB = (Defines.HEIGHT - Resources.iTableH)/2 + Resources.iTableH - Resources.iTableH/4 - Resources.iBlindH - Resources.DOWN_PLAYERS_OFFSET;
			break;
			case 2:
				iPosXB = Resources.PLAYER_FOTO_X;
				iPosYB = (Defines.HEIGHT - Resources.iTableH)/2 - Resources.iTableH/3 - Resources.iBlindH;
			break;
			case 3:
				iPosXB = Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iBlindW;
				iPosYB = (Defines.HEIGHT - Resources.iTableH)/2 - Resources.iTableH/3 - Resources.iBlindH; 
			break;
			case 4:
				iPosXB = Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iBlindW;
				iPosYB = (Defines.HEIGHT - Resources.iTableH)/2 + Resources.iTableH - Resources.iTableH/4 -  Resources.iBlindH - Resources.DOWN_PLAYERS_OFFSET;				
			break;			
		}
		
		Resources.sprBlinds.setFrame(0);
		Resources.sprBlinds.setPosition(iPosXD, iPosYD);
		Resources.sprBlinds.paint(g);
		Resources.sprBlinds.setFrame(1);		
		Resources.sprBlinds.setPosition(iPosXS ,iPosYS);
		Resources.sprBlinds.paint(g);				
		Resources.sprBlinds.setFrame(2);
		Resources.sprBlinds.setPosition(iPosXB, iPosYB);
		Resources.sprBlinds.paint(g);			
	}	

	/////////////////////////////////////////////////////
	//Draw players
	/////////////////////////////////////////////////////
	public void paintPlayers(Graphics g)
	{
		// Draws seats 2 and 1 on the left and 3 and 4 on the right, then the computer seats' hole
		// cards; faces, names and stacks appear only for playing seats. iPosY1 is the upper row
		// above the table top, iPosY2 the lower row.
		int iPosY1 = (Defines.HEIGHT - Resources.iTableH)/2 - Resources.iTableH/3;
		int iPosY2 =(Defines.HEIGHT - Resources.iTableH)/2 + Resources.iTableH - Resources.iTableH /4 - Resources.DOWN_PLAYERS_OFFSET;
		
		/////////////////////////////////////////////////////
		//Player 2
		/////////////////////////////////////////////////////
		Resources.sprPlayerBG.setTransform(Sprite.TRANS_NONE);
		// The transforms persist on the shared sprites between paints, so the left seats reset
		// them to TRANS_NONE after the right seats left them mirrored.
		Resources.sprPlayerBGActive.setTransform(Sprite.TRANS_NONE);
		
		if(Game.players[2].active == true)
		{
			Resources.sprPlayerBGActive.setFrame(0);
			Resources.sprPlayerBGActive.setPosition(0, iPosY1);
			Resources.sprPlayerBGActive.paint(g);
		}
		else
		{		
			Resources.sprPlayerBG.setFrame(0);
			Resources.sprPlayerBG.setPosition(0, iPosY1);
			Resources.sprPlayerBG.paint(g);
		}
		
		int iPosBordX;
		int iPosBordY;

		iPosBordX = Resources.NAMES_OFFSET;
		iPosBordY = Resources.iPlayerBGH + iPosY1 - Resources.iBorderOnH - Resources.NAMES_OFFSET;
		Resources.paintBorder(2, Game.players[2].active, 3, iPosBordX, iPosBordY, g);
				
		if(Game.players[2].playing == true)
		{
			g.drawImage(Resources.imgPlFoto2, Resources.PLAYER_FOTO_X, Resources.PLAYER_FOTO_Y + iPosY1, 0);
			String playName = playerNames[Game.players[2].nameIndx];
			Fonts.drawStr(playName, (Resources.iBorderOnW*3 - Fonts.strWidth(playName))/2 + iPosBordX, (Resources.iBorderOnH - Resources.iFont1H)/2 + iPosBordY, g);
			Fonts.drawStr(Game.players[2].getChipsString(),Resources.iPlayerBGW/2, iPosY1 - Resources.NAMES_OFFSET,g);
		}
		/////////////////////////////////////////////////////
		//Player 1
		/////////////////////////////////////////////////////
		if(Game.players[1].active == true)
		{
			Resources.sprPlayerBGActive.setFrame(0);
			Resources.sprPlayerBGActive.setPosition(0, iPosY2);
			Resources.sprPlayerBGActive.paint(g);
		}
		else
		{		
			Resources.sprPlayerBG.setFrame(0);
			Resources.sprPlayerBG.setPosition(0, iPosY2);
			Resources.sprPlayerBG.paint(g);
		}
		
		iPosBordX = Resources.NAMES_OFFSET;
		iPosBordY = Resources.iPlayerBGH + iPosY2 - Resources.iBorderOnH - Resources.NAMES_OFFSET;
		Resources.paintBorder(2, Game.players[1].active, 3, iPosBordX, iPosBordY, g);
				
		if(Game.players[1].playing == true)
		{
			g.drawImage(Resources.imgPlFoto1, Resources.PLAYER_FOTO_X, Resources.PLAYER_FOTO_Y +iPosY2, 0);
			String playName = playerNames[Game.players[1].nameIndx];
			Fonts.drawStr(playName, (Resources.iBorderOnW*3 - Fonts.strWidth(playName))/2 + iPosBordX, (Resources.iBorderOnH - Resources.iFont1H)/2 + iPosBordY, g);
			Fonts.drawStr(Game.players[1].getChipsString(),Resources.iPlayerBGW/2, iPosY2 - Resources.NAMES_OFFSET,g);
		}		
		
		/////////////////////////////////////////////////////
		//Player 3
		/////////////////////////////////////////////////////
		Resources.sprPlayerBG.setTransform(Sprite.TRANS_MIRROR);
		// The right-hand seats use the same sprites mirrored.
		Resources.sprPlayerBGActive.setTransform(Sprite.TRANS_MIRROR);
		
		if(Game.players[3].active == true)
		{
			Resources.sprPlayerBGActive.setFrame(0);
			Resources.sprPlayerBGActive.setPosition(Defines.WIDTH - Resources.iPlayerBGW, iPosY1);
			Resources.sprPlayerBGActive.paint(g);
		}
		else
		{		
			Resources.sprPlayerBG.setFrame(0);
			Resources.sprPlayerBG.setPosition(Defines.WIDTH - Resources.iPlayerBGW, iPosY1);
			Resources.sprPlayerBG.paint(g);
		}
		
		iPosBordX = Defines.WIDTH - (Resources.iBorderOnW*3) - Resources.NAMES_OFFSET;
		iPosBordY = Resources.iPlayerBGH + iPosY1 - Resources.iBorderOnH - Resources.NAMES_OFFSET;
		Resources.paintBorder(2, Game.players[3].active, 3, iPosBordX, iPosBordY, g);
				
		if(Game.players[3].playing == true)
		{
			g.drawImage(Resources.imgPlFoto3, Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iPlFotoW, Resources.PLAYER_FOTO_Y +iPosY1, 0);
			String playName = playerNames[Game.players[3].nameIndx];
			Fonts.drawStr(playName, (Resources.iBorderOnW*3 - Fonts.strWidth(playName))/2 + iPosBordX, (Resources.iBorderOnH - Resources.iFont1H)/2 + iPosBordY, g);
			Fonts.drawStr(Game.players[3].getChipsString(), Defines.WIDTH - Resources.iPlayerBGW, iPosY1 - Resources.NAMES_OFFSET,g);
		}
			

		/////////////////////////////////////////////////////
		//Player 4
		/////////////////////////////////////////////////////
		if(Game.players[4].active == true)
		{
			Resources.sprPlayerBGActive.setFrame(0);
			Resources.sprPlayerBGActive.setPosition(Defines.WIDTH - Resources.iPlayerBGW, iPosY2);
			Resources.sprPlayerBGActive.paint(g);
		}
		else
		{
			Resources.sprPlayerBG.setFrame(0);
			Resources.sprPlayerBG.setPosition(Defines.WIDTH - Resources.iPlayerBGW, iPosY2);
			Resources.sprPlayerBG.paint(g);
		}
		
		iPosBordX = Defines.WIDTH - (Resources.iBorderOnW*3) - Resources.NAMES_OFFSET;
		iPosBordY = Resources.iPlayerBGH + iPosY2 - Resources.iBorderOnH - Resources.NAMES_OFFSET;
		Resources.paintBorder(2, Game.players[4].active, 3, iPosBordX, iPosBordY, g);
				
		if(Game.players[4].playing == true)
		{
			g.drawImage(Resources.imgPlFoto4,  Defines.WIDTH - Resources.PLAYER_FOTO_X - Resources.iPlFotoW, Resources.PLAYER_FOTO_Y + iPosY2, 0);
			String playName = playerNames[Game.players[4].nameIndx];
			Fonts.drawStr(playName, (Resources.iBorderOnW*3 - Fonts.strWidth(playName))/2 + iPosBordX , (Resources.iBorderOnH - Resources.iFont1H)/2 + iPosBordY, g);
			Fonts.drawStr(Game.players[4].getChipsString(),Defines.WIDTH - Resources.iPlayerBGW, iPosY2 - Resources.NAMES_OFFSET,g);
		}
		
		int iTmpX = 0;
		int iTmpY = 0; 
		Sprite sprTmpCards = null;
		for(int i=1;i<=4;i++)
		{
		
			switch(i)
		    {
		    	case 1:
		    		iTmpY = iPosY2 + Resources.CARD_Y;
		    	break;
		    		
		    	case 2:
		    		iTmpY = iPosY1 + Resources.CARD_Y;
		    	break;
		    		
		    	case 3:
		    		iTmpY = iPosY1 + Resources.CARD_Y;
		    	break;
		    		
		    	case 4:
		    		iTmpY = iPosY2 + Resources.CARD_Y;
				break;
			}			
								
			// Right-hand seats mirror the x positions so the pair keeps its order. Example with a
			// 240-wide screen, CARD_X1 10, CARD_X2 40 and 25-wide cards: the left seats use 10 and
			// 40, the right seats 175 and 205.
			for(int j=0;j<=1;j++)
	    	{
	    		if(i == 1 && j == 0)
	    			iTmpX = Resources.CARD_X1;
	    		if(i == 1 && j == 1)
	    			iTmpX = Resources.CARD_X2;
	    		if(i == 2 && j == 0)
	    			iTmpX = Resources.CARD_X1;
	    		if(i == 2 && j == 1)
	    			iTmpX = Resources.CARD_X2;
	    		if(i == 3 && j == 0)
	    			iTmpX = Defines.WIDTH - Resources.CARD_X2 - Resources.iCardW;
	    		if(i == 3 && j == 1)
	    			iTmpX = Defines.WIDTH - Resources.CARD_X1 - Resources.iCardW;
	    		if(i == 4 && j == 0)
	    			iTmpX = Defines.WIDTH - Resources.CARD_X2 - Resources.iCardW;
	    		if(i == 4 && j == 1)
	    			iTmpX = Defines.WIDTH - Resources.CARD_X1 - Resources.iCardW;
	    	
	    		// Before the end of the round computer cards are backs: frame 1 while live, frame
	    		// 0 once folded.
	    		if(Game.game_mode != Game.GAME_END_ROUND)
	    		{
		    		if(Game.players[i].playing == true && Game.players[i].cards[j].isDistributed() == true )
		    		{		    
		    			if(Game.players[i].fold == false)
		    				Resources.sprCardRub.setFrame(1);
		    			else
		    				Resources.sprCardRub.setFrame(0);	    			    		
		    			Resources.sprCardRub.setPosition(iTmpX, iTmpY);
		    			Resources.sprCardRub.paint(g);		
		    		}
	    		}
	    		else
	    		{
		    		if(Game.players[i].playing == true)
		    		{
		    			// At the end of the round live hands are turned face up, except after a
		    			// win by folds, when they stay backs; folded hands show frame 0.
		    			if(Game.players[i].fold == false && Game.bWinByFold == false)
		    			{
		    				switch(Game.players[i].cards[j].getColNr())
		    				{
		    					case 0:
		    						sprTmpCards = Resources.sprHearts;
		    					break;
		    				    				    		
		    					case 1:
		    						sprTmpCards = Resources.sprDiamonds;
		    					break;
		    				    				    		
		    				    case 2:
		    				    	sprTmpCards = Resources.sprClubs;
		    				    break;
		    				    				    		
		    				    case 3:
		    				    	sprTmpCards = Resources.sprSpades;
		    				    break;
		    				    				    		
		    				}
		    				sprTmpCards.setFrame(Game.players[i].cards[j].getValue() - 1);		    				
		    			}		 
		    			else if(Game.players[i].fold == false && Game.bWinByFold == true)
	    				{
		    				sprTmpCards = Resources.sprCardRub;
			    			sprTmpCards.setFrame(1);
	    				}
		    			if(Game.players[i].fold == true)
		    			{
		    				sprTmpCards = Resources.sprCardRub;	    				
		    				sprTmpCards.setFrame(0);
		    			}
		    			sprTmpCards.setPosition(iTmpX, iTmpY);
		    			sprTmpCards.paint(g);		    			
		    			// Only live, non-winning cards are shaded, and only after a showdown.
		    			if(mode == MODE_ROUND_OVER && Game.players[i].cards[j].bWinCard == false && Game.players[i].fold == false && Game.players[i].playing == true && Game.bWinByFold == false)
		    				g.drawImage(Resources.imgCardShade,iTmpX,iTmpY,0);
		    		}
	    		}
			}
		}

	}
	
	/**
	 * Current position of the card in flight; paintCardDistribution moves it and
	 * resetDistributionCoordinates puts it back to (0, 0) after each landing.
	 */
	private static int iDistributionX;
	private static int iDistributionY;
	 
	public void paintCardDistribution(Graphics g)
	{
		
		// Each paint draws the card, then moves it by deltaX and deltaY toward the target and
		// snaps to it once reached or passed. Example: target x 100 with deltaX 30 goes 30, 60,
		// 90, then 120 snaps to 100 on the fourth paint. A landed card is marked distributed;
		// rounds 0 and 1 then pass to the next seat, round 2 to the next table slot.
		int tmpX = 0;
		int tmpY = 0; 
		int deltaX = 0;
		int deltaY = 0;
		int iPosY1 = (Defines.HEIGHT - Resources.iTableH)/2 - Resources.iTableH/3;
		int iPosY2 =(Defines.HEIGHT - Resources.iTableH)/2 + Resources.iTableH - Resources.iTableH /4;
		// Round 2 deals the table: step becomes the first undealt slot, and if all five are
		// already dealt the round moves on.
		if(iDistributionRound >= 2)
		{
			for(int i=0; i < Game.tableCards.length; i++)
			{				
				if(Game.tableCards[i].isDistributed() == false)
				{
					step = i;
					break;
				}
				if(i == Game.tableCards.length - 1)
				{
					iDistributionRound++;					
				}
			}	
			tmpY = (Defines.HEIGHT - Resources.iCardH)/2;
			switch(step)
			{
	    	case 0:
    			tmpX = Resources.TABLE_X1;
    			deltaX = 30;
    			deltaY = 30;
	    	break;
	    			
	    	case 1:
	    			tmpX = Resources.TABLE_X2;
	    			deltaX = 30;
	    			deltaY = 30;
	    	break;
	    	
	    	case 2:
	    		tmpX = Resources.TABLE_X3;
	    		deltaX = 35;
    			deltaY = 30;
	    	break;
	    	    			
	    	case 3:
	    		tmpX = Resources.TABLE_X4;
	    		deltaX = 40;
    			deltaY = 30;
	    	break;
	    	 			
	    	case 4:
	    		tmpX = Resources.TABLE_X5;
	    		deltaX = 45;
    			deltaY = 30;
	    			break;
			}
		}
		else
		{
			// Rounds 0 and 1 aim at the current seat's first or second card; each seat has its own
			// speed pair.
			switch(actualPlayer)
			{
			case 0:
	    		{
					if(iDistributionRound == 0)
						tmpX = Resources.PLAYER_X1;
					if(iDistributionRound == 1)
						tmpX = Resources.PLAYER_X2;
					
			    	tmpY = Resources.PLAYER_Y; 
			    	deltaX = 15;
			    	deltaY = 25;
	    	    	
	    		}
				break;
				
			case 1:
				if(iDistributionRound == 0)
					tmpX = Resources.CARD_X1;
				if(iDistributionRound == 1)
					tmpX = Resources.CARD_X2;
					
				tmpY = iPosY2 + Resources.CARD_Y;			    				    	
			    deltaX = Resources.iCardW/2;
			    deltaY = Resources.iCardH;
			break;
			
			case 2:
			{
				if(iDistributionRound == 0)
					tmpX = Resources.CARD_X1;
				if(iDistributionRound == 1)
					tmpX = Resources.CARD_X2;
				tmpY = iPosY1 + Resources.CARD_Y; 
			    	deltaX = 10;
			    	deltaY = 10;
			}
			break;
			
			case 3:
				if(iDistributionRound == 0)
					tmpX = Defines.WIDTH - Resources.CARD_X2 - Resources.iCardW;
				if(iDistributionRound == 1)
					tmpX = Defines.WIDTH - Resources.CARD_X1 - Resources.iCardW;
										
				tmpY = iPosY1 + Resources.CARD_Y;			    				    	
			    deltaX = Resources.iCardH;
			    deltaY = Resources.iCardW/2;
			break;
			
			case 4:
				{
					if(iDistributionRound == 0)
						tmpX = Defines.WIDTH - Resources.CARD_X2 - Resources.iCardW;
					if(iDistributionRound == 1)
						tmpX = Defines.WIDTH - Resources.CARD_X1 - Resources.iCardW;
				
					tmpY = iPosY2 + Resources.CARD_Y;			    				    	
			    	deltaX = 30;
			    	deltaY = 15;
				}
				break;
			}
		}			
		
		boolean bReachedX = false;
		boolean bReachedY = false;	
		Resources.sprCardRub.setFrame(1);
		Resources.sprCardRub.setPosition(iDistributionX, iDistributionY);
		Resources.sprCardRub.paint(g);

    	if( iDistributionX < tmpX)
    	{
    		iDistributionX = iDistributionX + deltaX;
    	}
    	if( iDistributionX >= tmpX)
    	{
    		bReachedX = true;
    	    iDistributionX = tmpX;
    	}
    	if(iDistributionY < tmpY)
    	{
    		iDistributionY = iDistributionY + deltaY;
    	}
    	if(iDistributionY >= tmpY)
    	{
    		bReachedY = true;
    	    iDistributionY = tmpY;     	    
    	}
    	
		if(bReachedX && bReachedY && step <5)
		{			
			if(iDistributionRound == 0)
			{
				Game.players[actualPlayer].cards[0].setDistrib(true);
				
				nextPlayer();
			}
			if(iDistributionRound == 1)
			{
				Game.players[actualPlayer].cards[1].setDistrib(true);
				nextPlayer();
			}
			if(iDistributionRound == 2)
			{				
				Game.tableCards[step].setDistrib(true);
				step++;
			}				
			resetDistributionCoordinates();
		}
		// In rounds 0 and 1 nextPlayer raises step once per seat it moves, skipped seats included,
		// so 5 means the deal has gone round all five seats; in round 2, 5 means all table slots
		// are dealt. The next round starts from the first playing seat after the dealer.
		if(step >=5)
		{
			step = 0;
			iDistributionRound++;
			if(iDealerIndex < 4)
		    {
		    	actualPlayer = iDealerIndex+1;
		    }
		    else
		    {
		    	actualPlayer = 0;	
		    }
		  	while(Game.players[actualPlayer].playing == false)
		  	{
		  		actualPlayer ++;
		  		if(actualPlayer == 5) actualPlayer = 0;
		  	}
		  	
		  	step = 0;
			resetDistributionCoordinates();
		}			
		// Drawn last so the panel and its heading sit on top of the moving card.
		paintUpperSheet(g);		
	}
	
	public static void nextPlayer()
	{
	   	// Moves the turn to the next seat, 4 wrapping to 0, resets that seat's iPlayerAction to
	   	// ACTION_SETTING and adds one to step. Folded, all-in and non-playing seats are passed
	   	// over by recursion, except at GAME_END_ROUND, so each skipped seat also counts in step.
	   	// Outside GAME_END_ROUND it needs one seat that can act to stop.
	   	if(actualPlayer < 4)
	   	{
	   		actualPlayer++;
	   	}
	   	else
	   	{
	   		actualPlayer = 0;	
	   	}
	   	Game.players[actualPlayer].iPlayerAction = PokerPlayer.ACTION_SETTING;
	   	step++;
	   	if( (Game.players[actualPlayer].fold == true || Game.players[actualPlayer].bAllIn == true || Game.players[actualPlayer].playing == false) && Game.game_mode != Game.GAME_END_ROUND)
	   	{
	   		nextPlayer();
	   	}
	}
	
	public void keyPressed(int keyCode) 
	{
		// Acts on the Keys flags, not keyCode; the shared tail repaints and branches that return
		// skip it. Key 0 prints every seat's bet and style and the bet per player to standard
		// output.
		if (Keys.key_num0)
		{
			for (int i = 0; i < 5; i++)
			{
				System.out.println("player " + i + " actualBet: " + Game.players[i].iActualBet);
				System.out.println("player style: " + Game.players[i].iPlayingStyle);
			}
			System.out.println("bet per player: " + Game.iBetPerPlayer);
		}

		switch (mode)
		{
			case MODE_DISTRIBUTION:
			case MODE_PLAYING:
			case MODE_PUT_BLINDS:
			{
				if(Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2)
				{
					if(mode == MODE_PLAYING || mode == MODE_PUT_BLINDS)
					{

						// Between PAUSE and SKIP only, and not during the deal: 5 + 3 = 8, and 8 +
						// 3 = 11 wraps to PAUSE; going down, 8 - 3 = 5 and 5 - 3 = 2 wraps to
						// SKIP.
						iSelectedAction = iSelectedAction + 3;

						if(iSelectedAction > ACTION_SKIP)
							iSelectedAction = ACTION_PAUSE;
										canvas.repaint();
										canvas.serviceRepaints();
					}
				}
				if(Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8)
				{	
					if(mode == MODE_PLAYING || mode == MODE_PUT_BLINDS)
					{
						iSelectedAction = iSelectedAction - 3;

						if(iSelectedAction < ACTION_PAUSE)
							iSelectedAction = ACTION_SKIP;					
									 	canvas.repaint();
									  	canvas.serviceRepaints();
					}
				}
				// Fire on SKIP during play or blinds cuts every later waiter() to zero until
				// iWaitTime is reset.
				if ((Keys.key_fire || Keys.key_num5) && iSelectedAction == ACTION_SKIP && (mode == MODE_PLAYING || mode == MODE_PUT_BLINDS))
			  	{
					iWaitTime = 0;
			  	}
				// Fire on SKIP during the deal finishes it at once.
				if ((Keys.key_fire || Keys.key_num5) && iSelectedAction == ACTION_SKIP && mode == MODE_DISTRIBUTION)
			  	{
					skipCardDistribution();			  	}
				// Fire on PAUSE saves, stops the sound and opens the menu on Continue.
				if(Keys.key_fire || Keys.key_num5)
			  	{
					if(iSelectedAction == ACTION_PAUSE)
					{
						state.saveGame(this);
						iWaitTime = 0;
					    mode = MODE_PAUSE;
					    X.soundManager.Stop();
					    iSelectedSubMenuItem = 0;				        
					    return;
			        }
			    }
			}
			break;	
		
			case MODE_PLAYER_MOVE:
			{
				// PAUSE is checked first so it works in every editor state.
				if((Keys.key_fire || Keys.key_num5) && iSelectedAction == ACTION_PAUSE)
			  	{
					state.saveGame(this);
				    mode = MODE_PAUSE;
				    X.soundManager.Stop();
				    iSelectedSubMenuItem = 0;				        
				    return;
			    }
				else
				{
					// In the action chooser the selection steps by one over CHECK to FOLD, PAUSE
					// included, and wraps. Without a raise, CALL and RAISE are passed over; with
					// one, CHECK and BET are. Example with no raise: right from CHECK lands on
					// BET, and from BET on ALL_IN.
					if(Game.players[0].iPlayerAction == PokerPlayer.ACTION_SETTING)  
					{
		            	if(Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2)
		            	{
		            		iSelectedAction = iSelectedAction + 1;
		            		
		            		if(iSelectedAction > ACTION_FOLD)
		            		{
		            			iSelectedAction = ACTION_CHECK;
		            		}
		            		if(Game.bRaise == false)
		            		{		            		
		            			if(iSelectedAction == ACTION_RAISE)
		            				iSelectedAction = iSelectedAction + 1;
		            			if(iSelectedAction == ACTION_CALL)
            						iSelectedAction = iSelectedAction + 1;
		            		}
		            		if(Game.bRaise == true)
		            		{		            		
		            			if(iSelectedAction == ACTION_CHECK)
	            					iSelectedAction = iSelectedAction + 1;
            					if(iSelectedAction == ACTION_BET)
	            					iSelectedAction = iSelectedAction + 1;
		            				
		            		}
		            		// Stepping past FOLD after the skips wraps to CHECK.
		            		if(iSelectedAction > ACTION_FOLD)
		            		{
		            			iSelectedAction = ACTION_CHECK;
		            		}		            				           		
		            	}
		            	if(Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8)
		            	{
		            		iSelectedAction = iSelectedAction - 1;
		            		
		            		if(iSelectedAction < ACTION_CHECK)
		            		{
		            			iSelectedAction = ACTION_FOLD;
		            		}
		            		if(Game.bRaise == false)
		            		{		            		
		            			if(iSelectedAction == ACTION_RAISE)
		            				iSelectedAction = iSelectedAction - 1;
		            			if(iSelectedAction == ACTION_CALL)
		            				iSelectedAction = iSelectedAction - 1;		            				
		            		}
		            		if(Game.bRaise == true)
		            		{		            		
		            			if(iSelectedAction == ACTION_CHECK)
	            					iSelectedAction = iSelectedAction - 1;
	            				if(iSelectedAction == ACTION_BET)
	            					iSelectedAction = iSelectedAction - 1;
		            				
		            		}
		            		if(iSelectedAction < ACTION_CHECK)
		            		{
		            			iSelectedAction = ACTION_FOLD;
		            		}		            				           		
		            	}
		            	if(Keys.key_fire || Keys.key_num5)
		            	{
		            		switch(iSelectedAction)
		            		{
		            			// Check takes no chips and just ends the human's turn.
		            			case ACTION_CHECK:
		            			{
	        						continuePlaying();	       						
		      	              	}
		            			break;
		            			
	            				case ACTION_CALL:
	            				{
	        						// Game.checkOrCall settles the call for seat 0 before the turn
	        						// passes.
	        						Game.checkOrCall(0);	       					    
	       							continuePlaying();	       							
	       						}
	       						break;

	            				case ACTION_BET:	      	              
	            				{	        					
	       							// BET and RAISE only open the amount editor. The amount is
	       							// committed by a later fire press in iPlayerAction 1 or 2. A bet
	       							// starts at the blind, or at the whole stack when that is less.
	       							iPlayerBet = Math.min(Game.iBlind, Game.players[0].iChips);
	       							Game.players[0].iPlayerAction = PokerPlayer.ACTION_BETTING;	
		        				}
	       						break;
	       					
	            				case ACTION_ALL_IN:
	            				{
	        						Game.AllIn(0);	        						
	       							continuePlaying();	        						
	        					}
	            				break;

	            				case ACTION_RAISE:
	            				{
	       							// The raise editor starts at the current raise.
	       							iPlayerBet = Game.iRaise;
	       							Game.players[0].iPlayerAction = PokerPlayer.ACTION_RAISING;
	        					}
	            				break;

	            				case ACTION_FOLD:
	            				{
	        						Game.fold(0);
	        						continuePlaying();	        						
	            				}
	            				break;
	            			}
		            	}
					}
		            else if(Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING)
		            {
		            	if(Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2)
		            	{
		            		bPlusPressed = true;
		            		// One key press steps by 10, up to the whole stack. Holding the key
		            		// adds the 100-step repeat in update.
		            		if(iPlayerBet < Game.players[0].iChips)
		            		{
		            			iPlayerBet = Math.min(iPlayerBet + 10, Game.players[0].iChips);
		            		}		            				           		
		            	}
		            	if(Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8)
		            	{
		            		bMinusPressed = true;
		            		// Pressing down while at the blind (or a smaller whole stack) leaves
		            		// the editor and returns to choosing an action.
		            		if(iPlayerBet <= Game.iBlind)
		            		{
		            			Game.players[0].iPlayerAction = PokerPlayer.ACTION_SETTING;
		            		}			            			            		
		            		else
		            		{
		            			// Clamped at the blind. Example with a blind of 100: 105 goes to
		            			// 100, not 95.
		            			iPlayerBet = Math.max(iPlayerBet - 10, Game.iBlind);
		            		}		            			
		            	}
		            	if(Keys.key_fire || Keys.key_num5)
		            	{                    		
		        			// Commits the bet: chips move to the pot and the seat's bet, the bet
		        			// per player and the current raise grow, and step is set to 1 so the
		        			// lap count restarts at this bet. Example: iBetPerPlayer 0 and a bet
		        			// of 200 leave both iBetPerPlayer and iRaise at 200.
		        			System.out.println("Bet :" + iPlayerBet);
		            		//Bet
		        			Game.players[0].removeChips(iPlayerBet);
		        			Game.addToPot(iPlayerBet);
		        			Game.bRaise = true;
		       				Game.iBetPerPlayer += iPlayerBet;
		       				Game.players[0].addBet(iPlayerBet);
		       				step = 1; 
		       				Game.iRaise = iPlayerBet;
		       				// Emptying the stack marks the seat all in so nextPlayer passes over
		       				// it.
		       				if(Game.players[0].iChips == 0)
		       				{
		       					Game.players[0].bAllIn = true;
		       				}		       				
	       					continuePlaying();
		            	}
		            }
		            else if(Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING)
		            {
		            	if(Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2)
		            	{
		            		bPlusPressed = true;		            		
		            		// One step of 10 is allowed only while the call plus the raise stays
		            		// below the stack, and it stops at the stack.
		            		if(iPlayerBet + Game.iBetPerPlayer - Game.players[0].iActualBet < Game.players[0].iChips)
		            		{
		            			iPlayerBet = Math.min(iPlayerBet + 10, Game.players[0].iChips - (Game.iBetPerPlayer - Game.players[0].iActualBet));
		            		}		            				           		
		            	}
		            	if(Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8)
		            	{
		            		bMinusPressed = true;
		            		
		            		// Pressing down at the starting raise leaves the editor; otherwise
		            		// each press takes 10 off.
		            		if(iPlayerBet == Game.iRaise)
		            		{
		            			Game.players[0].iPlayerAction = PokerPlayer.ACTION_SETTING;
		            		}			            			            		
		            		else
		            		{
		            			iPlayerBet -= 10;
		            		}		            			
		            	}
		            	if(Keys.key_fire || Keys.key_num5)
		            	{                    		
		            		//Raise
        					System.out.println("call: " + (Game.iBetPerPlayer - Game.players[0].iActualBet) + " + raise:" + iPlayerBet);		        					
        					// The call part is iBetPerPlayer - iActualBet taken before
        					// iBetPerPlayer is raised. Moving that update above these lines
        					// would change the amounts paid.
        					Game.players[0].removeChips(iPlayerBet + Game.iBetPerPlayer - Game.players[0].iActualBet);
		        			Game.addToPot(iPlayerBet + Game.iBetPerPlayer - Game.players[0].iActualBet);
        					Game.bRaise = true;

        					Game.players[0].addBet(iPlayerBet + (Game.iBetPerPlayer - Game.players[0].iActualBet));		       				
		       				// Example: iBetPerPlayer 200, iActualBet 50 and a raise of 100 take
		       				// 150 + 100 = 250 chips and leave iBetPerPlayer at 300; iRaise grows
		       				// by 100.
		       				Game.iBetPerPlayer = Game.iBetPerPlayer + iPlayerBet;
		       				Game.iRaise = Game.iRaise + iPlayerBet;
		       				step = 1;
		       				if(Game.players[0].iChips == 0)
		       				{
		       					Game.players[0].bAllIn = true;
		       				}
	       					continuePlaying();
		            	}
		            }
				}
			}
			break;		
		
			case MODE_ROUND_OVER:
			case MODE_STATISTICS:	
			{

				// Right or up steps from OK to 8, which wraps to FOLD, and from FOLD to OK; left
				// or down do the reverse, so only these two are reached.
				if(Keys.key_right || Keys.key_up || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2)
            	{
            		iSelectedAction = iSelectedAction + 1;
            		if(iSelectedAction > ACTION_OK)
            		{
            			iSelectedAction = ACTION_FOLD;
            		}	
            	}
            	if(Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8)
            	{
            		iSelectedAction = iSelectedAction - 1;
            		if(iSelectedAction < ACTION_FOLD)
            		{
            			iSelectedAction = ACTION_OK;
            		}	
            	}
            	
				// Fire on OK moves to the next screen: the result, then statistics, then a new
				// round.
				if ((Keys.key_fire || Keys.key_num5) && iSelectedAction == ACTION_OK)
			  	{
					nextGameMode();			  		
			  	}
				if(Keys.key_fire || Keys.key_num5)
			  	{
					if(iSelectedAction == ACTION_PAUSE)
					{
						state.saveGame(this);
					    mode = MODE_PAUSE;
					    X.soundManager.Stop();
        				iSelectedSubMenuItem = 0;
        				return;
					}
			  	}
			}
			break;
						
			case MODE_GAME_OVER:
			{
				// Fire frees the game graphics and hands the canvas to a new menu screen; this
				// screen is dropped from MainCanvas.
				if(Keys.key_fire || Keys.key_num5)
			  	{
					Resources.releaseGameResources();
					MainCanvas.scrMenu = new ScreenMenu(canvas);				
					MainCanvas.activeScreen = MainCanvas.scrMenu;
					MainCanvas.scrGame = null;
			  	}
			}
			break;
			
			case MODE_PAUSE:
			{
				// Up moves to the row above, wrapping from Continue to Main menu; down does the
				// reverse.
				if(Keys.key_right || Keys.key_up  || Keys.key_fn2 || Keys.key_num6 || Keys.key_num2)
				{
					if(iSelectedSubMenuItem - 1 < 0)
					{
						 iSelectedSubMenuItem = ITEM_MAIN_MENU;
				        
					}
					else
					{
						iSelectedSubMenuItem--;
					}
				}
				if(Keys.key_left || Keys.key_down || Keys.key_fn1 || Keys.key_num4 || Keys.key_num8)																							
				{
					if((iSelectedSubMenuItem + 1) > ITEM_MAIN_MENU)
					{
						iSelectedSubMenuItem = ITEM_CONTINUE;            
				          
					}
					else
					{
						iSelectedSubMenuItem++;
					}						
				}
				if( (Keys.key_fire || Keys.key_num5) )
				{	   				
					// Restart makes new players and cards and returns to loading; the round
					// counter starts again at 0.
					if(iSelectedSubMenuItem == ITEM_RESTART)
					{
						System.out.println("RESTART GAME");				
						mode = -1;
						Game.iRoundNr = 0;	
						createPlayers();
						generateCards();
						iPutBlinds = 0;
						mode = MODE_LOADING_RES;	
						iSelectedAction = ACTION_SKIP;	
					}		            	   
					if(iSelectedSubMenuItem == ITEM_CONTINUE)	           
					{
						iWaitTime = DEFAULT_WAIT_TIME;	 	
						// Resumes where the pause came from. Example: paused with iPutBlinds 1,
						// play returns to MODE_PUT_BLINDS for the big blind. A pause on the
						// human's turn resumes in MODE_PLAYING, and playingRound then reopens
						// MODE_PLAYER_MOVE while seat 0 is still to act.
						if(iPutBlinds < 2)
							mode = MODE_PUT_BLINDS;
						else
							mode = MODE_PLAYING;
						// PAUSE is preselected, one of the two choices MODE_PLAYING offers.
						iSelectedAction = ACTION_PAUSE;	
				        if(Settings.bMusic)
			            {
			            	X.soundManager.Stop();
			                X.soundManager.SetSoundOn(true);
				            X.soundManager.Play(X.MUSIC_MENU_ID, -1);
			            }
			            else
			            {	
			            	X.soundManager.Stop();
			                X.soundManager.SetSoundOn(false);
			            }	
					}	            	   
					// Main menu frees the graphics, swaps in a menu screen and returns before this
					// screen repaints.
					if(iSelectedSubMenuItem == ITEM_MAIN_MENU)
					{	   				    
					    Resources.releaseGameResources();
					    MainCanvas.scrMenu = new ScreenMenu(canvas);				
						MainCanvas.activeScreen = MainCanvas.scrMenu;
						MainCanvas.scrGame = null;
						return;
					}		       
				}
			}
			break;				
		}
		canvas.repaint();	  			
		canvas.serviceRepaints();
	}
	
	public void continuePlaying()
	{
		// Ends the human's turn after a committed action: resets the selection and wait, checks
		// hands at a street start, passes the turn, closes the street when bets match after a full
		// lap, and highlights the seat now to act.
		iSelectedAction = ACTION_SKIP;  
		iWaitTime = DEFAULT_WAIT_TIME;
	    mode = MODE_PLAYING;
	    canvas.repaint();
	  	canvas.serviceRepaints();
	    if(step == 0)
	    {
	    	Game.checkPlayersHands();	   
	    }
	    // As after a computer player's move, the turn passes on first and the lap is counted there.
	    nextPlayer();
	    if(Game.compareBets() && step >= 5)
	    {
	    	nextGameMode();
	    }
	    for (int i = 0; i < Game.players.length; i++)
	    {
	    	if(actualPlayer != i)
	    		Game.players[i].active = false;
	    	else
	    		Game.players[i].active = true;
	    }
	    // Forced back to MODE_PLAYING even if nextGameMode switched to MODE_ROUND_OVER; update
	    // then sees GAME_END_ROUND and moves to the result after evaluating hands.
	    mode = MODE_PLAYING;
	    iSelectedAction = ACTION_SKIP;	      	    
	}
	
	
	public void skipCardDistribution()
	{
		// Marks every seat's hole cards and all table cards as dealt, then goes straight to
		// posting the blinds with the step count cleared. The wait ends at DEFAULT_WAIT_TIME.
		for(int i = 0; i < 5; i++)
		{
			Game.players[i].cards[0].setDistrib(true); 
			Game.players[i].cards[1].setDistrib(true);
			Game.tableCards[i].setDistrib(true);			 			
		}
		iWaitTime = 0;
	  	iPutBlinds = 0;
	  	mode = MODE_PUT_BLINDS;		
	  	step = 0;
	  	iWaitTime = DEFAULT_WAIT_TIME;
	    iSelectedAction = ACTION_SKIP;
		canvas.repaint();
	  	canvas.serviceRepaints(); 		
	}
	
	public void keyReleased(int keyCode) 
	{
		// Releasing any key stops the held-key bet steps in update.
		bPlusPressed   = false;									
		bMinusPressed = false;
	    iKeyPressedDelay = 0;
	}
	
	public void pointerPressed(int x, int y) 
	{
		// Touch areas for the left, right and middle buttons set the matching key flag for one
		// keyPressed call and clear it again. In the pause menu the press also selects the touched
		// row, 1 to 3, or clears the selection.
		if (Resources.isInLeftButton(x, y))
		{
			Keys.key_fn1 = true;
			keyPressed(Keys.iLeftKey);
			Keys.key_fn1 = false;				
		}
	
		if (Resources.isInRightButton(x, y))
		{
			Keys.key_fn2 = true;
			keyPressed(Keys.iRightKey);
			Keys.key_fn2 = false;				
		}
	
		if (Resources.isMiddleButton(x, y))
		{
			Keys.key_fire = true;
			keyPressed(Keys.iEnterKey);
			Keys.key_fire = false;				
		}
		
		if (mode == MODE_PAUSE)
		{
			int buttonPressed = Resources.whichSubMenuButton(x, y);
			
			switch (buttonPressed)
			{
				case 1:
				{
					iSelectedSubMenuItem = ITEM_CONTINUE;
				}
				break;

				case 2:
				{
					iSelectedSubMenuItem = ITEM_RESTART;
				}
				break;

				case 3:
				{
					iSelectedSubMenuItem = ITEM_MAIN_MENU;
				}
				break;

				default:
					iSelectedSubMenuItem = -1;
			}
		}
	}

	public void pointerReleased(int x, int y)
	{
		bPlusPressed   = false;									
		bMinusPressed = false;
	    iKeyPressedDelay = 0;

		// In the pause menu the release acts as fire on the row chosen by the press, then clears
		// the selection; a release after a press outside the rows fires on -1 and does nothing.
		if (mode == MODE_PAUSE)
		{				
			Keys.key_fire = true;
			keyPressed(Keys.iEnterKey);
			Keys.key_fire = false;
			iSelectedSubMenuItem = -1;				
			canvas.repaint();
			canvas.serviceRepaints();	
		}		
	}			
}
