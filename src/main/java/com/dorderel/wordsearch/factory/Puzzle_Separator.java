package com.dorderel.wordsearch.factory;

import android.util.Log;

public class Puzzle_Separator {
	/**
	 * Splits one CSV line at each "","" separator into three fields, an extra field and a trailing
	 * integer.
	 */
	public static Game returnGame(String line) {
		
		// A null line is only logged; the trim below then throws NullPointerException.
		if(line==null)
		{
		Log.e("TEST", "return game: lINE IS NULL");	
		}
		
		line = line.trim();

		String puzzle_string = line.substring(0, line.indexOf("\"\",\"\"") + 5);
		// replace removes every occurrence of the piece, not just the leading one.
		line = line.replace(puzzle_string, "");
		puzzle_string = puzzle_string.replace("\"\",\"\"", "");
		puzzle_string = puzzle_string.replace("\"\"\"", "");

		String string_array = line.substring(0, line.indexOf("\"\",\"\"") + 5);
		line = line.replace(string_array, "");
		string_array = string_array.replace("\"\",\"\"", "");
		// Taken from after the last comma, dropping the final character. A line ending ,12" gives
		// 12.
		String digit_now = line.substring(line.lastIndexOf(",") + 1,
				line.length() - 1);

		String third_string = line.substring(0, line.indexOf("\"\",\"\"") + 5);
		line = line.replace(third_string, "");
		third_string = third_string.replace("\"\",\"\"", "");

		String Extra_string = line.substring(0, line.indexOf("\"\","));
		Extra_string = Extra_string.replace("\"\",", "");

		Game game = new Game(puzzle_string, string_array, third_string, Extra_string,
				Integer.parseInt(digit_now));
		
		return game;
	}
}
