/*
 * Carries the six counts of a sync log over Binder as a Parcelable, written as six bare ints.
 */
package com.tencent.plugin.contactsync.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class LastResultLogEntity implements Parcelable {
  public int upLoad, downLoad, serverAdd, serverModify, clientAdd, clientModify;

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(upLoad);
    dest.writeInt(downLoad);
    dest.writeInt(serverAdd);
    dest.writeInt(serverModify);
    dest.writeInt(clientAdd);
    dest.writeInt(clientModify);
  }

  /**
   * Reads the ints back in the exact order writeToParcel wrote them; the parcel holds no names, so
   * reordering either side silently swaps counts, and a new field must be added to both.
   */
  public static final Creator<LastResultLogEntity> CREATOR = new Creator<LastResultLogEntity>() {
    public LastResultLogEntity createFromParcel(Parcel source) {
      LastResultLogEntity ret = new LastResultLogEntity();
      ret.upLoad = source.readInt();
      ret.downLoad = source.readInt();
      ret.serverAdd = source.readInt();
      ret.serverModify = source.readInt();
      ret.clientAdd = source.readInt();
      ret.clientModify = source.readInt();
      return ret;
    }

    public LastResultLogEntity[] newArray(int size) {
      return new LastResultLogEntity[size];
    }
  };
}
