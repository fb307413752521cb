package xinya.com.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

  /**
  * The installed versionCode, or 0 if the package lookup fails.
  */
  public static int getCurrVersion(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      return 0;
    }
  }
}
