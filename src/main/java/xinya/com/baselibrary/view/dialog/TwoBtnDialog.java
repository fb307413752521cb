/*
 * AlertDialog with a message and two buttons: the positive one calls doConfirm and the negative
 * one calls doCancel. The listener must not be null, because each button calls it directly.
 */
package xinya.com.baselibrary.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class TwoBtnDialog extends AlertDialog {

  public interface ClickListenerInterface {
    void doConfirm();

    void doCancel();
  }

  public TwoBtnDialog(Context context, String message, String confirmText, String cancelText, final ClickListenerInterface listener) {
    super(context);
    setMessage(message);
    setButton(BUTTON_POSITIVE, confirmText, (dialog, which) -> listener.doConfirm());
    setButton(BUTTON_NEGATIVE, cancelText, (dialog, which) -> listener.doCancel());
  }
}
