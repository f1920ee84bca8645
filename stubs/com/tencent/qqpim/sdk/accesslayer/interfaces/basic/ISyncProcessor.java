// Stand-in for the sync SDK's sync processor.
package com.tencent.qqpim.sdk.accesslayer.interfaces.basic;

import com.tencent.qqpim.sdk.defines.SyncTask;

public interface ISyncProcessor {
  boolean initSyncSettings(int accountType, String account, String loginKey, byte[] key, int version);

  void addSyncTask(SyncTask task);

  void syncData();
}
