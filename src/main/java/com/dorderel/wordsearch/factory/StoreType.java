package com.dorderel.wordsearch.factory;

/**
 * The store this build is for, read by ReviewHandler. Both false: this is the Play store's build.
 */
public class StoreType {
	public static boolean SAMSUNG = false;
	public static boolean AMAZON = false;
}
