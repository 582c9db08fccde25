/*
 * Turns raw key events from a canvas into static flags and a bit mask that other code polls.
 * keyPressed sets keyDown, looks up the game action for any key except the two soft keys,
 * refreshes the per-key booleans through updateKeys, and then sets bits in keyStates. keyReleased
 * copies keyStates to lastKeyStates, clears the bits that key set, drops keyDown and refreshes the
 * booleans again. All state is static, so each new Keys resets values that every other reader of
 * the class sees.
 */
package com.minotra.holdempokerinferno;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.GameCanvas;

public class Keys {

    /**
     * Each flag is true only while keyDown holds and the latest event's code matches, so at most
     * one digit flag is set at a time.
     */
    static boolean   key_num0, key_num1, key_num2, key_num3, key_num4, key_num5, key_num6, key_num7, key_num8, key_num9;
    static boolean   key_fire, key_left, key_right, key_up, key_down, key_fn1, key_fn2;
    static int iLeftKey, iRightKey, iEnterKey;
    /**
     * 9999 marks that no game action was looked up for the current key, so it matches none of the
     * 19..23 tests.
     */
    static int gameKey = 9999;
    static int      keyStates = 0;
    /**
     * Copy of keyStates taken at the start of every keyReleased, before that release clears its
     * bits.
     */
    static int      lastKeyStates = 0;
    static boolean  keyDown = false;
    static int      actualKeyCode = 0;
    static int      iKlavesnicka = 0;

    private Canvas canvas;

    /**
     * Resets the shared static state, including what an earlier instance set, then fixes the soft
     * key codes.
     */
    Keys(Canvas c) {
        canvas = c;
        gameKey = 9999;
        keyStates = 0;
        lastKeyStates = 0;
        keyDown = false;
        actualKeyCode = 0;
        retrieveSoftKeys();
    }

    private final void retrieveSoftKeys()
	{    
        // These codes are fixed here rather than read from the device; keyPressed, keyReleased and
        // updateKeys compare against them.
        iLeftKey = -6;
        iRightKey= -7;
    }

    // key codes 7..16 are the digit keys 0..9, game actions 19..23 are up, down, left, right and fire
    private void updateKeys(int keyCode) {

        iKlavesnicka = keyCode;

		// Every flag is gated by keyDown, so both callers must update keyDown for the current
		// event before calling here.
		key_fn1 = keyDown && (iLeftKey==keyCode);
        key_fn2 = keyDown && (iRightKey==keyCode);
        // Flags overlap with digits: code 12 sets both key_fire and key_num5, and code 9 sets both
        // key_up and key_num2.
        key_fire = keyDown && ((keyCode == 12 ) || (gameKey == 23 ));
        key_left = keyDown && (( keyCode == 11 ) || (gameKey == 21 ));
        key_right = keyDown && (( keyCode == 13 ) || (gameKey == 22 ));
        key_up = keyDown && (( keyCode == 9 ) || (gameKey == 19 ));
        key_down = keyDown && (( keyCode == 15 ) || (gameKey == 20 ));
        key_num0 = keyDown && (( keyCode == 7 ));
        key_num1 = keyDown && (( keyCode == 8 ));
        key_num2 = keyDown && (( keyCode == 9 ));
        key_num3 = keyDown && (( keyCode == 10 ));
        key_num4 = keyDown && (( keyCode == 11 ));
        key_num5 = keyDown && (( keyCode == 12 ));
        key_num6 = keyDown && (( keyCode == 13 ));
        key_num7 = keyDown && (( keyCode == 14 ));
        key_num8 = keyDown && (( keyCode == 15 ));
        key_num9 = keyDown && (( keyCode == 16 ));
    }

