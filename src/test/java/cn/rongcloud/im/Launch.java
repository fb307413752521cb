/*
 * Builds MainActivity and prints the visible texts of its window, then switches to the mine tab
 * and prints them again after a divider.
 */
package cn.rongcloud.im;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts the app under Robolectric and prints each tab's text (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

  @Test
  public void launch() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    print(activity.getWindow().getDecorView());
    AppTest.click(activity, R.id.tab_mine);
    System.out.println("----");
    print(activity.getWindow().getDecorView());
  }

  private static void print(View view) {
    if (view.isShown() && view instanceof TextView) {
      System.out.println(((TextView) view).getText());
    }
    // Walks depth first, so texts print in view-tree order. A hidden group is still walked, but
    // none of its children print because isShown checks every ancestor.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      print(((ViewGroup) view).getChildAt(i));
    }
  }
}
