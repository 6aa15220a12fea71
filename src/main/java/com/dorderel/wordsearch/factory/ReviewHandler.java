/*
 * Opens the store page for reviewing the app in a viewer activity. getReviewURL picks the page
 * from the StoreType flags, checking SAMSUNG first, then AMAZON, and otherwise falling back to the
 * Google Play page.
 */
package com.dorderel.wordsearch.factory;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Class giving Review link of application
 *
 */
public class ReviewHandler {
	private static String googleReviewURL = "https://play.google.com/store/apps/details?id=com.dorderel.wordsearch.factory";
	private static String amazonReviewURL = "http://www.amazon.com/gp/mas/dl/android?p=com.dorderel.wordsearch.factory=1";
	private static String samsungReviewUrl = "http://goo.gl/Cq7H2O";
	
	
	/**
	 * The context must be able to start activities; the intent carries CLEAR_TOP and URI read and
	 * write grant flags.
	 */
	public static void startReview(Context context){
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ReviewHandler.getReviewURL()));
		browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		browserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		context.startActivity(browserIntent);
	}
	public static String getReviewURL(){
		if(StoreType.SAMSUNG == true){
			return samsungReviewUrl;
		}
		else{
			if(StoreType.AMAZON == true){
				return amazonReviewURL;
			}
			else{
				return googleReviewURL;
			}
		}
			
		
	}

}
