/*
 * Stand-in for the IM SDK's user info.
 */
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

  private final Uri portraitUri;

  public UserInfo(String id, String name, Uri portraitUri) {
    this.portraitUri = portraitUri;
  }

  public Uri getPortraitUri() {
    return portraitUri;
  }
}
