package com.dorderel.wordsearch.factory;

import android.content.Context;

public class PxToDp {

	/**
	 * Turns a px value into dp by dividing it by the display density: 40 gives 20 at density 2.
	 */
	public static int pxToDpConverter(Context context, int value) {
		return (int) (value / context.getResources().getDisplayMetrics().density);
	}
}
