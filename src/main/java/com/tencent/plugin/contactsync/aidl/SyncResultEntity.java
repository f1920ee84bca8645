/*
 * Carries one sync's result code, error code and server total over Binder as three ints in a fixed
 * order.
 */
package com.tencent.plugin.contactsync.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncResultEntity implements Parcelable {
  /**
   * ExampleHost.show prints these fields by reflection as name=value, so the tests' expected text
   * depends on their names and order.
   */
  public int result, errCode, serverTotal;

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(result);
    dest.writeInt(errCode);
    dest.writeInt(serverTotal);
  }

  public static final Creator<SyncResultEntity> CREATOR = new Creator<SyncResultEntity>() {
    public SyncResultEntity createFromParcel(Parcel source) {
      SyncResultEntity ret = new SyncResultEntity();
      ret.result = source.readInt();
      ret.errCode = source.readInt();
      ret.serverTotal = source.readInt();
      return ret;
    }

    public SyncResultEntity[] newArray(int size) {
      return new SyncResultEntity[size];
    }
  };
}
