// Stand-in for the sync SDK's contact sync, against SyncServer.
package com.tencent.qqpim.sdk.accesslayer;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.tencent.qqpim.sdk.accesslayer.def.PMessage;
import com.tencent.qqpim.sdk.accesslayer.interfaces.basic.ISyncProcessor;
import com.tencent.qqpim.sdk.accesslayer.interfaces.basic.ISyncProcessorObsv;
import com.tencent.qqpim.sdk.defines.DataSyncResult;
import com.tencent.qqpim.sdk.defines.SyncTask;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SyncProcessorFactory {
  public static ISyncProcessor getSyncProcessor(Context context, ISyncProcessorObsv obsv, int dataType) {
    return new ISyncProcessor() {
      private String account;
      private SyncTask task;

      public boolean initSyncSettings(int accountType, String account, String loginKey, byte[] key, int version) {
        this.account = account;
        return !TextUtils.isEmpty(loginKey);
      }

      public void addSyncTask(SyncTask task) {
        this.task = task;
      }

      public void syncData() {
        obsv.onSyncStateChanged(new PMessage(8192, 0, null));
        ContentResolver resolver = context.getContentResolver();
        Map<String, String> request = new LinkedHashMap<>();
        Map<String, Long> dataIds = new TreeMap<>();
        request.put(account, String.valueOf(task.getOperationType()));
        try (Cursor cursor = resolver.query(Phone.CONTENT_URI,
            new String[] {Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null)) {
          while (cursor != null && cursor.moveToNext()) {
            request.put(cursor.getString(1), cursor.getString(2));
            dataIds.put(cursor.getString(1), cursor.getLong(0));
          }
        }
        byte[] data = SyncServer.encode(request);
        byte[] answer = obsv.onPostSyncData("in-process", data, new AtomicInteger());
        Map<String, String> changed = SyncServer.decode(answer != null ? answer : SyncServer.INSTANCE.post(data));
        int serverTotal = Integer.parseInt(changed.remove("total"));
        obsv.onSyncStateChanged(new PMessage(8195, 50, null));
        changed.forEach((name, number) -> {
          ContentValues values = new ContentValues();
          values.put(Phone.NUMBER, number);
          if (dataIds.containsKey(name)) {
            resolver.update(ContentUris.withAppendedId(Data.CONTENT_URI, dataIds.get(name)), values, null, null);
            return;
          }
          values.put(Data.RAW_CONTACT_ID, ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues())));
          values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
          resolver.insert(Data.CONTENT_URI, values);
          values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
          values.put(StructuredName.DISPLAY_NAME, name); // in data1, in place of the number
          resolver.insert(Data.CONTENT_URI, values);
        });
        obsv.onSyncStateChanged(new PMessage(8216, 0, Collections.singletonList(new DataSyncResult(0, 0, serverTotal))));
      }
    };
  }
}
