// Stand-in for the sync SDK's last sync time answer.
package com.tencent.qqpim.sdk.accesslayer.def;

public class SyncProfileResult {
  public int result;
  public long lastSyncTime;
}
