/*
 * Logs every message at error level under the given tag.
 */
package xinya.com.baselibrary.utils;

import android.util.Log;

public class LogUtil {

  public static void LogShitou(String tag, String msg) {
    Log.e(tag, msg);
  }
}
