// Stand-in for the sync SDK's user identity: 0 when signed in, else 2.
package com.tencent.qqpim.sdk.apps;

import android.text.TextUtils;

import com.tencent.qqpim.sdk.accesslayer.AccountInfoFactory;

public class GetUserIdentityProcessor {
  private static final GetUserIdentityProcessor INSTANCE = new GetUserIdentityProcessor();
  private volatile boolean needCheckPim;

  public static GetUserIdentityProcessor getSingleInstance() {
    return INSTANCE;
  }

  public int getUserIdentity() {
    return TextUtils.isEmpty(AccountInfoFactory.getAccountInfo().getLoginKey()) ? 2 : 0;
  }

  public boolean isDeivceLimit() {
    return false;
  }

  public boolean isNeedCheckPim() {
    return needCheckPim;
  }

  public void setNeedCheckPim(boolean needCheckPim) {
    this.needCheckPim = needCheckPim;
  }
}
