/*
 * Stores strings as UTF-8 file contents and reads them back whole; getAsObject parses the stored
 * text with Gson into the given class. file() creates the folder on every call, so reads and
 * writes need no setup. Reading a missing or unreadable file gives null instead of throwing, and a
 * failed write is only logged.
 */
package xinya.com.baselibrary.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A file cache: a folder per cache name under the app's files, a file per key.
 */
public class ACacheX {

  private static File file(Context context, String cacheName, String key) {
    File dir = new File(context.getFilesDir(), cacheName);
    dir.mkdirs();
    return new File(dir, key);
  }

  public static String getAsString(Context context, String cacheName, String key) {
    File file = file(context, cacheName, key);
    try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
      // The buffer is sized from the file length, so readFully takes the whole content in one
      // pass.
      byte[] bytes = new byte[(int) file.length()];
      in.readFully(bytes);
      return new String(bytes, "UTF-8");
    } catch (IOException e) {
      return null;
    }
  }

  public static void putAsString(Context context, String cacheName, String key, String value) {
    try (FileOutputStream out = new FileOutputStream(file(context, cacheName, key))) {
      out.write(value.getBytes("UTF-8"));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public static Object getAsObject(Context context, String cacheName, String key, Class<?> clazz) {
    return new Gson().fromJson(getAsString(context, cacheName, key), clazz);
  }
}
