// Stand-in for the sync SDK's sync log.
package com.tencent.qqpim.sdk.accesslayer.interfaces;

import com.tencent.qqpim.sdk.accesslayer.def.SyncLogEntity;

public interface ISyncLogMgr {
  SyncLogEntity getNewestLog(String account);
}
