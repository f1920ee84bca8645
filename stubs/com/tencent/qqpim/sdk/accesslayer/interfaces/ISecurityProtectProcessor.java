// Stand-in for the sync SDK's account security.
package com.tencent.qqpim.sdk.accesslayer.interfaces;

import com.tencent.qqpim.sdk.accesslayer.def.AccInfoObject;
import com.tencent.qqpim.sdk.object.AccSecurityQueryRespObject;

public interface ISecurityProtectProcessor {
  int requestAuthorizationVerifyCode(AccInfoObject accInfo);

  int authorization(AccInfoObject accInfo, String verifyCode);

  AccSecurityQueryRespObject accountSecurityQuery(AccInfoObject accInfo);
}
