/*
 * Builds a fresh parameter map for each request, prefilled with client=android.
 */
package cn.rongcloud.im.utils;

import java.util.HashMap;

public class CMd {

  public static HashMap<String, String> getParams() {
    HashMap<String, String> params = new HashMap<>();
    params.put("client", "android");
    return params;
  }
}
