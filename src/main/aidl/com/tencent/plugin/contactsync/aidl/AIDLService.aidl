package com.tencent.plugin.contactsync.aidl;

interface AIDLService {
  boolean initPim();
  boolean checkContactsOperationPermission();
  boolean doSyncContacts(String vKeyStr, String accountUin, boolean isBackup, String bindPhoneNum);
  int getRecentProgressIfSyncing();
  void registerResultCallBack(AIDLForSyncActivity callBack);
  void unRegisterResultCallBack();
  LastResultLogEntity getLastResultLog(String uin);
  int verifyPim(String uin, String password);
  int requestAuthorizationVerifyCode();
  int authorization(String password);
  SyncProfileResultEntity checkLogin(String uin);
  int login(String vKeyStr, String accountUin);
  SyncProfileResultEntity requestLastSyncInfo();
}
