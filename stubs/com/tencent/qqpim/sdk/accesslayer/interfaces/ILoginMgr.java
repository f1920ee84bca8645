// Stand-in for the sync SDK's login manager.
package com.tencent.qqpim.sdk.accesslayer.interfaces;

public interface ILoginMgr {
  int login(String account, String key);

  String getLoginKey();

  int verifyPimPwd(String account, String password);
}
