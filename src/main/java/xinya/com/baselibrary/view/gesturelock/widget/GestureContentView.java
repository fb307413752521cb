/*
 * GestureDrawline that can place itself in a container; setParentView adds it as the container's
 * last child, so it is called once per view.
 */
package xinya.com.baselibrary.view.gesturelock.widget;

import android.content.Context;
import android.view.ViewGroup;

public class GestureContentView extends GestureDrawline {

  public GestureContentView(Context context, boolean isVerify, String passWord, GestureCallBack callBack) {
    super(context, isVerify, passWord, callBack);
  }

  public void setParentView(ViewGroup parent) {
    parent.addView(this);
  }
}
