/*
 * Unpacks the native library lib<name>.so from the app's assets into a txlib folder beside the
 * files folder, and keeps the copied version under name in private preferences, so a later call
 * copies again only when the file is gone or the version differs.
 */
package com.tencent.plugin.contactsync;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SoLoadUtil {

  public static boolean loadSoFromAssets(Context context, String name, int version) {
    File so = new File(context.getFilesDir().getParent() + "/txlib/lib" + name + ".so");
    SharedPreferences versions = context.getSharedPreferences("SoLoadUtil", Context.MODE_PRIVATE);
    if (so.exists() && versions.getInt(name, -1) == version) {
      return true;
    }
    so.getParentFile().mkdirs();
    try (InputStream in = context.getAssets().open(so.getName())) {
      Files.copy(in, so.toPath(), StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) {
      return false;
    }
    // The version is stored only after a good copy; a name with no asset returns false before it.
    return versions.edit().putInt(name, version).commit();
  }
}
