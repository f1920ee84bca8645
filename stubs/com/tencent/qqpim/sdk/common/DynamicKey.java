// Stand-in for the sync SDK's transport key; SyncServer needs none.
package com.tencent.qqpim.sdk.common;

public class DynamicKey {
  public static byte[] getKeyR2Bytes() {
    return new byte[16];
  }
}
