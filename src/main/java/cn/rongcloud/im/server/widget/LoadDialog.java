/*
 * Shows one indeterminate, non-cancelable 加载中... dialog at a time; show closes any earlier one
 * first, and dismiss does nothing when none is open.
 */
package cn.rongcloud.im.server.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadDialog {

  private static ProgressDialog dialog;

  public static void show(Context context) {
    dismiss(context);
    dialog = ProgressDialog.show(context, null, "加载中...", true, false);
  }

  public static void dismiss(Context context) {
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
  }
}
