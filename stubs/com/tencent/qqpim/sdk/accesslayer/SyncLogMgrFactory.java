// Stand-in for the sync SDK's sync log and profile, from SyncServer.
package com.tencent.qqpim.sdk.accesslayer;

import com.tencent.qqpim.sdk.accesslayer.interfaces.ISyncLogMgr;

public class SyncLogMgrFactory {
  public static ISyncLogMgr getSyncLogMgr() {
    return SyncServer.INSTANCE;
  }

  public static SyncServer getSyncProfile() {
    return SyncServer.INSTANCE;
  }
}
