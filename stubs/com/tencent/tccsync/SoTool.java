// Stand-in for the sync SDK's native library holder: keeps the path; nothing loads it.
package com.tencent.tccsync;

public class SoTool {
  private static String LIB_NAME;

  public static void setLIB_NAME(String libName) {
    LIB_NAME = libName;
  }
}
