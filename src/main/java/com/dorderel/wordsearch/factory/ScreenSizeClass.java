/*
 * Chooses text sizes for the current screen from a fixed table keyed by the screen size class and
 * a density code. The constructor stores the activity, then getScreenSize reads the
 * configuration's size bits and calls getScreenRes, which maps densityDpi to codes 1 to 5. It
 * fills four fields that the getters return unchanged.
 */
package com.dorderel.wordsearch.factory;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenSizeClass {
	private int sideText = 0;
	private int textSize = 0;
	private float listTextSize = 0;
	private float topText = 0;

	private RefrenceWrapper refrenceWrapper;
	private Activity activity;

	public ScreenSizeClass(RefrenceWrapper ref, Activity _activity) {
		refrenceWrapper = ref;
		// Must be assigned before getScreenSize runs, because getScreenRes reads this field
		// instead of its parameter.
		activity = _activity;
		getScreenSize(activity);
	}

	public void getScreenSize(Activity activity) {
		// Masking keeps only the size bits of screenLayout. A value that matches none of the four
		// cases, such as an undefined size, leaves all four fields at 0.
		int screenSize = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		switch (screenSize) {
		case Configuration.SCREENLAYOUT_SIZE_SMALL:
			switch (getScreenRes()) {
			case 1: // ldpi
				textSize = 20;
				sideText = 7;
				listTextSize = 10;
				topText = 40;
				break;
			case 2: // mdpi
				textSize = 25;
				sideText = 8;
				listTextSize = 10;
				topText = 40;
				break;
			case 3: // hdpi
				textSize = 25;
				sideText = 8;
				listTextSize = 10;
				topText = 40;
				break;
			case 4: // xhdpi
				textSize = 28;
				sideText = 10;
				listTextSize = 12;
				topText = 40;
				break;
			case 5: // other densities
				textSize = 30;
				sideText = 10;
				listTextSize = 12;
				topText = 40;
				break;
			}
			break;
		// Example: a normal-size screen at xhdpi density gets code 4, which gives textSize 60,
		// sideText 20, listTextSize 20 and topText 40.
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			switch (getScreenRes()) {
			case 1: // ldpi
				textSize = 27;
				sideText = 10;
				listTextSize = 13;
				topText = 40;
				break;
			case 2: // mdpi
				textSize = 30;
				sideText = 10;
				listTextSize = 13;
				topText = 40;
				break;
			case 3: // hdpi
				textSize = 40;
				sideText = 14;
				listTextSize = 15;
				topText = 40;
				break;
			case 4: // xhdpi
				textSize = 60;
				sideText = 20;
				listTextSize = 20;
				topText = 40;
				break;
			case 5: // other densities
				textSize = 100;
				sideText = 25;
				listTextSize = 20;
				topText = 40;
				break;
			}
			break;
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			switch (getScreenRes()) {
			case 1: // ldpi
				textSize = 40;
				sideText = 20;
				listTextSize = 15;
				topText = 40;
				break;
			case 2: // mdpi
				textSize = 50;
				sideText = 25;
				listTextSize = 18;
				topText = 40;
				break;
			case 3: // hdpi
				textSize = 60;
				sideText = 25;
				listTextSize = 18;
				topText = 40;
				break;
			case 4: // xhdpi
				textSize = 100;
				sideText = 40;
				listTextSize = 18;
				topText = 40;
				break;
			case 5: // other densities
				textSize = 130;
				sideText = 60;
				listTextSize = 20;
				topText = 40;
				break;
			}
			break;
		case Configuration.SCREENLAYOUT_SIZE_XLARGE:
			switch (getScreenRes()) {
			case 1: // ldpi
				textSize = 40;
				sideText = 14;
				listTextSize = 10;
				topText = 40;
				break;
			case 2: // mdpi
				textSize = 40;
				sideText = 15;
				listTextSize = 20;
				topText = 40;
				break;
			case 3: // hdpi
				textSize = 60;
				sideText = 20;
				listTextSize = 20;
				topText = 60;
				break;
			case 4: // xhdpi
				textSize = 130;
				sideText = 25;
				listTextSize = 20;
				topText = 60;
				break;
			case 5: // other densities
				textSize = 150;
				sideText = 28;
				listTextSize = 30;
				topText = 60;
				break;
			}
			break;
		
		}
	}

	/**
	 * Only the low, medium, high and extra-high densities get their own codes; any other
	 * densityDpi, such as xxhdpi or tvdpi, falls into code 5.
	 */
	private int getScreenRes() {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int density = metrics.densityDpi;
		if (density == DisplayMetrics.DENSITY_HIGH) {

			return 3; // hdpi

		} else if (density == DisplayMetrics.DENSITY_MEDIUM) {

			return 2; // mdpi

		} else if (density == DisplayMetrics.DENSITY_LOW) {

			return 1; // ldpi

		} else if (density == DisplayMetrics.DENSITY_XHIGH) {

			return 4; // xhdpi

		} else {

			return 5; // other densities

		}

	}

	public int getSideSize() {

		return sideText;
	}

	public int getTextSize() {

		return textSize;
	}

	public float getListText() {

		return listTextSize;
	}

	public float getToptext() {

		return topText;
	}

}