    // keyStates holds GameCanvas's key-state bits, plus 0x200 for the left soft key and 0x400 for the right
    public void keyPressed(int keyCode) {

        keyDown = true;
        actualKeyCode = keyCode;
        gameKey = 9999;

        // Soft keys skip getGameAction, so gameKey stays 9999 and only the soft-key branches at
        // the end can match them.
        if ( (actualKeyCode != iLeftKey) && (actualKeyCode != iRightKey) )
            gameKey = canvas.getGameAction(actualKeyCode);

        updateKeys(keyCode);

        // Only the first matching branch applies. Corner digits set a diagonal: code 16 sets down
        // and right and clears up and left, so a held opposite direction is dropped.
        if ( ( keyCode == 16 )  )
        {
            keyStates = keyStates | GameCanvas.DOWN_PRESSED | GameCanvas.RIGHT_PRESSED;
            keyStates = keyStates & ( ~ ( GameCanvas.UP_PRESSED | GameCanvas.LEFT_PRESSED ) );
        }
        else if ( ( keyCode == 10 )  )
        {
            keyStates = keyStates | GameCanvas.UP_PRESSED | GameCanvas.RIGHT_PRESSED;
            keyStates = keyStates & ( ~ ( GameCanvas.LEFT_PRESSED | GameCanvas.DOWN_PRESSED ) );
        }
        else if ( ( keyCode == 14 )  )
        {
            keyStates = keyStates | GameCanvas.DOWN_PRESSED | GameCanvas.LEFT_PRESSED;
            keyStates = keyStates & ( ~ ( GameCanvas.UP_PRESSED | GameCanvas.RIGHT_PRESSED ) );
        }
        else if ( ( keyCode == 8 )  )
        {
            keyStates = keyStates | GameCanvas.UP_PRESSED | GameCanvas.LEFT_PRESSED;
            keyStates = keyStates & ( ~ ( GameCanvas.RIGHT_PRESSED | GameCanvas.DOWN_PRESSED ) );
        }
        else if ((keyCode == 15 || gameKey == 20)) {
            keyStates |= GameCanvas.DOWN_PRESSED;
        } else if ((keyCode == 9 || gameKey == 19)) {
            keyStates |= GameCanvas.UP_PRESSED;
        } else if ((keyCode == 11 || gameKey == 21)) {
            keyStates |= GameCanvas.LEFT_PRESSED;
            keyStates &= ~GameCanvas.RIGHT_PRESSED;
        } else if (( keyCode == 13 || gameKey == 22)) {
            keyStates |= GameCanvas.RIGHT_PRESSED;
            keyStates &= ~GameCanvas.LEFT_PRESSED;
        } else if (( keyCode == 12 || gameKey == 23)) {
                keyStates |= GameCanvas.FIRE_PRESSED;
        }
        else if ( keyCode == iLeftKey  ){
            keyStates|= 0x200;
		}
        else if (keyCode == iRightKey)  {
            keyStates|= 0x400;
		}
    }

    public void keyReleased(int keyCode) {
        gameKey = 9999;
        // Taken before any bit is cleared, so it still shows the released key as held.
        lastKeyStates = keyStates;

        if ( (iLeftKey != keyCode) && (iRightKey != keyCode) )
            gameKey = canvas.getGameAction(keyCode);

        // Releasing a corner digit clears both bits its press set, e.g. code 10 clears up and
        // right.
        if ( ( keyCode == 16 )  )
        {
            keyStates = keyStates & ( ~ ( GameCanvas.DOWN_PRESSED | GameCanvas.RIGHT_PRESSED ) );
            keyDown = false;
        }
        else if ( ( keyCode == 10 )  )
        {
            keyStates = keyStates & ( ~ ( GameCanvas.UP_PRESSED | GameCanvas.RIGHT_PRESSED ) );
            keyDown = false;
        }
        else if ( ( keyCode == 14 )  )
        {
            keyStates = keyStates & ( ~ ( GameCanvas.DOWN_PRESSED | GameCanvas.LEFT_PRESSED ) );
            keyDown = false;
        }
        else if ( ( keyCode == 8 )  )
        {
            keyStates = keyStates & ( ~ ( GameCanvas.UP_PRESSED | GameCanvas.LEFT_PRESSED ) );
            keyDown = false;
        }
        else if ((keyCode == 15 || gameKey == 20)) {
            keyStates = keyStates & ( ~ GameCanvas.DOWN_PRESSED );
            keyDown = false;
        } else if ((keyCode == 9  || gameKey == 19)) {
            keyStates = keyStates & ( ~ GameCanvas.UP_PRESSED );
            keyDown = false;
        } else if ((keyCode == 11 || gameKey == 21)) {
            keyStates = keyStates & ( ~ GameCanvas.LEFT_PRESSED );
            keyDown = false;
        } else if (( keyCode == 13 || gameKey == 22)) {
            keyStates = keyStates & ( ~ GameCanvas.RIGHT_PRESSED );
            keyDown = false;
        } else if (( keyCode == 12 || gameKey == 23)) {
            keyStates = keyStates & ( ~ GameCanvas.FIRE_PRESSED );
            keyDown = false;
        }
        else
            keyDown = false;

        // Every branch above has set keyDown to false, so this call leaves all the key flags
        // false.
        updateKeys(keyCode);
    }
}
