/*
 * Holds the starting puzzle strings as a lazily created singleton. read_puzzle calls
 * CsvReader.readCsv when the array is missing, empty or lacks the requested slot, then turns that
 * slot into a Game with Puzzle_Separator.returnGame. close drops the singleton, so the next
 * getInstance builds a fresh one.
 */
package com.dorderel.wordsearch.factory;

import android.content.Context;

public class StartList {
	public static StartList START_LIST = null;
	public String [] start_puzzle = new String [MyConstants.STARTS_CSV_FILE_LENGTH];
	Context context;
		
	public StartList(Context context){
		// Keeping the application context stops the long-lived singleton from holding on to the
		// calling activity.
		this.context = context.getApplicationContext();
	}
	
	public static StartList getInstance (Context context) {
		if (START_LIST == null) {
			START_LIST = new StartList(context);
		}
		return START_LIST;
	}	
	
	public void close (){
		// Only clears the static reference and this object's array; holders of the old instance
		// then see a null array.
		START_LIST = null;
		start_puzzle = null;
	
	}
	
	
	 /**
	  * pos must be within 0..299, or the array index fails.
	  */
	 public Game read_puzzle(int pos){
		
		if (start_puzzle == null || start_puzzle.length == 0 || start_puzzle[pos] == null ) {
			CsvReader.readCsv(MyConstants.STARTS_PUZZLES_PATH, MyConstants.GRID_STARTSWITH, context);			
		}		
		return Puzzle_Separator.returnGame(start_puzzle[pos]);
	}
}
