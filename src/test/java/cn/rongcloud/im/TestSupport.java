package cn.rongcloud.im;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

public class TestSupport {

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  // Runs the main looper until the server's answer makes condition hold, for 10 s at most.
  public static void await(Callable<Boolean> condition) throws Exception {
    for (int i = 0; !condition.call(); i++) {
      if (i == 500) {
        fail("timed out");
      }
      Thread.sleep(20);
      idle();
    }
  }

  // A tap, and the main looper run after it, as ButterKnife's debouncing needs.
  public static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  public static MainActivity openMine() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    click(activity, R.id.tab_mine);
    return activity;
  }

  // The simple class name of the next screen that activity started, or "" if none.
  public static String started(Activity activity) {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    return intent == null ? "" : intent.getComponent().getClassName().replaceAll(".*\\.", "");
  }

  public static <T extends Activity> T next(Activity activity, Class<T> screen) {
    return Robolectric.buildActivity(screen, shadowOf(activity).getNextStartedActivity()).setup().get();
  }

  public static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  // The view that a screen with no layout set as its content.
  public static View content(Activity activity) {
    return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }
}
