package com.peltanor.bird;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
