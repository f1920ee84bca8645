/*
 * Exposes a bound service whose AIDL stub lets a client load a native sync library, log in, verify
 * identity and run a contact backup or restore. doSyncContacts starts at most one ContactSyncTask
 * at a time and keeps it in a static field. The task checks the account identity on a background
 * thread and, for a restore, the server record count, then hands the sync to the SDK processor.
 * The processor's state callbacks become published progress. ProgressListener relays progress and
 * the final outcome to the single registered AIDLForSyncActivity callback. After a fully
 * successful backup it also stores the time in shared preferences, keyed by the bound phone
 * number. initPim must succeed before any sync starts.
 */
package com.tencent.plugin.contactsync;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mobileqq.pluginsdk.PluginService;
import com.tencent.plugin.contactsync.aidl.AIDLForSyncActivity;
import com.tencent.plugin.contactsync.aidl.AIDLService;
import com.tencent.plugin.contactsync.aidl.LastResultLogEntity;
import com.tencent.plugin.contactsync.aidl.SyncProfileResultEntity;
import com.tencent.plugin.contactsync.aidl.SyncResultEntity;
import com.tencent.qqpim.sdk.accesslayer.AccountInfoFactory;
import com.tencent.qqpim.sdk.accesslayer.LoginMgrFactory;
import com.tencent.qqpim.sdk.accesslayer.SecurityProtectFactory;
import com.tencent.qqpim.sdk.accesslayer.StatisticsFactory;
import com.tencent.qqpim.sdk.accesslayer.SyncLogMgrFactory;
import com.tencent.qqpim.sdk.accesslayer.SyncProcessorFactory;
import com.tencent.qqpim.sdk.accesslayer.def.AccInfoObject;
import com.tencent.qqpim.sdk.accesslayer.def.PMessage;
import com.tencent.qqpim.sdk.accesslayer.def.SyncLogEntity;
import com.tencent.qqpim.sdk.accesslayer.def.SyncProfileResult;
import com.tencent.qqpim.sdk.accesslayer.interfaces.IAccountInfo;
import com.tencent.qqpim.sdk.accesslayer.interfaces.IGetRecordNumObserver;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ILoginMgr;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISecurityProtectProcessor;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISyncLogMgr;
import com.tencent.qqpim.sdk.accesslayer.interfaces.basic.ISyncProcessor;
import com.tencent.qqpim.sdk.accesslayer.interfaces.basic.ISyncProcessorObsv;
import com.tencent.qqpim.sdk.accesslayer.interfaces.statistics.IStatisticsUtil;
import com.tencent.qqpim.sdk.apps.GetRecordNumProcessor;
import com.tencent.qqpim.sdk.apps.GetUserIdentityProcessor;
import com.tencent.qqpim.sdk.common.DynamicKey;
import com.tencent.qqpim.sdk.defines.DataSyncResult;
import com.tencent.qqpim.sdk.defines.SyncTask;
import com.tencent.qqpim.sdk.defines.TaskFilterContact;
import com.tencent.qqpim.sdk.object.AccSecurityQueryRespObject;
import com.tencent.qqpim.sdk.utils.QQPimUtils;
import com.tencent.tccsync.SoTool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class ContactSyncPluginService extends PluginService {
  
  public static final String TAG = "ContactSyncService";
  public static final boolean DEBUG_ENABLE = BuildConfig.DEBUG;
  
  /**
   * The running task. It is non-null from doSyncContacts until onPostExecute clears it, and while
   * it is set a second sync cannot start.
   */
  private static ContactSyncTask sContactSyncTask;
  /**
   * Stays 0 until the native library has loaded from assets, then becomes 1. initPim reports
   * success only for 1.
   */
  private static Integer sInitState = 0;
  private static ProgressListener sProgressListener = null;
  /**
   * The single result callback. registerResultCallBack keeps the first one and ignores later ones
   * until unRegisterResultCallBack clears it.
   */
  private static AIDLForSyncActivity sCallback = null;
  /**
   * isSyncing and recentProgress let a client that reconnects mid-sync read the last progress
   * without waiting for the next update.
   */
  private static boolean isSyncing = false;
  private static int recentProgress = 0;
  /**
   * Preference key under which a successful backup's finish time is stored. It is replaced on
   * every started sync request.
   */
  private static String sBindPhoneNum = null;

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if(DEBUG_ENABLE) {
      Log.d(TAG, "onStartCommand----------intent = " + intent);
    }
    return super.onStartCommand(intent, flags, startId);
  }

  /**
   * Every bind returns the same stub instance.
   */
  public IBinder onBind(Intent intent) {
    return mBinder;
  }

  private final AIDLService.Stub mBinder = new AIDLService.Stub() {

    @Override
    public boolean initPim() throws RemoteException {
      // The state is checked twice, so once the library has loaded, later calls skip the load. A
      // failed load leaves the state at 0, so the next call tries again.
      if(sInitState == 0) {
        synchronized (sInitState) {
          if (sInitState == 0) {
            // The SDK utilities read this static context, so it is set before any other SDK call.
            QQPimUtils.APPLICATION_CONTEXT = getApplicationContext();
            boolean ret = SoLoadUtil.loadSoFromAssets(mOutService, "Sync_mq", 2);
            if (ret) {
              // Points SoTool at a path built from the parent of the files directory. For a files
              // directory /data/data/pkg/files, the path is /data/data/pkg/txlib/libSync_mq.so.
              SoTool.setLIB_NAME(mOutService.getFilesDir().getParent() + "/txlib/libSync_mq.so");
              sInitState = 1;
            }
          }
        }
      }
      return sInitState == 1;
    }
    
    @Override
    public boolean checkContactsOperationPermission() throws RemoteException {
      // Returns false without consulting the statistics util when the library could not be loaded.
      if (!initPim()) {
        return false;
      }
      IStatisticsUtil iStatisticsUtil = StatisticsFactory.getStatisticsUtil();
      return !iStatisticsUtil.isContactPermissionDeny();
    }
    
    @Override
    public synchronized boolean doSyncContacts(String vKeyStr,String accountUin,
        boolean isBackup,String bindPhoneNum)
            throws RemoteException {
      
      // true only when a sync task is already running
      boolean ret = true;
      // A new task is made only when none exists. When init fails, the callback receives
      // RESULT_FAILURE with a null list, and the method still returns false.
      if (sContactSyncTask == null) {
        if(!initPim()) {
          if(null != sCallback) {
            sCallback.onFinished(isBackup, ContactSyncTask.RESULT_FAILURE, null);
          }
        } else {
          sBindPhoneNum = bindPhoneNum;
          sContactSyncTask = new ContactSyncTask(mOutService, vKeyStr, accountUin, isBackup);
          // The listener is created once and reused across tasks.
          if(sProgressListener == null){
            sProgressListener = new ProgressListener();
          }
          sContactSyncTask.setProgressListener(sProgressListener);
          isSyncing = true;
          // Reset before execute, so getRecentProgressIfSyncing reports 0 rather than the previous
          // run's value until the first update arrives.
          recentProgress = 0;
          sContactSyncTask.execute();
        }
        ret = false;
      }
      
      return ret;
    }
    
    @Override
    public int getRecentProgressIfSyncing() throws RemoteException {
      // -1 means no sync is running. Otherwise this is the last percentage relayed by
      // ProgressListener.
      return isSyncing?recentProgress:-1;
    }
    
    @Override
    public void registerResultCallBack(AIDLForSyncActivity callBack) throws RemoteException {
      // A second registration is ignored while a callback is held.
      if(sCallback == null){
        sCallback = callBack;
      }
    }
    
    @Override
    public void unRegisterResultCallBack() throws RemoteException {
      sCallback = null;
    }
    
    @Override
    public LastResultLogEntity getLastResultLog(String uin) throws RemoteException {
      ISyncLogMgr iSyncLogMgr = SyncLogMgrFactory.getSyncLogMgr();
      // Copies the upload, download and per-side add and modify counters of the newest log for uin
      // into the parcelable entity.
      SyncLogEntity lastLog = iSyncLogMgr.getNewestLog(uin);
      
      LastResultLogEntity ret = new LastResultLogEntity();
      ret.upLoad = lastLog.getUpload();
      ret.downLoad = lastLog.getDownload();
      ret.serverAdd = lastLog.getServer_add_num();
      ret.serverModify = lastLog.getServer_modify_num();
      ret.clientAdd = lastLog.getClient_add_num();
      ret.clientModify = lastLog.getClient_modify_num();
      return ret;
    }

    @Override
    public int verifyPim(String uin, String password) throws RemoteException {
      // Uses account type 7, the same value that login and checkIdentity use.
      ILoginMgr loginMgr = LoginMgrFactory.getLoginMgr(mOutService, 7);
      int retPim = loginMgr.verifyPimPwd(uin, password);
      // A zero result clears the PIM-check flag, so doInBackground no longer returns
      // RESULT_NEED_PIM_VERIFY.
      if (retPim == 0) {
        GetUserIdentityProcessor.getSingleInstance().setNeedCheckPim(false);
      }
      return retPim;
    }

    @Override
    public int requestAuthorizationVerifyCode() throws RemoteException {
      ISecurityProtectProcessor securityProtect = SecurityProtectFactory.getSecurityProtectProcessor();

      // Builds the account descriptor from the current account's type, account and login key plus
      // the LC string. authorization and doInBackground send the same descriptor.
      AccInfoObject accInfo = new AccInfoObject();
      IAccountInfo accountInfo = AccountInfoFactory.getAccountInfo();
      accInfo.setAccType(accountInfo.getAccountType());
      accInfo.setLoginedAccount(accountInfo.getAccount());
      accInfo.setLoginKey(accountInfo.getLoginKey());
      accInfo.setLcString(QQPimUtils.getLCString());
      return securityProtect.requestAuthorizationVerifyCode(accInfo);
    }

    @Override
    public int authorization(String password) throws RemoteException {
      ISecurityProtectProcessor securityProtect = SecurityProtectFactory.getSecurityProtectProcessor();
      
      AccInfoObject accInfo = new AccInfoObject();
      IAccountInfo accountInfo = AccountInfoFactory.getAccountInfo();
      accInfo.setAccType(accountInfo.getAccountType());
      accInfo.setLoginedAccount(accountInfo.getAccount());
      accInfo.setLoginKey(accountInfo.getLoginKey());
      accInfo.setLcString(QQPimUtils.getLCString());

      // Sends the same descriptor as requestAuthorizationVerifyCode, together with the given
      // password.
      return securityProtect.authorization(accInfo, password);
    }

    @Override
    public SyncProfileResultEntity checkLogin(String uin) throws RemoteException {
      String bindAccount = null;
      try {
      bindAccount = AccountInfoFactory.getAccountInfo().getAccount();
      } catch (Exception e) {
        // no bound account available; treated as not logged in
      }
      // Returns null unless the bound account equals uin and a login key exists. Only then is the
      // server asked for the last sync time.
      if (TextUtils.isEmpty(bindAccount) || !bindAccount.equals(uin)) {
        return null;
      }
      String loginKey = AccountInfoFactory.getAccountInfo().getLoginKey();
      if (TextUtils.isEmpty(loginKey)) {
          return null;
      }
      
      SyncProfileResult temp = SyncLogMgrFactory.getSyncProfile().reqForLastSyncTime();
      SyncProfileResultEntity ret = new SyncProfileResultEntity();
      ret.result = temp.result;
      ret.lastSyncTime = temp.lastSyncTime;
      return ret;
    }

    @Override
    public int login(String vKeyStr, String accountUin) throws RemoteException {
        ILoginMgr loginMgr = LoginMgrFactory.getLoginMgr(mOutService, 7);
        // Sets the account type to 7 before logging in, matching the type the login manager was
        // fetched with.
        AccountInfoFactory.getAccountInfo().setAccountType(7);
        
        return loginMgr.login(accountUin, vKeyStr);
    }

    @Override
    public SyncProfileResultEntity requestLastSyncInfo() throws RemoteException {
      
      // Runs the same query as checkLogin, but without checking the bound account or the login
      // key.
      SyncProfileResult temp = SyncLogMgrFactory.getSyncProfile().reqForLastSyncTime();
      SyncProfileResultEntity ret = new SyncProfileResultEntity();
      ret.result = temp.result;
      ret.lastSyncTime = temp.lastSyncTime;
      return ret;
    }
  };
  
  /**
   * Called from ContactSyncTask's onProgressUpdate and onPostExecute. It forwards to the
   * registered remote callback and swallows remote failures.
   */
  private class ProgressListener implements ContactSyncTask.ProgressListener{

    @Override
    public void onProgressUpdated(boolean backup, int progress) {
      // Stored even when no callback is registered, so a later getRecentProgressIfSyncing can
      // still report it.
      recentProgress = progress;
      if(sCallback != null){
        try {
          sCallback.onProgressUpdated(backup, progress);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    }

    @Override
    public void onFinished(boolean backup, int resultCode,
        List<DataSyncResult> resultList) {
      // Cleared first, so progress queries return -1 even if the callback throws.
      isSyncing = false;
      // Read once, so an unregister during this method cannot null the reference between the check
      // and the call.
      AIDLForSyncActivity callback = sCallback;
      try {
        List<SyncResultEntity> ret = new ArrayList<SyncResultEntity>();
        if(resultList != null){
          for(DataSyncResult temp : resultList){
            SyncResultEntity tempEntity = new SyncResultEntity();
            tempEntity.result = temp.getResult();
            tempEntity.errCode = temp.getErrCode();
            tempEntity.serverTotal = temp.getServerTotal();
            ret.add(tempEntity);
          }
        }

        // A backup counts as successful only when the overall code is 0 and every per-type result
        // is 0. An empty list also counts as success, because the loop then finds no failure.
        if (resultCode == 0 && backup) {
          int size = ret.size();
          boolean isBackupSuccess = true;
          for (int i = 0; i < size; i++) {
            SyncResultEntity tempEntity = ret.get(i);
            if (tempEntity.result != 0) {
              isBackupSuccess = false;
            }
          }
          if (isBackupSuccess) {
            // remember the time of the last successful backup per bound phone number
            SharedPreferences localPreferences = mOutService
                    .getSharedPreferences("ContactSync",
                            Context.MODE_PRIVATE);
            // commit writes synchronously. The key is the phone number passed to doSyncContacts
            // and the value is the current time in milliseconds.
            localPreferences
                    .edit()
                    .putLong(sBindPhoneNum, System.currentTimeMillis())
                    .commit();
          }
        }

        if(callback != null){
          callback.onFinished(backup, resultCode, ret);
        }
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Runs one sync. doInBackground does the identity and record-count checks and starts the SDK
   * sync. The SDK's observer callbacks feed publishProgress, so the listener is updated on the
   * main thread.
   */
  private static class ContactSyncTask extends AsyncTask<Void, Object, Integer> implements
      ISyncProcessorObsv, IGetRecordNumObserver {

    private Context mContext;
    private String vKeyStr;
    private String accountUin;
    private boolean mBackup;
    /**
     * Per-type results delivered with the final progress message. Null until that message arrives.
     */
    private List<DataSyncResult> mSyncResult;
    
    private ProgressListener mListener = null;
    private int mProgress = 0;
    /**
     * Carries the record-count result from the SDK's observer callback to doInBackground, which
     * blocks on take until it arrives.
     */
    private BlockingQueue<Integer> mGetRecordNumResultQueue = new LinkedBlockingQueue<Integer>();

    public ContactSyncTask(Context context, String vKeyStr,String accountUin,boolean isBackup){
      mContext = context;
      this.vKeyStr = vKeyStr;
      this.accountUin = accountUin;
      mBackup = isBackup;
    }

    public void setProgressListener(ProgressListener l){
      mListener = l;
      // Replays the current progress to a listener attached while the task is running.
      if(getStatus() == Status.RUNNING && l != null){
        l.onProgressUpdated(mBackup, mProgress);
      }
    }
    
    public interface ProgressListener{

      public void onProgressUpdated(boolean backup, int progress);

      public void onFinished(boolean backup, int resultCode,
          List<DataSyncResult> resultList);
    }

    @Override
    public void getRecordNumFinished(Message msg) {
      // Only messages whose what is 1 are queued, with the code taken from arg1.
      if(msg.what == 1){
        while(true){
          try {
            // Retries put until it succeeds, so an interrupt cannot drop the result.
            mGetRecordNumResultQueue.put(msg.arg1);
            break;
          } catch (InterruptedException e) {
            continue;
          }
        }
      }
    }

    /**
     * Codes returned by doInBackground and passed to onFinished. RESULT_FAILURE equals
     * Integer.MAX_VALUE, and the two codes above it sit just below it.
     */
    public static final int RESULT_DEVICE_LIMIT = 1;
    public static final int RESULT_LOGINKEY_EXPIRED = 2;
    public static final int RESULT_ERR_NET = 5;
    public static final int RESULT_ARGUMENT_ERROR = 7;
    public static final int RESULT_NO_BACKUP_DATA_AVAILABLE = 0x7FFFFFFD;
    public static final int RESULT_NEED_PIM_VERIFY = 0x7FFFFFFE;
    public static final int RESULT_FAILURE = 0x7FFFFFFF;
    public static final int RESULT_SUCC = 0;
    
    @Override
    protected Integer doInBackground(Void... params) {
      int ret = checkIdentity();
      // Only a restore with identity 0 or 1 asks the server for its contact count. A backup skips
      // this step.
      if((ret == 0 || ret == 1) && !mBackup){
        GetRecordNumProcessor grnp = new GetRecordNumProcessor(this);
        grnp.getRecordNumOfContact();
        while(true){
          int code;
          try {
            // Waits for getRecordNumFinished to deliver the code, retrying if interrupted.
            code = mGetRecordNumResultQueue.take();
          } catch (InterruptedException e) {
            continue;
          }
          // Code 0 with zero server contacts ends with RESULT_NO_BACKUP_DATA_AVAILABLE. Codes 2,
          // 601 and 602 map to the expired-key, argument and network results. Any other code falls
          // through to the identity checks.
          switch(code){
          case 0:
            if(GetRecordNumProcessor.getServerContactNum() == 0){
              return RESULT_NO_BACKUP_DATA_AVAILABLE;
            }
            break;
          case 2:
            return RESULT_LOGINKEY_EXPIRED;
          case 601:
            return RESULT_ARGUMENT_ERROR;
          case 602:
            return RESULT_ERR_NET;
          default:
            break;
          }
          // Leaves the loop after one code. The loop exists only to retry take after an
          // interruption.
          break;
        }
      }
      
      // Any non-zero identity is returned as the result. For example, identity 1 after a
      // successful count comes back as 1, the same value as RESULT_DEVICE_LIMIT.
      if(ret != 0){
        return ret;
      }
      // Under a device limit, the sync stops with RESULT_DEVICE_LIMIT only when the security query
      // reports level 2. Other levels continue.
      if(GetUserIdentityProcessor.getSingleInstance().isDeivceLimit()){
        ISecurityProtectProcessor isp = SecurityProtectFactory.getSecurityProtectProcessor();
        IAccountInfo tencentAccount = AccountInfoFactory.getAccountInfo();
        AccInfoObject accInfoObject = new AccInfoObject();
        accInfoObject.setAccType(tencentAccount.getAccountType());
        accInfoObject.setLoginedAccount(tencentAccount.getAccount());
        accInfoObject.setLoginKey(tencentAccount.getLoginKey());
        accInfoObject.setLcString(QQPimUtils.getLCString());

        AccSecurityQueryRespObject accSecurityResp = isp.accountSecurityQuery(accInfoObject);
        if (accSecurityResp.getSecurityLevel() == 2)
        {
          return RESULT_DEVICE_LIMIT;
        }
      }
      if(GetUserIdentityProcessor.getSingleInstance().isNeedCheckPim()){
        return RESULT_NEED_PIM_VERIFY;
      }
      // The per-type results reach the listener through the 8216 progress message, not through
      // this return value. The return value is 0 unless the sync settings could not be
      // initialised.
      return syncContact(mContext, mBackup);
    }

    @Override
    public byte[] onPostSyncData(String serverUrl, byte[] data,AtomicInteger httpRet) {
      return null;
    }

    @Override
    public void onSyncStateChanged(PMessage msg) {
      // Maps SDK state messages to progress. 8192 publishes 0, 8195 publishes arg1, and 8216
      // publishes 100 with obj1 as the result list. Other messages are ignored.
      switch (msg.msgId) {
        case 8192:
          publishProgress(0,null);
          break;
        case 8195:
            publishProgress(msg.arg1, null);
          break;
        case 8216:
            publishProgress(100, msg.obj1);
          break;
      }
    }

    @Override
    protected void onProgressUpdate(Object... progress) {
      // The first value is the percentage. The second is a result list, or null.
      mProgress = (Integer) progress[0];
      if(mListener != null){
        mListener.onProgressUpdated(mBackup, (Integer)progress[0]);
      }
      if(progress[1] != null){
        mSyncResult = (List<DataSyncResult>)progress[1];
      }else{
        return;
      }
      // When the list arrives after the task is already FINISHED, onPostExecute has already run.
      // If the result was 0, it skipped onFinished because it had no list, so the result is read
      // with get() and reported here.
      if(getStatus() == Status.FINISHED){
        while(true){
          try {
            if(mListener != null){
              // get does not wait here, because the task has finished. An interrupt retries, while
              // an execution failure gives up without reporting.
              mListener.onFinished(mBackup, this.get(), mSyncResult);
            }
            break;
          } catch (InterruptedException e) {
          } catch (ExecutionException e) {
            break;
          }
        }
      }
    }

    @Override
    protected void onPostExecute(Integer result) {
      // Reports now unless the result is 0 and no list has arrived yet. In that case
      // onProgressUpdate reports once the list is published.
      if (result != 0
          || mSyncResult!= null) {
        if(mListener != null){
          mListener.onFinished(mBackup, result, mSyncResult);
        }
      }
      // Clearing the static reference lets doSyncContacts start the next task.
      sContactSyncTask = null;
    }

    /**
     * Returns 0 when the SDK already reports identity 0 for this uin. Otherwise it logs in with
     * the vkey and returns the identity the SDK then reports. With no vkey it returns 2, which
     * callers see as RESULT_LOGINKEY_EXPIRED.
     */
    private int checkIdentity() {
      int iRet;
      if (GetUserIdentityProcessor.getSingleInstance().getUserIdentity()== 0
          && AccountInfoFactory.getAccountInfo().getAccount().equals(accountUin)) {
        iRet = 0;
      } else if (!TextUtils.isEmpty(vKeyStr)) {
        ILoginMgr loginMgr = LoginMgrFactory.getLoginMgr(mContext, 7);
        AccountInfoFactory.getAccountInfo().setAccountType(7);
        int loginRet = loginMgr.login(accountUin, vKeyStr);
        // Only login results 0 and 102 store the uin and the new login key as the current account.
        if (loginRet == 0
            || loginRet == 102) {
          AccountInfoFactory.getAccountInfo().setAccount(accountUin);
          AccountInfoFactory.getAccountInfo().setLoginKey(loginMgr.getLoginKey());
        }
        iRet = GetUserIdentityProcessor.getSingleInstance().getUserIdentity();
      } else {
        iRet = 2;
      }
      return iRet;
    }

    private int syncContact(Context context, boolean isBackup) {
      int res = 0;
      // Passes this task as the observer, so state changes arrive in onSyncStateChanged.
      ISyncProcessor iSyncProcessor = SyncProcessorFactory.getSyncProcessor(mContext, this, 2);
      
      IAccountInfo accountInfo = AccountInfoFactory.getAccountInfo();
      // If the settings fail to initialise, the result is RESULT_FAILURE and no progress is
      // published. On success the method returns 0 and leaves the outcome to the progress
      // messages.
      if (!iSyncProcessor.initSyncSettings(accountInfo.getAccountType(),
          accountInfo.getAccount(), accountInfo.getLoginKey(), DynamicKey.getKeyR2Bytes(),
          6)) {
        res = RESULT_FAILURE;
      } else {
        SyncTask syncTask = new SyncTask();
        // The operation type follows mBackup: 203 when backing up, otherwise 213. Data type 1 is
        // set with a filter that requests contact images.
        syncTask.setOperationType(mBackup ? 203 : 213);
        TaskFilterContact taskFilterContact = new TaskFilterContact();
        taskFilterContact.setEnableFilter(true);
        taskFilterContact.setNeedContactImage(true);
        syncTask.setDatatype(1);
        syncTask.setFilter(taskFilterContact);
        iSyncProcessor.addSyncTask(syncTask);
        iSyncProcessor.syncData();
      }
      return res;
    }
  }
}
