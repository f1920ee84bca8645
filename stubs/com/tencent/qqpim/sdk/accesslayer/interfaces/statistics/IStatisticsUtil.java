// Stand-in for the sync SDK's statistics.
package com.tencent.qqpim.sdk.accesslayer.interfaces.statistics;

public interface IStatisticsUtil {
  boolean isContactPermissionDeny();
}
