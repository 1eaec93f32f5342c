package com.dorrovik.motorboat;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
