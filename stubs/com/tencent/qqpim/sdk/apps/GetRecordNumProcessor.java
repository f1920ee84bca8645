// Stand-in for the sync SDK's record count, from SyncServer.
package com.tencent.qqpim.sdk.apps;

import android.os.Message;

import com.tencent.qqpim.sdk.accesslayer.AccountInfoFactory;
import com.tencent.qqpim.sdk.accesslayer.SyncServer;
import com.tencent.qqpim.sdk.accesslayer.interfaces.IGetRecordNumObserver;

public class GetRecordNumProcessor {
  private final IGetRecordNumObserver observer;

  public GetRecordNumProcessor(IGetRecordNumObserver observer) {
    this.observer = observer;
  }

  public static int getServerContactNum() {
    return SyncServer.INSTANCE.getContactNum(AccountInfoFactory.getAccountInfo().getAccount());
  }

  public void getRecordNumOfContact() {
    observer.getRecordNumFinished(Message.obtain(null, 1, GetUserIdentityProcessor.getSingleInstance().getUserIdentity(), 0));
  }
}
