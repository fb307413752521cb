/*
 * Eagerly built singleton that gives a user's portrait Uri as a string, or null when the user has
 * none.
 */
package cn.rongcloud.im;

import io.rong.imlib.model.UserInfo;

public class SealUserInfoManager {

  private static final SealUserInfoManager instance = new SealUserInfoManager();

  public static SealUserInfoManager getInstance() {
    return instance;
  }

  public String getPortraitUri(UserInfo userInfo) {
    return userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString();
  }
}
