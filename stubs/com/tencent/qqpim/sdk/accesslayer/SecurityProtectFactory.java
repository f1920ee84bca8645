// Stand-in for the sync SDK's account security: 0 when signed in.
package com.tencent.qqpim.sdk.accesslayer;

import android.text.TextUtils;

import com.tencent.qqpim.sdk.accesslayer.def.AccInfoObject;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISecurityProtectProcessor;
import com.tencent.qqpim.sdk.object.AccSecurityQueryRespObject;

public class SecurityProtectFactory {
  public static ISecurityProtectProcessor getSecurityProtectProcessor() {
    return new ISecurityProtectProcessor() {
      public int requestAuthorizationVerifyCode(AccInfoObject accInfo) {
        return TextUtils.isEmpty(accInfo.getLoginKey()) ? 1 : 0;
      }

      public int authorization(AccInfoObject accInfo, String verifyCode) {
        return TextUtils.isEmpty(verifyCode) ? 1 : requestAuthorizationVerifyCode(accInfo);
      }

      public AccSecurityQueryRespObject accountSecurityQuery(AccInfoObject accInfo) {
        return new AccSecurityQueryRespObject();
      }
    };
  }
}
