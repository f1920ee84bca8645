// Stand-in for the sync SDK's sync task: 203 backs up, 213 restores.
package com.tencent.qqpim.sdk.defines;

public class SyncTask {
  private int operationType;

  public void setOperationType(int operationType) {
    this.operationType = operationType;
  }

  public int getOperationType() {
    return operationType;
  }

  public void setDatatype(int datatype) {
  }

  public void setFilter(TaskFilterContact filter) {
  }
}
