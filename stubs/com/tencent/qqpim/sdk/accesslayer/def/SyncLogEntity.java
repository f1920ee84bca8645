// Stand-in for the sync SDK's log of one sync's counts.
package com.tencent.qqpim.sdk.accesslayer.def;

public class SyncLogEntity {
  private final int[] counts;

  public SyncLogEntity(int... counts) {
    this.counts = counts;
  }

  public int getUpload() {
    return counts[0];
  }

  public int getDownload() {
    return counts[1];
  }

  public int getServer_add_num() {
    return counts[2];
  }

  public int getServer_modify_num() {
    return counts[3];
  }

  public int getClient_add_num() {
    return counts[4];
  }

  public int getClient_modify_num() {
    return counts[5];
  }
}
