/*
 * Stand-in for the IM SDK's language settings: the app language is kept in SharedPreferences.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import io.rong.imkit.utilities.LangUtils;

public class RongConfigurationManager {

  private static final RongConfigurationManager instance = new RongConfigurationManager();

  public static RongConfigurationManager getInstance() {
    return instance;
  }

  private SharedPreferences preferences(Context context) {
    return context.getSharedPreferences("locale_config", Context.MODE_PRIVATE);
  }

  // The language chosen in the app, or null.
  public LangUtils.RCLocale getAppLocale(Context context) {
    String name = preferences(context).getString("app_locale", null);
    return name == null ? null : LangUtils.RCLocale.valueOf(name);
  }

  public void setAppLocale(Context context, LangUtils.RCLocale locale) {
    preferences(context).edit().putString("app_locale", locale.name()).apply();
  }

  public Locale getSystemLocale() {
    return Locale.getDefault();
  }
}
