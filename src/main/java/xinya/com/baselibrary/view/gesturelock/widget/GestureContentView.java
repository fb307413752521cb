package xinya.com.baselibrary.view.gesturelock.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
* Holds the pattern pad. isVerify checks each pattern against passWord; otherwise every pattern
* drawn goes to onGestureCodeInput.
*/
public class GestureContentView extends FrameLayout {

  private final GestureDrawline gestureDrawline;

  public GestureContentView(Context context, boolean isVerify, String passWord, GestureDrawline.GestureCallBack callBack) {
    super(context);
    gestureDrawline = new GestureDrawline(context, isVerify, passWord, callBack);
    addView(gestureDrawline);
  }

  public void setParentView(ViewGroup parent) {
    parent.addView(this);
  }

  public void clearDrawlineState(long delayTime) {
    gestureDrawline.clearDrawlineState(delayTime);
  }
}
