/*
 * Turns one puzzle CSV line into a Game. Grid, words and category are cut from the front in turn,
 * each ending at a "","" delimiter. The special words end at the first "", after that.
 */
package com.dorderel.wordsearch.factory;

import android.util.Log;

public class Puzzle_Separator {
	public static Game returnGame(String line) {
		
		if(line==null)
		{
		Log.e("TEST", "return game: lINE IS NULL");	
		}
		
		line = line.trim();

		String puzzle_string = line.substring(0, line.indexOf("\"\",\"\"") + 5);
		line = line.replace(puzzle_string, "");
		puzzle_string = puzzle_string.replace("\"\",\"\"", "");
		puzzle_string = puzzle_string.replace("\"\"\"", "");

		String words_string = line.substring(0, line.indexOf("\"\",\"\"") + 5);
		line = line.replace(words_string, "");
		words_string = words_string.replace("\"\",\"\"", "");
		// The game number is read from the text after the last comma, minus the final character.
		// It must parse as an integer.
		String game_no = line.substring(line.lastIndexOf(",") + 1,
				line.length() - 1);

		String category_string = line.substring(0, line.indexOf("\"\",\"\"") + 5);
		line = line.replace(category_string, "");
		category_string = category_string.replace("\"\",\"\"", "");

		String spcl_words_string = line.substring(0, line.indexOf("\"\","));
		spcl_words_string = spcl_words_string.replace("\"\",", "");

		Game game = new Game(puzzle_string, words_string, category_string, spcl_words_string,
				Integer.parseInt(game_no));
		
		return game;
	}
}
