// Stand-in for the sync server, in process.
package com.tencent.qqpim.sdk.accesslayer;

import com.tencent.qqpim.sdk.accesslayer.def.SyncLogEntity;
import com.tencent.qqpim.sdk.accesslayer.def.SyncProfileResult;
import com.tencent.qqpim.sdk.accesslayer.interfaces.ISyncLogMgr;
import com.tencent.qqpim.sdk.apps.GetUserIdentityProcessor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class SyncServer implements ISyncLogMgr {
  public static final SyncServer INSTANCE = new SyncServer();
  private final Map<String, Map<String, String>> contacts = new HashMap<>();
  private final Map<String, Long> lastSyncTimes = new HashMap<>();
  private final Map<String, SyncLogEntity> logs = new HashMap<>();

  public synchronized int getContactNum(String account) {
    return contacts.containsKey(account) ? contacts.get(account).size() : 0;
  }

  public synchronized SyncLogEntity getNewestLog(String account) {
    return logs.getOrDefault(account, new SyncLogEntity(new int[6]));
  }

  public synchronized SyncProfileResult reqForLastSyncTime() {
    SyncProfileResult ret = new SyncProfileResult();
    ret.result = GetUserIdentityProcessor.getSingleInstance().getUserIdentity();
    ret.lastSyncTime = lastSyncTimes.getOrDefault(AccountInfoFactory.getAccountInfo().getAccount(), 0L);
    return ret;
  }

  synchronized byte[] post(byte[] request) {
    Map<String, String> phone = decode(request);
    String account = phone.keySet().iterator().next();
    boolean backup = phone.remove(account).equals("203");
    Map<String, String> server = contacts.computeIfAbsent(account, k -> new TreeMap<>());
    Map<String, String> to = backup ? server : phone;
    Map<String, String> changed = new TreeMap<>(backup ? phone : server);
    changed.entrySet().removeAll(to.entrySet());
    int added = (int) changed.keySet().stream().filter(name -> !to.containsKey(name)).count();
    int modified = changed.size() - added;
    logs.put(account, backup ? new SyncLogEntity(phone.size(), 0, added, modified, 0, 0)
        : new SyncLogEntity(0, changed.size(), 0, 0, added, modified));
    lastSyncTimes.put(account, System.currentTimeMillis());
    if (backup) {
      server.putAll(changed);
      changed.clear();
    }
    changed.put("total", String.valueOf(server.size()));
    return encode(changed);
  }

  static byte[] encode(Map<String, String> lines) {
    StringBuilder text = new StringBuilder();
    lines.forEach((key, value) -> text.append(key).append('\t').append(value).append('\n'));
    return text.toString().getBytes();
  }

  static Map<String, String> decode(byte[] data) {
    Map<String, String> lines = new LinkedHashMap<>();
    for (String line : new String(data).split("\n")) {
      String[] pair = line.split("\t", 2);
      lines.put(pair[0], pair[1]);
    }
    return lines;
  }
}
