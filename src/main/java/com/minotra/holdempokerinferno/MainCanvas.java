/*
 * Full-screen game canvas that runs the main loop and passes input and painting to whichever
 * screen is active. The constructor calls initCanvas, which starts the loop thread first and then
 * sets frame timing, picks a resolution profile in setVariables, loads fonts and resources,
 * creates Keys and makes the splash screen active. The loop calls activeScreen.update about every
 * iFramePeriod ms, or only repaints while sizeChanged has set WRONG_SIZE. Key events reach both
 * Keys and the active screen, pointer events reach only the screen, and showNotify and hideNotify
 * start or stop music and open the screen's game menu.
 */
package com.minotra.holdempokerinferno;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

class MainCanvas extends GameCanvas implements Runnable {

	public static final int BTN_LEFT = 0;
	public static final int BTN_RIGHT = 1;
	public final static int FONT_128x160 = 0;
	public final static int FONT_176x220 = 1;
	public final static int FONT_240x320 = 2;
	public final static int FONT_320x480 = 3;
	public final static int FONT_360x480 = 4;
	public final static int FONT_480x696 = 5;
	public static final boolean POW = true;
	public static CFont cFont = null;

	public static int CH_H;
	public static int CH_W;
	public static String strPrefix = "";
	public static int w =0;
	public static int h =0;
	public static int Cw =0;
	public static int Ch =0;
	/**
	 * Set by sizeChanged when the width differs from Defines.WIDTH; while it is true the loop
	 * stops updating screens and only repaints.
	 */
	public static boolean WRONG_SIZE = false;
	public static String stringhi = "";

	static ScreenSplash scrSplash;
	static ScreenMenu scrMenu;
	static ScreenGame scrGame;

	/**
	 * The one screen that receives update, paint, key and pointer calls; assigning another screen
	 * here switches which one runs.
	 */
	static IScreen activeScreen;

	/**
	 * The loop runs only while it executes on this thread, so assigning another thread here ends
	 * the current loop after its pass.
	 */
	static Thread mainThread;
	static Keys keys;
	static MainCanvas canvas;
	
	static String linkURL;
	static boolean enableURL = false;
	static int iLinkIdx = 0;
	static int MI_MORE_GAMES = 100;

	static boolean bRedirecting = false;
	static String HTTP_LINK;
	static boolean bLandscapeMode = false;
	
	static int iX = 0;
	static int iY = 0;
		
	/**
	 * Size the canvas reported at startup, before setVariables may change Defines.WIDTH and
	 * Defines.HEIGHT.
	 */
	static int iRealW = 0;
	static int iRealH = 0;
	
	static int iPaintCnt = 0;
	
	public static int ITEM_OFFSET = 5;
	public static int valueForTable = 0;
	public static int iFontSizeIndex = 0;

    private boolean   bScreenSizeAdjusted;
	public int    iFramePeriod;
    public long   lLastRun;
    public long   lRunCounter;
    private int iLoopCounter = 0;
	private boolean bHideNot, bShowNot;

    public MainCanvas() {
    	// Passing false keeps the keyPressed and keyReleased callbacks coming, and Keys and the
    	// screens depend on them.
    	super(false);
    	System.out.println("m");
        initCanvas();
        
        bHideNot = true;
        bShowNot = false;
    }

    public int getBtnHeight() {
    	return Fonts.iFontHeight;
    }

    public void initCanvas() {

        // Set before getWidth and getHeight are read below, so the resolution profile is chosen
        // from the full-screen area.
        super.setFullScreenMode(true);
  
    	canvas = this;
    	
    	// The loop thread starts before the rest of setup; on first construction activeScreen is
    	// still null until the splash screen is assigned, and each pass skips update meanwhile.
    	mainThread    = new Thread(this);
        mainThread.start();

        bScreenSizeAdjusted = false; 

        lLastRun      = 0; 
        // The frame period in milliseconds: 1000 / 25 = 40 ms, about 25 updates per second.
        iFramePeriod = 1000 / 25 ;
            
        cFont = new CFont();
        
        iRealW = getWidth();
        iRealH = getHeight();

        setVariables(iRealW, iRealH);

        iPaintCnt = 0;

        Fonts.initFont();
        Fonts.useGraphicFont();

        X.cFont = new CFont();
        Resources.loadInitialsResources();
        
    	/* create canvas object */
		keys = new Keys(this);
		
    	// The splash becomes the active screen, so the running loop starts updating it on its next
    	// pass.
    	scrSplash = new ScreenSplash(this);
    	activeScreen = scrSplash;
		
    }

