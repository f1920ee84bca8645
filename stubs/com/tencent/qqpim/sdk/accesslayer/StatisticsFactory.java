// Stand-in for the sync SDK's statistics: the contacts permission.
package com.tencent.qqpim.sdk.accesslayer;

import android.Manifest;
import android.content.pm.PackageManager;

import com.tencent.qqpim.sdk.accesslayer.interfaces.statistics.IStatisticsUtil;
import com.tencent.qqpim.sdk.utils.QQPimUtils;

public class StatisticsFactory {
  public static IStatisticsUtil getStatisticsUtil() {
    return () -> QQPimUtils.APPLICATION_CONTEXT.checkSelfPermission(Manifest.permission.READ_CONTACTS)
        != PackageManager.PERMISSION_GRANTED;
  }
}
