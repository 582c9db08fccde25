package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundManagerTest {

	@Test
	public void soundOffOrVolumeZeroPlaysNothing() throws Exception {
		SoundManager sounds = new SoundManager(1);
		sounds.LoadPlayList(X.GAME_SOUND_FILES, X.GAME_SOUND_TYPES, X.GAME_SOUND_FLAGS);
		// Sound id 5 is not in the list: any attempt to load and play it would fail at once.
		sounds.SetSoundOn(false);
		assertTrue(sounds.Play(5, -1));
		sounds.SetSoundOn(true);
		sounds.SetVolume(0, 0);
		assertTrue(sounds.Play(5, -1));
		assertEquals(0, sounds.GetVolume(0));

		// Volume 0 stops the music that is playing.
		sounds.SetVolume(0, 100);
		assertTrue(sounds.Play(X.MUSIC_MENU_ID, -1));
		Field f = SoundManager.class.getDeclaredField("iPlayer");
		f.setAccessible(true);
		Player music = ((Player[]) f.get(sounds))[0];
		assertEquals(Player.STARTED, music.getState());
		sounds.SetVolume(0, 0);
		assertEquals(Player.CLOSED, music.getState());
	}
}
