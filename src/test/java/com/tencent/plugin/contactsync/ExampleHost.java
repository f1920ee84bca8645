/*
 * Drives the plugin service as a host would, through an AIDL proxy, with a callback that appends
 * progress and results to out. run reads a script: contacts lines set the phone's contacts,
 * permission lines grant or deny READ_CONTACTS, and a line naming an AIDLService method calls it,
 * waits for the sync to end and logs the phone's writes.
 */
package com.tencent.plugin.contactsync;

import static android.Manifest.permission.READ_CONTACTS;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.tencent.plugin.contactsync.aidl.AIDLForSyncActivity;
import com.tencent.plugin.contactsync.aidl.AIDLService;
import com.tencent.plugin.contactsync.aidl.SyncResultEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.StringJoiner;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** Plays the host: binds the service, registers a callback and runs the script -Dscript=FILE. */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
  final StringBuilder out = new StringBuilder();
  final ContactSyncPluginService plugin =
      Robolectric.buildService(ContactSyncPluginService.class).create().startCommand(0, 1).get();
  /**
   * A bare Binder has no local interface attached, so asInterface returns the proxy and every
   * argument and result is marshalled through the Parcelable code.
   */
  final AIDLService service = AIDLService.Stub.asInterface(new Binder() { // each call crosses Parcels
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      return plugin.onBind(new Intent()).transact(code, data, reply, flags);
    }
  });
  final AIDLForSyncActivity callback = new AIDLForSyncActivity.Stub() {
    public void onProgressUpdated(boolean backup, int progress) {
      out.append("progress ").append(progress).append('\n');
    }

    public void onFinished(boolean backup, int resultCode, List<SyncResultEntity> results) {
      out.append("onFinished ").append(backup).append(' ').append(resultCode).append(' ').append(show(results)).append('\n');
    }
  };
  /**
   * Words of the last contacts line, with the word contacts itself at index 0; the default leaves
   * the phone empty.
   */
  private String[] contacts = {"contacts"};

  @Test
  public void runScript() throws Exception {
    System.out.print(run(Files.readString(Paths.get(System.getProperty("script")))));
  }

  String run(String script) throws Exception {
    out.setLength(0);
    service.registerResultCallBack(callback);
    ShadowContentResolver phone = shadowOf(plugin.getContentResolver());
    for (String line : script.split("\n")) {
      String[] words = line.trim().split("\\s+");
      if (words[0].equals("contacts")) {
        contacts = words;
      } else if (words[0].equals("permission") && words[1].equals("grant")) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_CONTACTS);
      } else if (words[0].equals("permission")) {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_CONTACTS);
      }
      for (Method method : AIDLService.class.getMethods()) {
        if (method.getName().equals(words[0])) {
          Class<?>[] types = method.getParameterTypes();
          Object[] args = new Object[types.length];
          for (int i = 0; i < types.length; i++) {
            // Word i+1 feeds parameter i; a literal "" in the script becomes an empty string, so
            // verifyPim 12 "" passes 12 and an empty password.
            String word = i + 1 < words.length ? words[i + 1].replace("\"\"", "") : null;
            // Booleans go through Boolean.valueOf, so any word but true (ignoring case) is false;
            // a parameter with no word gets the callback.
            args[i] = types[i] == boolean.class ? Boolean.valueOf(word) : word == null ? callback : word;
          }
          RoboCursor cursor = new RoboCursor();
          // Rebuilt before every call so it sees the latest contacts: for B:3 C:4 the rows are
          // {1,B,3} and {2,C,4}, the index serving as the id column read before name and number.
          cursor.setResults(IntStream.range(1, contacts.length).mapToObj(i -> (i + ":" + contacts[i]).split(":")).toArray(Object[][]::new));
          phone.setCursor(Phone.CONTENT_URI, cursor);
          out.append(words[0]).append(" -> ").append(show(method.invoke(service, args))).append('\n');
          // Waits before logging so callbacks posted to the main looper and the phone writes of a
          // sync started by this call appear under its line.
          awaitSync();
          phone.getInsertStatements().forEach(s -> out.append("phone insert ").append(s.getContentValues()).append('\n'));
          phone.getUpdateStatements().forEach(s -> out.append("phone update ").append(s.getUri()).append(' ').append(s.getContentValues()).append('\n'));
          phone.getInsertStatements().clear();
          phone.getUpdateStatements().clear();
        }
      }
    }
    service.unRegisterResultCallBack();
    return out.toString();
  }

  /**
   * Polls every 10 ms for up to 10 s until progress reads -1, idling the main looper each round so
   * posted callbacks run; at the deadline it returns without failing.
   */
  void awaitSync() throws Exception {
    for (long deadline = System.currentTimeMillis() + 10000;
        service.getRecentProgressIfSyncing() != -1 && System.currentTimeMillis() < deadline; Thread.sleep(10)) {
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Lists print as [a, b] with each item shown in turn; a Parcelable prints its declared primitive
   * fields as name=value, skipping the static CREATOR, as in result=0 errCode=0 serverTotal=2;
   * anything else, null included, goes through String.valueOf.
   */
  static String show(Object value) {
    if (value instanceof List) {
      return ((List<?>) value).stream().map(ExampleHost::show).collect(Collectors.joining(", ", "[", "]"));
    }
    StringJoiner fields = new StringJoiner(" ");
    for (Field field : value instanceof Parcelable ? value.getClass().getDeclaredFields() : new Field[0]) {
      if (field.getType().isPrimitive()) {
        fields.add(field.getName() + "=" + ReflectionHelpers.getField(value, field.getName()));
      }
    }
    return value instanceof Parcelable ? fields.toString() : String.valueOf(value);
  }
}
