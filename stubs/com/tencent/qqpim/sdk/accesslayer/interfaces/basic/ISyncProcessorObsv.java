// Stand-in for the sync SDK's sync observer.
package com.tencent.qqpim.sdk.accesslayer.interfaces.basic;

import com.tencent.qqpim.sdk.accesslayer.def.PMessage;

import java.util.concurrent.atomic.AtomicInteger;

public interface ISyncProcessorObsv {
  byte[] onPostSyncData(String serverUrl, byte[] data, AtomicInteger httpRet);

  void onSyncStateChanged(PMessage msg);
}
