package com.obledex.tts;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
