// Stand-in for the sync SDK's contact filter.
package com.tencent.qqpim.sdk.defines;

public class TaskFilterContact {
  public void setEnableFilter(boolean enableFilter) {
  }

  public void setNeedContactImage(boolean needContactImage) {
  }
}
