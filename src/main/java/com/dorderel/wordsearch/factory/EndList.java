/*
 * Keeps the ends-with puzzle lines in a lazily filled singleton: CsvReader writes them into
 * end_puzzle, and read_puzzle converts one line into a Game.
 */
package com.dorderel.wordsearch.factory;

import android.content.Context;

public class EndList {
	Context context;
	public String[] end_puzzle = new String[MyConstants.ENDS_CSV_FILE_LENGTH];
	public static EndList END_LIST = null;
	public  EndList(Context context)
	{
		this.context = context.getApplicationContext();
	}
	
	 /**
	  * Only the first caller's context is stored, and later contexts are ignored.
	  */
	 public static EndList getInstance(Context context) {
	        if (END_LIST == null) {
	        	END_LIST = new EndList(context);
	        }
	        return END_LIST;
	    }
	    
	    public void close() {
	        end_puzzle = null;
	        END_LIST = null;
	    	
	    }
	 
	    public Game read_puzzle(int s_no)
	    {		
			// The whole file is read only when the requested slot is still null.
			if(end_puzzle == null
					|| (end_puzzle.length == 0)
					|| (end_puzzle[s_no] == null ))
		      {
				  CsvReader.readCsv(MyConstants.END_PUZZLES_PATH, MyConstants.GRID_ENDSSWITH, context);	
		     }
			
			return Puzzle_Separator.returnGame(end_puzzle[s_no]);
			
	    }
}
