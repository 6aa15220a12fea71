/*
 * Holds one puzzle, with each constructor string split on commas into an array, so "CAT,DOG" gives
 * words {"CAT","DOG"}.
 */
package com.dorderel.wordsearch.factory;

public class Game {

	/**
	 * GameHandler sets this to true when it built the game for the result screen because no game
	 * was current.
	 */
	public boolean nullCounter = false;
	
	public String words[];
	
	public int gameNo;
	
	public String spcl_words[];
	
	public String[] grid;
	
	public String[] category;	
	
	public Game(String rows,String words,String categories, String spcl_words,int gameNo){
		grid = rows.split(",");
		this.words = words.split(",");
		this.gameNo = gameNo;	
		this.spcl_words = spcl_words.split(",");
		this.category = categories.split(",");
		nullCounter = false;
	}
	public void setNullCounter(boolean nullCounter){
		this.nullCounter = nullCounter;
	}
	
	public boolean getNullCounter(){
		return nullCounter;
	}
}
