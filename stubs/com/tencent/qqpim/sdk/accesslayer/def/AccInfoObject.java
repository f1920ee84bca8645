// Stand-in for the sync SDK's account description, also the signed-in account.
package com.tencent.qqpim.sdk.accesslayer.def;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IAccountInfo;

public class AccInfoObject implements IAccountInfo {
  private int accType;
  private String account;
  private String loginKey;

  public void setAccType(int accType) {
    this.accType = accType;
  }

  public void setLoginedAccount(String loginedAccount) {
    account = loginedAccount;
  }

  public void setLoginKey(String loginKey) {
    this.loginKey = loginKey;
  }

  public void setLcString(String lcString) {
  }

  public int getAccountType() {
    return accType;
  }

  public void setAccountType(int accountType) {
    setAccType(accountType);
  }

  public String getAccount() {
    return account;
  }

  public void setAccount(String account) {
    setLoginedAccount(account);
  }

  public String getLoginKey() {
    return loginKey;
  }
}
