package com.tencent.plugin.contactsync.aidl;

interface AIDLForSyncActivity {
  void onProgressUpdated(boolean backup, int progress);
  void onFinished(boolean backup, int resultCode, in List<SyncResultEntity> resultList);
}
