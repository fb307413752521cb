package cn.rongcloud.im;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: Robolectric, the host that runs the app here, starts the launcher activity, and
 * what each tab shows is printed. mvn -q test -Dtest=Launch, with the stub server up.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

  @Test
  public void launch() throws Exception {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    print(activity.getWindow().getDecorView());
    activity.findViewById(R.id.tab_mine).performClick();
    for (int i = 0; i < 50; i++) {
      Thread.sleep(20);
      TestSupport.idle();
    }
    System.out.println();
    print(activity.getWindow().getDecorView());
    System.out.println();
  }

  private static void print(View view) {
    if (view.isShown() && view instanceof TextView) {
      System.out.print(((TextView) view).getText() + " | ");
    } else if (view.isShown() && view.getId() == R.id.new_version_icon) {
      System.out.print("(新版本) | ");
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      print(((ViewGroup) view).getChildAt(i));
    }
  }
}
