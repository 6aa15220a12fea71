/*
 * Shared constants. They cover puzzle array sizes, grid-type codes, puzzle CSV asset names,
 * database names, preference keys, sound ids and the leaderboard id.
 */
package com.dorderel.wordsearch.factory;

public class MyConstants {

	/**
	 * Used as array lengths, as NormalList does for normal_puzzle. A puzzle index must stay below
	 * 300.
	 */
	public static final int STARTS_CSV_FILE_LENGTH = 300;
	public static final int ENDS_CSV_FILE_LENGTH = 300;
	public static final int NORMAL_CSV_FILE_LENGTH = 300;
	public static final int DIGRAM_CSV_FILE_LENGTH = 300;

	public static final String LEDERBOARD_ID = "YOUR_LEADERBOARD_ID";
	/**
	 * Grid-type codes passed with a CSV path to CsvReader.readCsv. NormalList pairs GRID_NORMAL
	 * with NORMAL_PUZZLES_PATH.
	 */
	public static final int GRID_NORMAL = 9;
	public static final int GRID_STARTSWITH = 999;
	public static final int GRID_ENDSSWITH = 9999;
	public static final int GRID_DIGRAM = 99;

	public static final String STARTS_PUZZLES_PATH = "StartsList.csv";
	public static final String NORMAL_PUZZLES_PATH = "NormalList.csv";
	public static final String END_PUZZLES_PATH = "EndsList.csv";
	public static final String DIAGRAM_PUZZLES_PATH = "DigramList.csv";

	public static final String DB_NORMAL_PUZZLE_STRING = "normal_puzzle";
	public static final String DB_TWO_GRID_STRING = "twogrid_puzzle";
	public static final String DB_START_PUZZLE_STRING = "start_puzzle";
	public static final String DB_END_PUZZLE_STRING = "end_puzzle";

	/**
	 * Sound and promo keys are read from the package-named preferences. The high score is kept
	 * in ResultScreen's getPreferences file.
	 */
	public static final String SF_SOUND_STATUS = "game_sound_status";
	public static final String SF_HIGH_SCORE_VALUE = "game_highscore";
	public static final String SF_PROMO_STATUS = "game_promo_status";

   /**
    * Sound ids passed to the sound manager's playSound. Button clicks use SOUND_BUTTON_TOUCH.
    */
   public static final int SOUND_WORD_MADE=1;
   public static final int SOUND_WORD_NOT_MADE=2;
   public static final int SOUND_TICK_TACK=3;
   public static final int SOUND_CHARACTER_TOUCH=4;
   public static final int SOUND_BUTTON_TOUCH=5;
}
