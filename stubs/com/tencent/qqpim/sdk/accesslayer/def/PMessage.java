// Stand-in for the sync SDK's message to a sync observer.
package com.tencent.qqpim.sdk.accesslayer.def;

public class PMessage {
  public int msgId, arg1;
  public Object obj1;

  public PMessage(int msgId, int arg1, Object obj1) {
    this.msgId = msgId;
    this.arg1 = arg1;
    this.obj1 = obj1;
  }
}
