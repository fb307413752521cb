package xinya.com.baselibrary.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
* A small file cache: one folder per cache name under the app's files, one file per key.
*/
public class ACacheX {

  private static File file(Context context, String cacheName, String key) {
    File dir = new File(context.getFilesDir(), cacheName);
    dir.mkdirs();
    return new File(dir, key);
  }

  /**
  * The stored string, or null when nothing is stored under the key.
  */
  public static String getAsString(Context context, String cacheName, String key) {
    File file = file(context, cacheName, key);
    if (!file.exists()) {
      return null;
    }
    try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
      byte[] bytes = new byte[(int) file.length()];
      in.readFully(bytes);
      return new String(bytes, StandardCharsets.UTF_8);
    } catch (IOException e) {
      return null;
    }
  }

  public static void putAsString(Context context, String cacheName, String key, String value) {
    try (OutputStream out = new FileOutputStream(file(context, cacheName, key))) {
      out.write(value.getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
  * The stored JSON string read as clazz, or null when nothing is stored.
  */
  public static Object getAsObject(Context context, String cacheName, String key, Class<?> clazz) {
    String json = getAsString(context, cacheName, key);
    return json == null ? null : new Gson().fromJson(json, clazz);
  }
}
