/*
* Stand-in for the EasyPermissions library, whose releases for the support Fragment no registry
* here serves. Android's own permission calls do the work.
*/
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

  public interface PermissionCallbacks {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
  }

  public static boolean hasPermissions(Context context, String... perms) {
    for (String perm : perms) {
      if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /**
  * Asks Android for perms; when it says a rationale should be shown, the rationale comes first.
  */
  public static void requestPermissions(final Fragment fragment, String rationale, final int requestCode, final String... perms) {
    for (String perm : perms) {
      if (fragment.shouldShowRequestPermissionRationale(perm)) {
        new AlertDialog.Builder(fragment.getActivity()).setMessage(rationale)
            .setPositiveButton("确定", (dialog, which) -> fragment.requestPermissions(perms, requestCode))
            .setNegativeButton("取消", null).show();
        return;
      }
    }
    fragment.requestPermissions(perms, requestCode);
  }

  /**
  * Splits the result into granted and denied perms and hands each non-empty list to the
  * receivers that are PermissionCallbacks.
  */
  public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
    List<String> granted = new ArrayList<>();
    List<String> denied = new ArrayList<>();
    for (int i = 0; i < permissions.length; i++) {
      (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
    }
    for (Object receiver : receivers) {
      if (receiver instanceof PermissionCallbacks) {
        if (!granted.isEmpty()) {
          ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
          ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
        }
      }
    }
  }

  /**
  * A denied perm for which Android shows no rationale was denied for good.
  */
  public static boolean somePermissionPermanentlyDenied(Fragment fragment, List<String> perms) {
    for (String perm : perms) {
      if (!fragment.shouldShowRequestPermissionRationale(perm)) {
        return true;
      }
    }
    return false;
  }
}
