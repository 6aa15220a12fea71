/*
 * Checks the four puzzle files in the app's assets, and how GameHandler steps through one type's
 * puzzles, storing an index per type and wrapping.
 */
package com.dorderel.wordsearch.factory;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import org.junit.Test;
import java.util.List;

public class PuzzleDataTest extends AppTestCase {

	@Test
	public void everyLineHoldsSixteenCellsAndWordsTracedInThem() throws Exception {
		for (String file : PUZZLE_FILES) {
			List<String> lines = lines(file);
			// Each file holds exactly 300 puzzles.
			assertEquals(file, 300, lines.size());
			for (String line : lines) {
				Game game = Puzzle_Separator.returnGame(line);
				assertEquals(line, 16, game.grid.length);
				// Each puzzle lists three to five words, and each must trace through touching
				// cells of its grid.
				assertTrue(line, game.words.length >= 3 && game.words.length <= 5);
				for (String word : game.words) {
					assertNotNull(line + " " + word, trace(game.grid, word));
					// In the starts file every word shares the first word's first letter; in the
					// ends file, its last letter.
					if (file.startsWith("Starts"))
						assertEquals(line, game.words[0].charAt(0), word.charAt(0));
					if (file.startsWith("Ends"))
						assertEquals(line, game.words[0].charAt(game.words[0].length() - 1), word.charAt(word.length() - 1));
				}
			}
		}
	}

	@Test
	public void eachTypesIndexAdvancesIsStoredAndWrapsAt300() throws Exception {
		HomeScreen home = home();
		GameHandler handler = RefrenceWrapper.refrenceWrapper.getGameHandler();
		SharedPreferences prefs = home.getSharedPreferences(home.getPackageName(), 0);
		List<String> lines = lines("DigramList.csv");

		handler.setCurrentGame(home, 2);
		assertArrayEquals(Puzzle_Separator.returnGame(lines.get(1)).grid, handler.getGridGame(home).grid);
		assertEquals("1", prefs.getString("twogrid_puzzle", null));
		assertNull(prefs.getString("normal_puzzle", null));
		handler.getGridGame(home);
		assertEquals("2", prefs.getString("twogrid_puzzle", null));

		prefs.edit().putString("twogrid_puzzle", "299").commit();
		assertArrayEquals(Puzzle_Separator.returnGame(lines.get(0)).grid, handler.getGridGame(home).grid);
		assertEquals("0", prefs.getString("twogrid_puzzle", null));
	}
}
