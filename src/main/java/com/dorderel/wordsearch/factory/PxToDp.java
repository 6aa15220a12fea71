package com.dorderel.wordsearch.factory;

import android.content.Context;

public class PxToDp {

	/**
	 * Scales a dp value by the display density: 20 gives 40 at density 2.
	 */
	public static int pxToDpConverter(Context context, int value) {
		return (int) (value * context.getResources().getDisplayMetrics().density);
	}
}
