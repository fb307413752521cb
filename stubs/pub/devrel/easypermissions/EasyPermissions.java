/*
 * Stand-in for the EasyPermissions library, which no registry here serves for the support
 * Fragment. Android's own permission calls do the work.
 */
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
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

  // The rationale comes first where Android says that it should.
  public static void requestPermissions(Fragment fragment, String rationale, int requestCode, String... perms) {
    if (somePermissionPermanentlyDenied(fragment, Arrays.asList(perms))) {
      fragment.requestPermissions(perms, requestCode);
    } else {
      new AlertDialog.Builder(fragment.getActivity()).setMessage(rationale)
          .setPositiveButton("确定", (dialog, which) -> fragment.requestPermissions(perms, requestCode)).show();
    }
  }

  public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
    List<String> granted = new ArrayList<>();
    List<String> denied = new ArrayList<>();
    for (int i = 0; i < permissions.length; i++) {
      (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
    }
    for (Object receiver : receivers) {
      if (!granted.isEmpty()) {
        ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
      }
      if (!denied.isEmpty()) {
        ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
      }
    }
  }

  // Once denied, a permission for which Android shows no rationale is denied for good.
  public static boolean somePermissionPermanentlyDenied(Fragment fragment, List<String> perms) {
    for (String perm : perms) {
      if (!fragment.shouldShowRequestPermissionRationale(perm)) {
        return true;
      }
    }
    return false;
  }
}
