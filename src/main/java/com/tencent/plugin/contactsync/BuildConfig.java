package com.tencent.plugin.contactsync;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
