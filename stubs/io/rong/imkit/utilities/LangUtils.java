/*
 * Stand-in for the IM SDK's language names.
 */
package io.rong.imkit.utilities;

public class LangUtils {

  public enum RCLocale {
    LOCALE_CHINA, LOCALE_US
  }
}
