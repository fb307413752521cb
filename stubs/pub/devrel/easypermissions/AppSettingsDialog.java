/*
 * Stand-in for EasyPermissions' dialog that offers the app's page in the system settings.
 */
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {

  private final Fragment fragment;

  private AppSettingsDialog(Fragment fragment) {
    this.fragment = fragment;
  }

  public void show() {
    Uri uri = Uri.fromParts("package", fragment.getActivity().getPackageName(), null);
    // Unlike EasyPermissions, settings open without a result and the dialog has no cancel button.
    new AlertDialog.Builder(fragment.getActivity()).setMessage("权限已被拒绝，请在设置中开启")
        .setPositiveButton("去设置", (dialog, which) -> fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))).show();
  }

  public static class Builder {

    private final Fragment fragment;

    public Builder(Fragment fragment) {
      this.fragment = fragment;
    }

    public AppSettingsDialog build() {
      return new AppSettingsDialog(fragment);
    }
  }
}