    @Override
	public void run() {

		// MAIN GAME LOOP
		while(Thread.currentThread() == mainThread ) {

            // The loop never sleeps; it re-checks the clock and acts once 40 ms or more have
            // passed since lLastRun, e.g. lLastRun 1000 and now 1040.
            if ( ( System.currentTimeMillis() - lLastRun ) >= iFramePeriod )
			{
				if (!WRONG_SIZE)
				{
	                // Screens receive the nominal period, not the time actually measured since the
	                // last pass.
	                if(activeScreen!=null) activeScreen.update(iFramePeriod);
				} else {
					canvas.repaint();
					canvas.serviceRepaints();
				}
                lRunCounter++;
                // Taken after the update, so the time spent updating adds to the gap: a 10 ms
                // update gives passes about 50 ms apart.
                lLastRun = System.currentTimeMillis(); 
			}
		}
	}
	
	private void setMusic() {
		try{
			if (Settings.bMusic) {
					X.soundManager.Stop();
					X.soundManager.SetSoundOn(true);
					X.soundManager.Play(X.MUSIC_GAME_ID, -1);
			} else {
					X.soundManager.SetSoundOn(false);
                                        X.soundManager.Stop();
			}
		} catch(Exception e) {}
	}


	@Override
	public void paint(Graphics g) {
        if(activeScreen != null) activeScreen.paint(g);
	}

	@Override
	protected void keyPressed(int keyCode) {
		{
	        // Keys is updated before the screen, so its flags already show this key when the
	        // screen handles the press; on release the screen runs first and still sees the key as
	        // held.
	        keys.keyPressed(keyCode);

			if(activeScreen != null) activeScreen.keyPressed(keyCode);
		}
	}

	@Override
	protected void keyReleased(int keyCode) {
		{
			if(activeScreen != null)  activeScreen.keyReleased(keyCode);
			
        	keys.keyReleased(keyCode);
		}
	}

    @Override
    protected void pointerPressed(int x, int y) {
    	{if(activeScreen != null) {activeScreen.pointerPressed(x, y);}
		}
    }

    @Override
    protected void pointerReleased(int x, int y) {
    	{if(activeScreen != null) {activeScreen.pointerReleased(x, y);}
		}
    }

	protected void nasobic(int[] pole) {
		int len = pole.length, value;
		for (int i = 0; i < len; i++) {
			value = pole[i];
			value <<= 1;
			System.out.print(value + ", ");
			if ((i % 25) == 0) {
				System.out.println("");
			}

		}
	}

    @Override
    protected void showNotify()
    {
			// Only while the menu is active: settings are reloaded and menu music is started or
			// stopped to match them.
			if (activeScreen == scrMenu) {
                            Settings.loadSettings();
                            if (Settings.bMusic) {
					X.soundManager.SetSoundOn(true);
					X.soundManager.Play(X.MUSIC_MENU_ID, -1);
			} else {
                                X.soundManager.Stop();
					X.soundManager.SetSoundOn(false);
					
			}
		}
		iLoopCounter = 100;
    }

    @Override
    protected void hideNotify() {
	// Stops sound and asks the active screen to open its game menu; any exception, such as one
	// from a null active screen, is swallowed.
	try{
		X.soundManager.Stop();
                activeScreen.invokeGameMenu();
		} catch(Exception e){}
            	
    }

    static void vibrate()
	{
		// A 75 ms vibration, only when enabled; any Throwable from the display call is swallowed.
		if (Settings.bVibration) {
			try {
				Display.getDisplay(X.singleton).vibrate(75);
			}catch (Throwable t){}
		}
	}
	
	
    /**
     * Only the width is compared, so a change in height alone never sets WRONG_SIZE.
     */
    protected void sizeChanged(int width, int height)
    {
		if (width != Defines.WIDTH)
		{
			WRONG_SIZE = true;	
		} else {
			WRONG_SIZE = false;
		}
    }
    
