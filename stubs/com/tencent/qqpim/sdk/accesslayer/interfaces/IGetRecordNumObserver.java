// Stand-in for the sync SDK's record count observer.
package com.tencent.qqpim.sdk.accesslayer.interfaces;

import android.os.Message;

public interface IGetRecordNumObserver {
  void getRecordNumFinished(Message msg);
}
