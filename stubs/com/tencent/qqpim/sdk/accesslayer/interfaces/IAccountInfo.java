// Stand-in for the sync SDK's signed-in account.
package com.tencent.qqpim.sdk.accesslayer.interfaces;

public interface IAccountInfo {
  int getAccountType();

  void setAccountType(int accountType);

  String getAccount();

  void setAccount(String account);

  String getLoginKey();

  void setLoginKey(String loginKey);
}
