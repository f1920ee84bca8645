// Stand-in for the sync SDK's account security answer: no account is restricted.
package com.tencent.qqpim.sdk.object;

public class AccSecurityQueryRespObject {
  public int getSecurityLevel() {
    return 0;
  }
}
