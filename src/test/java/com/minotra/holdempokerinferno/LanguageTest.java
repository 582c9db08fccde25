/*
 * Checks the game's translations. The JAD is copied with its locale switched from en to fr, the
 * game is started from the copy, and the test checks that French texts appear and that an unknown
 * id gives null. It then collects every literal getHashedString id in the main sources. For each
 * of the six languages, it checks that the language's text.csr has each id and that every
 * upper-cased character is in the font table.
 */
package com.minotra.holdempokerinferno;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class LanguageTest {

	@Test
	public void textsComeFromTheLocaleFolderAndEveryFolderHasEveryId() throws Exception {
		File jad = File.createTempFile("holdem", ".jad");
		jad.deleteOnExit();
		String props = new String(Files.readAllBytes(new File(Emu.JAD).toPath()), "UTF-8");
		// The replace only matches the exact "locale: en" spelling; any other spelling leaves the
		// copy English and the French checks fail.
		Files.write(jad.toPath(), props.replace("locale: en", "locale: fr").getBytes("UTF-8"));
		Emu.start(jad.getPath());
		assertEquals("JOUER LA MUSIQUE ?", ((ScreenSplash) MainCanvas.activeScreen).sMusic);
		Emu.toMenu(Emu.RIGHT_SOFT);
		assertEquals("NOUVELLE PARTIE", X.texts.getHashedString("NEW_GAME").toUpperCase());
		assertNull(X.texts.getHashedString("NO_SUCH_ID"));

		StringBuffer sources = new StringBuffer();
		for (File f : new File("src/main/java/com/minotra/holdempokerinferno").listFiles()) {
			sources.append(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
		}
		// Only literal ids of capitals and underscores are found, so ids passed through variables
		// go unchecked.
		Matcher m = Pattern.compile("getHashedString\\(\"([A-Z_]+)\"\\)").matcher(sources);
		String[] langs = { "de", "en", "es", "fr", "it", "pt" };
		for (String lang : langs) {
			Map<String, String> texts = read(lang);
			// Rewinds the matcher so that each language scans the joined sources from the start.
			m.reset();
			while (m.find()) {
				String text = texts.get(m.group(1));
				assertNotNull(lang + " " + m.group(1), text);
				// Only the upper-cased form is checked, so a lower-case letter missing from the
				// font does not fail here.
				String upper = text.toUpperCase();
				for (int i = 0; i < upper.length(); i++) {
					assertTrue(lang + " " + m.group(1) + " " + upper.charAt(i), inFont(upper.charAt(i)));
				}
			}
		}
	}

	private static Map<String, String> read(String lang) throws Exception {
		// The file holds an int count, then that many pairs of modified-UTF-8 strings, id before
		// text. A later duplicate id replaces the earlier one.
		DataInputStream in = new DataInputStream(LanguageTest.class.getResourceAsStream("/assets/lang/" + lang + "/text.csr"));
		Map<String, String> texts = new HashMap<>();
		// A count of zero or less gives an empty map, and then every id fails the assertNotNull.
		for (int n = in.readInt(); n > 0; n--) {
			texts.put(in.readUTF(), in.readUTF());
		}
		in.close();
		return texts;
	}

	private static boolean inFont(char c) {
		for (short s : FontDef.caFontChar) {
			if (s == c) {
				return true;
			}
		}
		return false;
	}
}
