package cn.rongcloud.im.server.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
* One modal progress dialog at a time.
*/
public class LoadDialog {

  private static ProgressDialog dialog;

  public static void show(Context context) {
    dismiss(context);
    dialog = ProgressDialog.show(context, null, "加载中...", true, false);
  }

  public static void dismiss(Context context) {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    dialog = null;
  }
}
