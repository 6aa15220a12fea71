/*
 * Holds the two-in-one puzzle lines in a lazily filled singleton and turns one line into a Game on
 * request, with CsvReader filling diagram_puzzle through getInstance.
 */
package com.dorderel.wordsearch.factory;

import android.content.Context;

public class DiagramList {
	
	Context context;
	public String[] diagram_puzzle = new String[MyConstants.DIGRAM_CSV_FILE_LENGTH];
	public static DiagramList DIAGRAM_LIST = null;
	
	public  DiagramList(Context context)
	{
		// The application context is kept so that the long-lived singleton does not hold on to an
		// Activity.
		this.context = context.getApplicationContext();
	}
	
	 public static DiagramList getInstance(Context context) {
	        if (DIAGRAM_LIST == null) {
	        	DIAGRAM_LIST = new DiagramList(context);
	        }
	        return DIAGRAM_LIST;
	    }
	    
	    /**
	     * Clearing the static reference makes the next getInstance build a new list whose slots
	     * all start null.
	     */
	    public void close() {
	        diagram_puzzle = null;
	        DIAGRAM_LIST=null;
	    	
	    }
	    
	    
	    public Game read_puzzle(int s_no)
	    {		
			// A null slot means the file has not been read yet, so the whole file is loaded before
			// that line is split.
			if(diagram_puzzle == null
					|| (diagram_puzzle.length == 0)
					|| (diagram_puzzle[s_no] == null ))
		      {
				  CsvReader.readCsv(MyConstants.DIAGRAM_PUZZLES_PATH, MyConstants.GRID_DIGRAM, context);	
		      }
			
			return Puzzle_Separator.returnGame(diagram_puzzle[s_no]);
			
	    }
}
