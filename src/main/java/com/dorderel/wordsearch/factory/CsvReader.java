/*
 * Loads a puzzle CSV from the app's assets line by line and stores each raw line, at its
 * zero-based line number, into the array of the singleton list that grid_type selects. The list
 * classes call it from read_puzzle when a requested slot is still null, so one call fills the
 * whole list at once. Errors are printed rather than thrown, so any lines already stored stay in
 * place.
 */
package com.dorderel.wordsearch.factory;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CsvReader {

	// grid_type selects the target list: 9 normal, 99 diagram, 999 start, 9999 end
	public static void readCsv(String filename, int grid_type, Context context){
		AssetManager assets=context.getAssets();
		    try (BufferedReader input =  new BufferedReader(new InputStreamReader(assets.open(filename)))) {

		        String line;
		        // i is both the count of lines read and the array slot for the current line, so
		        // the first line goes to index 0.
		        int i = 0;
		        	while (  null != (line = input.readLine()) ) {
		        		
		        		if(grid_type==MyConstants.GRID_NORMAL){
		        		NormalList.getInstance(context).normal_puzzle[i] = line;}
		        		else if(grid_type==MyConstants.GRID_DIGRAM){
		        			DiagramList.getInstance(context).diagram_puzzle[i] = line;
		        		}
		        		else if(grid_type==MyConstants.GRID_STARTSWITH){
		        			StartList.getInstance(context).start_puzzle[i] = line;
		        		}
		        		else if(grid_type==MyConstants.GRID_ENDSSWITH){
		        			EndList.getInstance(context).end_puzzle[i] = line;
		        		}
		        		i++;
		        		
		        	}
		        	Log.e("Value of I",""+i);

		   } catch (IOException e) {
		        e.printStackTrace();
		   }
		    catch (Exception e) {
		        e.printStackTrace();
		   }	
	}
}
