package com.dorderel.wordsearch.factory;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
