package xinya.com.baselibrary.view.gesturelock.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The pattern pad that a screen puts in its container.
 */
public class GestureContentView extends GestureDrawline {

  public GestureContentView(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
    super(context, isVerify, passWord, callBack);
  }

  public void setParentView(ViewGroup parent) {
    parent.addView(this);
  }
}
