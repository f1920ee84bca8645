// Stand-in for the sync SDK's account info, one per process.
package com.tencent.qqpim.sdk.accesslayer;

import com.tencent.qqpim.sdk.accesslayer.def.AccInfoObject;
import com.tencent.qqpim.sdk.accesslayer.interfaces.IAccountInfo;

public class AccountInfoFactory {
  private static final IAccountInfo ACCOUNT_INFO = new AccInfoObject();

  public static IAccountInfo getAccountInfo() {
    return ACCOUNT_INFO;
  }
}
