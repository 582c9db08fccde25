/*
 * The MIDlet entry point. Its constructor registers the supported screen sizes, loads texts and
 * settings, and builds a one-channel SoundManager with the game playlist before any lifecycle
 * call. startApp creates MainCanvas once and later only re-notifies it, pauseApp hides it and
 * opens the in-game menu, and destroyApp silences sound and may open a link. Other classes reach
 * the instance through getInstance.
 */
package com.minotra.holdempokerinferno;

import inlogic.android.app.InlogicMidletActivity;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class X extends MIDlet {

    public static final String POW_GAME_NAME = "thiefdash";
    public static X singleton;
    public static MainCanvas game = null;
    public static ResTexts texts = null;
    public static CFont cFont = null;
    
    public static final String[] GAME_SOUND_FILES = new String[] {
        "menu.mid",};
    public static final byte[] GAME_SOUND_TYPES = new byte[] {
        SoundManager.KSTMIDI, SoundManager.KSTMIDI };
    public static final byte[] GAME_SOUND_FLAGS = new byte[]{
        SoundManager.KSfxFlgResumeAfterInterrupt, 0, 0, 0, 0, 0
    };
    /**
     * Playlist indices passed to SoundManager.
     */
    public static int MUSIC_MENU_ID =  0,
                       MUSIC_GAME_ID =  1;
    
    
    public static SoundManager soundManager = null;
    
    public X() {
        InlogicMidletActivity.addSupportedResolution(240, 320);
        InlogicMidletActivity.addSupportedResolution(240, 400);
        InlogicMidletActivity.addSupportedResolution(320, 480);

        InlogicMidletActivity.addSupportedResolution(360, 640);
        InlogicMidletActivity.addSupportedResolution(480, 640);
        InlogicMidletActivity.addSupportedResolution(480, 696);
        InlogicMidletActivity.addSupportedResolution(480, 800);
        InlogicMidletActivity.addSupportedResolution(480, 854);
        singleton = this;

        texts = new ResTexts();
        Settings.loadSettings();

        // There is one channel, so starting a track stops whatever was playing.
        soundManager = new SoundManager(1);
        soundManager.LoadPlayList(GAME_SOUND_FILES, GAME_SOUND_TYPES, GAME_SOUND_FLAGS);
    }

    public void startApp() {
        if (game == null) {
            game = new MainCanvas();
        } else {
            // Later calls follow a pauseApp, so only visibility is restored.
            game.showNotify();
        }
        Display.getDisplay(X.getInstance()).setCurrent(game);
    }

    public static X getInstance() {
        return singleton;
    }

    public void pauseApp() {  
       // The catch also absorbs the NullPointerException thrown when a pause arrives before
       // startApp has created game.
       try{
           game.hideNotify();
           MainCanvas.activeScreen.invokeGameMenu();
       }catch(Exception e){
          
       }
    }

    public void destroyApp(boolean b) {
        soundManager.SetSoundOn(false);
        try {
            // Before exit, hands HTTP_LINK to the platform when a redirect was requested.
            if (MainCanvas.bRedirecting){
                platformRequest(MainCanvas.HTTP_LINK);
            }
        } catch (Exception e) {
        }
    }

    static void quitApp() {
        // destroyApp runs first so that sound stops before notifyDestroyed.
        X.getInstance().destroyApp(true);
        X.getInstance().notifyDestroyed();
    }

}
