/*
 * Chooses the next puzzle for the current game type. Each type keeps its position as a string in
 * the record store under its own key. getGridGame dispatches on CURRENT_GAME_TYPE, and the
 * matching getter advances that position, loads the puzzle from its list singleton and saves the
 * new position. The result stays in currentGridGame for getResultScreenGrid. setCurrentGame must
 * run before getGridGame to pick any type other than basic.
 */
package com.dorderel.wordsearch.factory;

import android.app.Activity;

public class GameHandler {

	private RefrenceWrapper refrenceWrapper;	
	static final int BASIC = 1;
	static final int TWOINONE = 2;
	static final int STARTWITH = 3;
	static final int ENDSWITH = 4;
	/**
	 * Any value that matches no case falls back to a basic puzzle in getGridGame.
	 */
	int CURRENT_GAME_TYPE = BASIC;
	private long game_score = 0;
	public Game currentGridGame = null;

	
	public GameHandler(RefrenceWrapper refrenceWrapper) {
		this.refrenceWrapper = refrenceWrapper;
	}	
	
	public Game getResultScreenGrid(Activity context){
		
		// When no game is current, this loads a basic game, which also advances the stored basic
		// position, and flags it.
		if(currentGridGame == null){
			currentGridGame = getBasicGridGame(context);
			currentGridGame.setNullCounter(true);
		}
		
		return currentGridGame;
	}
	
	/**
	 * Only the type is stored, and the context argument is not used.
	 */
	public void setCurrentGame(Activity context,int game){
		CURRENT_GAME_TYPE = game;
	}
	public Game getGridGame(Activity context){
		
		switch(CURRENT_GAME_TYPE){
		
		case BASIC :currentGridGame = getBasicGridGame(context);
					break;
		case TWOINONE:currentGridGame = getDiagramGridGame(context);
					break;
		case STARTWITH:currentGridGame = getStartGridGame(context);
					break;
		case ENDSWITH:currentGridGame = getEndGridGame(context);
					break;
		default  :currentGridGame = getBasicGridGame(context);
					break;
        }
		
		return currentGridGame;
	}
	
	/**
	 * Each call moves one puzzle forward. A stored "4" becomes 5, and if 5 reaches the file length
	 * the index wraps to 0. When no record exists yet, "0" is written and puzzle 1 is returned.
	 */
	private Game getBasicGridGame(Activity context){
		String no = refrenceWrapper.getRecordStore(context, MyConstants.DB_NORMAL_PUZZLE_STRING);
		int noInt = 0;
		if(no == null){
			refrenceWrapper.addRecordStore(context, MyConstants.DB_NORMAL_PUZZLE_STRING, "0");
		}
		else
			noInt = Integer.parseInt(no);
		noInt += 1;
		if(noInt >= MyConstants.NORMAL_CSV_FILE_LENGTH)
			noInt =0;
		
		Game currentBasicGrid = NormalList.getInstance(context).read_puzzle(noInt);
		// The index saved here is the one just loaded, so the next call continues from it.
		refrenceWrapper.addRecordStore(context, MyConstants.DB_NORMAL_PUZZLE_STRING, ""+noInt);
		return currentBasicGrid;		
		
	}
	
	/**
	 * Same steps as the basic getter, using the ends-with key, length and list.
	 */
	private Game getEndGridGame(Activity context){
		String no = refrenceWrapper.getRecordStore(context, MyConstants.DB_END_PUZZLE_STRING);
		int noInt = 0;
		if(no == null){
			refrenceWrapper.addRecordStore(context, MyConstants.DB_END_PUZZLE_STRING, "0");
		}
		else
			noInt = Integer.parseInt(no);
		noInt += 1;
		if(noInt >= MyConstants.ENDS_CSV_FILE_LENGTH)
			noInt =0;
		
		Game currentEndsWith = EndList.getInstance(context).read_puzzle(noInt);
		refrenceWrapper.addRecordStore(context, MyConstants.DB_END_PUZZLE_STRING, ""+noInt);
		return currentEndsWith;		
		
	}
	private Game getDiagramGridGame(Activity context){
		String no = refrenceWrapper.getRecordStore(context, MyConstants.DB_TWO_GRID_STRING);
		int noInt = 0;
		if(no == null){
			refrenceWrapper.addRecordStore(context, MyConstants.DB_TWO_GRID_STRING, "0");
		}
		else
			noInt = Integer.parseInt(no);
		noInt += 1;
		if(noInt >= MyConstants.DIGRAM_CSV_FILE_LENGTH)
			noInt =0;
		
		Game currentTwoInOne = DiagramList.getInstance(context).read_puzzle(noInt);
		refrenceWrapper.addRecordStore(context, MyConstants.DB_TWO_GRID_STRING, ""+noInt);
		return currentTwoInOne;		
		
	}
	
	private Game getStartGridGame(Activity context){
		String no = refrenceWrapper.getRecordStore(context, MyConstants.DB_START_PUZZLE_STRING);
		int noInt = 0;
		if(no == null){
			refrenceWrapper.addRecordStore(context, MyConstants.DB_START_PUZZLE_STRING, "0");
		}
		else
			noInt = Integer.parseInt(no);
		noInt += 1;
		if(noInt >= MyConstants.STARTS_CSV_FILE_LENGTH)
			noInt =0;
		
		Game currentStartWith = StartList.getInstance(context).read_puzzle(noInt);
		refrenceWrapper.addRecordStore(context, MyConstants.DB_START_PUZZLE_STRING, ""+noInt);
		return currentStartWith;		
		
	}
	public long getGame_score() {
		return game_score;
	}
	public void setGame_score(long game_score) {
		this.game_score = game_score;
	}
}
