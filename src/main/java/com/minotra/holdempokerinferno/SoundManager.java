package com.minotra.holdempokerinferno;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Plays sound files from a playlist, with one Player per channel. Play and ReleaseSfx always use
 * channel 0; the other channels only take volume and Stop calls.
 */
public class SoundManager {
    
    public static final int KDefVolume = 100;
    /**
     * Per-sfx flag bits, stored one byte per sfx in the list passed to LoadPlayList.
     */
    public static final byte KSfxFlgPlayIn2ndChannel		= 1;
    public static final byte KSfxFlgPlayIn3rdChannel		= 1<<1;
    public static final byte KSfxFlgResumeAfterInterrupt	= 1<<2;
    
    /**
     * Type constants are positions in KMIMETypes, so their values must match that array's order.
     */
    public static final byte KSTMIDI	= 0;
    public static final byte KSTWAV		= 1;
    
    private static final String [] KMIMETypes = new String [] { "audio/midi", "audio/x-wav"};
    
    private boolean iIsInitialized;
    private int iChannelCnt;
    private int [] 		iVolume;
    private boolean 	iIsSoundOn = true;
    private String []	iSfxNameList;
    private byte []		iSfxTypeList;
    
    private byte []		iSfxFlagList;
    private Player []	iPlayer;
    private int[] 		iLastPlayed;

    
    /**
     * Creates new SoundManager.
     * @param aChannelCnt  Number of the channels that SoundManger can play together.
     */
    public SoundManager(int aChannelCnt) {
        int index;
        iChannelCnt = aChannelCnt;
        iVolume = new int [aChannelCnt];
        iPlayer = new Player [aChannelCnt];
        // A value of -1 means no sfx is loaded on the channel. Play compares against it to decide
        // whether to reuse the current player.
        iLastPlayed = new int [aChannelCnt];
        index = aChannelCnt;
        
        // Counts down from aChannelCnt-1 to 0. A count of zero leaves all arrays empty.
        while (index-->0) {
            iVolume[index] = KDefVolume;
            iLastPlayed[index] = -1;
        }
    }
    
    /**
     * Creates a new Player (release it's previous resources if needed).
     * @param aPlayer   Refrence to the previous object.	
     * @param aFileName Refrence to the new file that will be loaded.
     * @param aType     Content type to be used in order to create the player. 
     * @return  A new player object.
     */
    private Player InitializePlayer(Player aPlayer, String aFileName, int aType) {
        Player player;
        
        try {
			player = Manager.createPlayer(getClass().getResourceAsStream("/" + aFileName), KMIMETypes[aType]);
            
		} catch (Throwable e) {
			if (aPlayer!=null) {
                aPlayer.close();
			}
            player = null;
        }
        return player;
    }
    
    /**
     * Adds a new sfx to sfx list
     * @param aSfxId   Index of the new sfx in sound manager list
     * @param aFileName  Path to the sfx in phone's file system
     * @param aType  One of KSTWAV and KSTMIDI constants which have defined 
     * types for 
     * creating audio player object
     * @return Result of initializing operation
     * @see SoundManager#KSTWAV
     * @see SoundManager#KSTMIDI
     */
    private boolean InitializeSfx (int aSfxId, String aFileName, int aType) {
        // Only records the name and type. The player is created on the next Play of this id, so
        // this always returns true.
        iSfxNameList[aSfxId] = aFileName;
        iSfxTypeList[aSfxId] = (byte)aType;
        
        return true;
    }
    
    /**
     * Stop sfx and unload it from memory
     * @param aSfxId index of the sfx player in player list
     */
    private  void ReleaseSfx(int aSfxId) {
        int index = 0;
        
        // Only channel 0 is checked. It is stopped and closed only when it holds this sfx.
        if (iLastPlayed[index] == aSfxId) {
            iLastPlayed[index] = -1;
            Stop(index);
        }
    }
    
    
    /**
     * Releases Sound Manager
     */
    public void Release() {
        // Guarded so repeated calls do nothing. The flag list's length sets how many ids are
        // released.
        if (iIsInitialized) {
            for (int i = 0; i < iSfxFlagList.length; i++) {
                ReleaseSfx(i);
            }
            iSfxFlagList = null;
            iIsInitialized = false;
        }
    }
    
    /**
     * Loads playlist of sounds in sound manager
     * @param aFileNames  Refrence to the list contains file names need to be loaded
     * @param aTypes  refrence to array for specifying content type of each player
     * @return result of loading operation 
     * @see SoundManager#KSTWAV
     * @see SoundManager#KSTMIDI
     */
    public boolean LoadPlayList(String[] aFileNames, byte[] aTypes,
            byte[] aFlags) {
        // Stops whatever the previous list left playing before the arrays are replaced. The arrays
        // are kept by reference, and sfx ids index all three of them.
        Release();
        iSfxFlagList = aFlags;
        iSfxNameList = aFileNames;
        iSfxTypeList = aTypes;
        
        return iIsInitialized = true;
    }
    
