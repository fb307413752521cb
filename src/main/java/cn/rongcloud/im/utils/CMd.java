package cn.rongcloud.im.utils;

import java.util.HashMap;

public class CMd {

  /**
   * A new map of the params that every request to the app server carries.
   */
  public static HashMap<String, String> getParams() {
    HashMap<String, String> params = new HashMap<>();
    params.put("client", "android");
    return params;
  }
}