    // set all needed variables
    protected void setVariables(int width, int height) {

        // Defines takes the raw size first; only the branch for width 240 and height 301 to 308
        // overrides it.
        Defines.WIDTH = width;
        Defines.HEIGHT = height;
		
		// The first matching branch wins, so order matters: 240x320 fails the 280, 300 and 308
		// checks and lands on the 340 branch, with prefix "/240x320" and font index 2. Widths not
		// listed, and branches that skip a field, leave strPrefix, iFontSizeIndex or the resource
		// size at their earlier values.
		if ((width == 128) && (height <= 200))
		{
			strPrefix = "";
	    	iFontSizeIndex = 0;
	    	Resources.setRes(128,160);
		}
		else if ((width == 176) && (height <= 205))
		{
			strPrefix = "";
	    	iFontSizeIndex = 1;
	    	Resources.setRes(176,204);
		}
		else if ((width == 176) && (height <= 210))
		{
			strPrefix = "";
	    	iFontSizeIndex = 1;
	    	Resources.setRes(176,208);
		} else if ((width == 176) && (height <= 220)) {
                        iFontSizeIndex = 1;
			Resources.setRes(176,220);

		} 
		else if ((width == 208) && (height <= 220)) {
			iFontSizeIndex = 1;
			Resources.setRes(208,208);
			
		} else if ((width == 220) && (height <= 220)) 
		{
			iFontSizeIndex = 1;
			Resources.setRes(220,176);
		} else if ((width == 240) && (height <= 280)) 
		{
			iFontSizeIndex = 1;
			Resources.setRes(240,260);
		}
		else if ((width == 240) && (height <= 300)) 
		{
			iFontSizeIndex = 2;
	    	Resources.setRes(240, 287);
	
		}
		else if ((width == 240) && (height<=308))
		{
			{
				// Heights 301 to 308 are recorded in Defines as 300, matching the 240x300
				// resources chosen below.
				Defines.WIDTH = 240;
				Defines.HEIGHT = 300;
			}
			
			iFontSizeIndex = 2;
	    	Resources.setRes(240, 300);
		}
                else if ((width == 240) && (height <= 340)) {
			iFontSizeIndex = 2;
			strPrefix = "/240x320";
			Resources.setRes(240,320);
		}
		else if ((width == 240) && (height <= 350)) 
		{
			iFontSizeIndex = 2;
	    	Resources.setRes(240, 348);
	
		}
		else if ((width == 240) && (height <= 450))
		{
			strPrefix = "/240x320";

			iFontSizeIndex = 2;
			Resources.setRes(240, 400);
		}
		else if ((width == 240) && (height <= 435))			
		{
			strPrefix = "/240x400";
			iFontSizeIndex = 2;
			Resources.setRes(240, 400);
		}
			else if ((width == 320) && (height <= 250))
			{
				iFontSizeIndex = 1;
				Resources.setRes(320, 240);
			}
			else if ((width == 352) && (height <= 480)) {
				strPrefix = "/320x480";
				iFontSizeIndex = 2;
				Resources.setRes(320, 480);
			} 
			else if ((width == 360) && (height <= 480)) {
				strPrefix = "/320x480";
				iFontSizeIndex = 1;
				Resources.setRes(360, 480);
			}
			else if ((width == 320) && (height <= 480)) {
				strPrefix = "/320x480";
				iFontSizeIndex = 3;
				Resources.setRes(320, 480);
			}  else if ((width == 360) && (height <= 640)) {
				strPrefix = "/360x640";
				iFontSizeIndex = 4;
				Resources.setRes(360, 640);
			} else if ((width == 480) && (height <= 640)) {
				strPrefix = "/480x640";
				iFontSizeIndex = 5;
				Resources.setRes(480, 640);
			} else if ((width == 480) && (height <= 696)) {
				iFontSizeIndex = 5;
				strPrefix = "/480x696";
				Resources.setRes(480, 696);

			} else if ((width == 480) && (height <= 800)) {
				strPrefix = "/480x800";
				iFontSizeIndex = 5;
				Resources.setRes(480, 800);
			}
			else if ((width == 480) && (height <= 854)) {
				iFontSizeIndex = 5;
				strPrefix = "/480x854";
				Resources.setRes(480, 854);
			}

	}

}
