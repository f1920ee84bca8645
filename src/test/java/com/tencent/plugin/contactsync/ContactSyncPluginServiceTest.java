/*
 * Tests the contact sync plugin through ExampleHost, which reaches its AIDL service across Parcels
 * and logs each call's return and callbacks as text, compared here with expected output. Each test
 * uses its own account ids, so contacts one test leaves in the shared sync server don't reach
 * another.
 */
package com.tencent.plugin.contactsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.plugin.contactsync.aidl.AIDLService;
import com.tencent.qqpim.sdk.apps.GetUserIdentityProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ContactSyncPluginServiceTest {
  private static final String SYNCED = "doSyncContacts -> false\nprogress 0\nprogress 50\nprogress 100\nonFinished ";
  private static ExampleHost host;
  /**
   * The first instance builds the host and later instances reuse it through the static field, so
   * the plugin's files and preferences carry over between tests.
   */
  private final AIDLService service = (host = host == null ? new ExampleHost() : host).service;

  private static String run(String... script) throws Exception {
    return host.run(String.join("\n", script));
  }

  @Test
  public void boundServiceIsTheAidlService() throws Exception {
    assertEquals(AIDLService.class.getName(), host.plugin.onBind(null).getInterfaceDescriptor());
  }

  @Test
  public void initPimUnpacksTheLibraryOnceAVersion() throws Exception {
    assertTrue(service.initPim());
    File so = new File(host.plugin.getFilesDir().getParent(), "txlib/libSync_mq.so");
    assertTrue(so.length() > 1);
    assertFalse(SoLoadUtil.loadSoFromAssets(host.plugin, "missing", 2));
    Files.write(so.toPath(), new byte[1]);
    assertTrue(SoLoadUtil.loadSoFromAssets(host.plugin, "Sync_mq", 2) && so.length() == 1);
    assertTrue(SoLoadUtil.loadSoFromAssets(host.plugin, "Sync_mq", 3) && so.length() > 1);
  }

  @Test
  public void contactsPermissionIsReported() throws Exception {
    assertEquals("checkContactsOperationPermission -> true\ncheckContactsOperationPermission -> false\n",
        run("permission grant", "checkContactsOperationPermission", "permission deny", "checkContactsOperationPermission"));
  }

  @Test
  public void signInGatesLoginCheckAndAuthorization() throws Exception {
    // Key k signs account 4 in, so all four calls return 0; a login with an empty key returns 1,
    // and after it account 4's check is null and a verify code request returns 1.
    assertEquals(0, service.login("k", "4") + service.checkLogin("4").result + service.requestAuthorizationVerifyCode()
        + service.authorization("1"));
    assertNull(service.checkLogin("5"));
    assertEquals(1, service.authorization(""));
    assertEquals(1, service.login("", "4"));
    assertNull(service.checkLogin("4"));
    assertEquals(1, service.requestAuthorizationVerifyCode());
  }

  @Test
  public void syncWaitsForPimVerification() throws Exception {
    GetUserIdentityProcessor.getSingleInstance().setNeedCheckPim(true);
    // The sync is first refused with code 2147483646 and no results; verifyPim with an empty
    // password gives 1 and with pw gives 0, and then the same sync runs on an empty phone, so
    // serverTotal is 0.
    assertEquals("doSyncContacts -> false\nonFinished true 2147483646 []\nverifyPim -> 1\nverifyPim -> 0\n"
            + SYNCED + "true 0 [result=0 errCode=0 serverTotal=0]\n",
        run("contacts", "doSyncContacts k 12 true 1", "verifyPim 12 \"\"", "verifyPim 12 pw", "doSyncContacts k 12 true 1"));
  }

  @Test
  public void backupUploadsThePhoneContactsOneSyncAtATime() throws Exception {
    long start = System.currentTimeMillis();
    assertEquals(SYNCED + "true 0 [result=0 errCode=0 serverTotal=2]\n"
            + "getLastResultLog -> upLoad=2 downLoad=0 serverAdd=2 serverModify=0 clientAdd=0 clientModify=0\n",
        run("contacts A:1 B:2", "doSyncContacts k 7 true 555", "getLastResultLog 7"));
    assertTrue(service.requestLastSyncInfo().lastSyncTime >= start);
    assertTrue(host.plugin.getSharedPreferences("ContactSync", 0).getLong("555", 0) >= start);
    // Called outside run, so no callback is registered; the call for 557 returns false yet its
    // time is stored once awaitSync ends, and the call for 556 returns true.
    assertFalse(service.doSyncContacts("k", "7", true, "557"));
    assertTrue(service.doSyncContacts("k", "7", false, "556"));
    assertEquals(0, service.getRecentProgressIfSyncing());
    host.awaitSync();
    assertEquals(-1, service.getRecentProgressIfSyncing());
    assertTrue(host.plugin.getSharedPreferences("ContactSync", 0).contains("557"));
  }

  @Test
  public void restoreWritesWhatThePhoneLacksOrHoldsOtherwise() throws Exception {
    // Restoring account 8's A:1 B:2 onto a phone holding B:3 C:4 inserts A with number 1, updates
    // B's data row 1 to 2 and counts clientAdd=1 clientModify=1.
    String out = run("contacts A:1 B:2", "doSyncContacts k 8 true 8", "contacts B:3 C:4", "doSyncContacts k 8 false 8",
        "getLastResultLog 8", "doSyncContacts k 80 false 8", "doSyncContacts \"\" 81 false 8");
    assertTrue(out, out.contains("onFinished false 0 [result=0 errCode=0 serverTotal=2]\n") && out.contains("data1=A\n")
        && out.contains("data1=1\n") && out.contains("data/1 data1=2\n") && out.contains("clientAdd=1 clientModify=1\n")
        && out.endsWith("onFinished false 2147483645 []\ndoSyncContacts -> false\nonFinished false 2 []\n"));
  }

  @Test
  public void unregisteredCallbackGetsNoResult() throws Exception {
    assertEquals("unRegisterResultCallBack -> null\ndoSyncContacts -> false\n",
        run("unRegisterResultCallBack", "doSyncContacts k 10 true 10"));
  }
}