    /**
     * Replaces an sfx in the play list.
     */
    public boolean ChangeSfxInPlayList(int aSfxId, String aFileName,
            byte aType, byte aFlags) {
        boolean result;
        
        // Nothing is changed before a playlist is loaded.
        if (!iIsInitialized) {
            result = false;
        } else {
            // Released first so the channel doesn't keep playing the old file under the same id.
            ReleaseSfx(aSfxId);
            iSfxFlagList[aSfxId] = aFlags;
            result = InitializeSfx(aSfxId, aFileName, aType);
        }
        return result;
    }
    
    /**
     * Starts sfx playback 
     */
    public boolean Play(int aSfxId, int aRepeat) {
        boolean retVal;
        
        // Sound off, or no playlist, counts as success with nothing played.
        if ((!iIsSoundOn) || (!iIsInitialized)) {
            retVal = true;
        } else {
            int index = 0;
            
            // A channel at volume 0 also reports success without creating a player.
            if (iVolume[index] != 0) {
                // A different sfx closes the old player and creates a new one. The same sfx stops
                // and restarts the existing player instead.
                if (iLastPlayed[index] != aSfxId) {
                    Stop(index);
                    iPlayer[index] = InitializePlayer(iPlayer[index], 
                            iSfxNameList[aSfxId], 
                            iSfxTypeList[aSfxId]);


                } else {
                    try { iPlayer[index].stop(); } catch (Throwable e) {}
                }
                if (iPlayer[index] == null) {
                    retVal = false;
                } else {           	
                    // aRepeat goes straight to Player.setLoopCount, where -1 loops indefinitely
                    // and n plays n times.
                    iPlayer[index].setLoopCount(aRepeat);
                    
                    try {
                        // The stored volume is applied on every start, since a newly created
                        // player doesn't carry it. getControl needs a realized player.
                        iPlayer[index].realize();
                        VolumeControl volCtrl =(VolumeControl)iPlayer[index].getControl("VolumeControl");
                        if (volCtrl != null) volCtrl.setLevel(iVolume[index]);
                        
                        iPlayer[index].start();
                    }
                    catch (Throwable e) {
                        // Cleared so the next Play of this id recreates the player instead of
                        // reusing it.
                        iLastPlayed[index] = -1;
                        return false;
                    }
                    iLastPlayed[index] = aSfxId;
                    retVal = true;
                }
            }else retVal=true;
        }
        return retVal;
    }
    
    /**
     * Stops playback of sounds that are playing on the player to make it ready 
     * for new playback sessions
     */
    public void Stop() {
        for(int i = 0; i < iChannelCnt; i++) {
            Stop(i);
        }
    }
    
    /**
     * Stops playback of sounds that are playing on the player to make it ready 
     * for new playback sessions
     * @param aChannelId Index of the player that needed to be stopped in the 
     * sound manager list
     */
    public void Stop(int aChannelId) {
        if (iPlayer[aChannelId] != null)  {
            try {
                // Errors from stopping are ignored so the player is still closed below.
                int tmp = iPlayer[aChannelId].getState();
                if ((tmp == Player.REALIZED) || (tmp == Player.STARTED)) {
                    iPlayer[aChannelId].stop();
                }
            }
            catch (Throwable e) {
                                 }
            // After close the channel has no player, and -1 makes the next Play build a new one.
            iPlayer[aChannelId].close();
            iPlayer[aChannelId] = null;
            
            iLastPlayed[aChannelId] = -1;
        }
    }
    
    /**
     * Sets value of IsSoundOn variable 
     * @param aOn new value of IsSoundOn varible
     */
    public void SetSoundOn(boolean aOn) {
        iIsSoundOn = aOn;
        // Turning sound off stops every channel. Turning it on restarts nothing.
        if (!aOn) Stop();
    }
    
    /**
     * returns sound's mode (On/Off)
     * @return   Mode of the sound 
     */
    public boolean IsSoundOn() {
        return iIsSoundOn;
    }
    
    /**
     * Sets player's volume at a given level 
     * @param aChannelId	Player's channel
     * @param aLevel    Level that player's volume is going to be changed to
     */
    public void SetVolume(int aChannelId, int aLevel) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        if (aLevel < 0) aLevel = 0;
        else if (aLevel > 100) aLevel = 100;
        
        iVolume[aChannelId] = aLevel;
        
        Player player = iPlayer[aChannelId];
        
        if (player != null && player.getState() == Player.STARTED) {
            if (aLevel != 0) {
                VolumeControl volCtrl = (VolumeControl)player.getControl("VolumeControl");
                if (volCtrl != null) volCtrl.setLevel(iVolume[aChannelId]);        		
            } else Stop(aChannelId);
        }
    }
    
    /**
     * @param aChannel   Channel which user wants to get it's current volume
     * @return   Volume of player which is corresponding to aChannel
     */
    public int GetVolume(int aChannel) {
        return iVolume[aChannel];
    }
    
}
