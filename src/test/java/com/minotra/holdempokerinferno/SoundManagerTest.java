package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import org.junit.Test;

public class SoundManagerTest {

	@Test
	public void soundOffOrVolumeZeroPlaysNothing() {
		SoundManager sounds = new SoundManager(1);
		sounds.LoadPlayList(X.GAME_SOUND_FILES, X.GAME_SOUND_TYPES, X.GAME_SOUND_FLAGS);
		// Sound id 5 is not in the list: any attempt to load and play it would fail at once.
		sounds.SetSoundOn(false);
		assertTrue(sounds.Play(5, -1));
		sounds.SetSoundOn(true);
		sounds.SetVolume(0, 0);
		assertTrue(sounds.Play(5, -1));
		assertEquals(0, sounds.GetVolume(0));
	}
}
