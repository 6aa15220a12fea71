package com.dorderel.wordsearch.factory;

import android.content.Context;

public class NormalList {

	public String[] normal_puzzle = new String[MyConstants.NORMAL_CSV_FILE_LENGTH];

	/**
	 * Lazily created singleton. It keeps the first caller's application context, and close() clears
	 * it so the next getInstance builds a new one.
	 */
	public static NormalList NORMAL_LIST = null;

	Context context;

	public NormalList(Context context) {

		this.context = context.getApplicationContext();
	}

	public static NormalList getInstance(Context context) {
		if (NORMAL_LIST == null) {
			NORMAL_LIST = new NormalList(context);
		}
		return NORMAL_LIST;
	}

	public void close() {
		normal_puzzle = null;
		NORMAL_LIST = null;
	}

	public Game read_puzzle(int pos) {
		// An empty slot triggers a CSV load. The slot is then read with no reassignment here.
		if (normal_puzzle == null || normal_puzzle.length == 0
				|| normal_puzzle[pos] == null)
			CsvReader.readCsv(MyConstants.NORMAL_PUZZLES_PATH, MyConstants.GRID_NORMAL,
					context);
		return Puzzle_Separator.returnGame(normal_puzzle[pos]);
	}

}
