// Stand-in for the sync SDK's sign-in: a non-empty key signs in.
package com.tencent.qqpim.sdk.accesslayer;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqpim.sdk.accesslayer.interfaces.ILoginMgr;

public class LoginMgrFactory {
  public static ILoginMgr getLoginMgr(Context context, int accountType) {
    return new ILoginMgr() {
      public int login(String account, String key) {
        AccountInfoFactory.getAccountInfo().setAccount(account);
        AccountInfoFactory.getAccountInfo().setLoginKey(key);
        return TextUtils.isEmpty(key) ? 1 : 0;
      }

      public String getLoginKey() {
        return AccountInfoFactory.getAccountInfo().getLoginKey();
      }

      public int verifyPimPwd(String account, String password) {
        return TextUtils.isEmpty(password) ? 1 : 0;
      }
    };
  }
}
