// Stand-in for the sync SDK's result of a sync.
package com.tencent.qqpim.sdk.defines;

public class DataSyncResult {
  private final int result, errCode, serverTotal;

  public DataSyncResult(int result, int errCode, int serverTotal) {
    this.result = result;
    this.errCode = errCode;
    this.serverTotal = serverTotal;
  }

  public int getResult() {
    return result;
  }

  public int getErrCode() {
    return errCode;
  }

  public int getServerTotal() {
    return serverTotal;
  }
}
