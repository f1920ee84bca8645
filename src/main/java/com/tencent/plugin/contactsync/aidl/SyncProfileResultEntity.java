/*
 * Carries a result code and the last sync time over Binder as a Parcelable, written as an int then
 * a long.
 */
package com.tencent.plugin.contactsync.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncProfileResultEntity implements Parcelable {
  public int result;
  public long lastSyncTime;

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(result);
    dest.writeLong(lastSyncTime);
  }

  /**
   * Must read the int before the long, as writeToParcel wrote them; the tests compare lastSyncTime
   * with System.currentTimeMillis.
   */
  public static final Creator<SyncProfileResultEntity> CREATOR = new Creator<SyncProfileResultEntity>() {
    public SyncProfileResultEntity createFromParcel(Parcel source) {
      SyncProfileResultEntity ret = new SyncProfileResultEntity();
      ret.result = source.readInt();
      ret.lastSyncTime = source.readLong();
      return ret;
    }

    public SyncProfileResultEntity[] newArray(int size) {
      return new SyncProfileResultEntity[size];
    }
  };
}
