// Stand-in for the sync SDK's utilities.
package com.tencent.qqpim.sdk.utils;

import android.content.Context;

public class QQPimUtils {
  public static Context APPLICATION_CONTEXT;

  public static String getLCString() {
    return APPLICATION_CONTEXT.getPackageName();
  }
}
