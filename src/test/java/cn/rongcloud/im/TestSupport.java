package cn.rongcloud.im;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/**
 * What the tests share: the Mine tab as the app opens it, waiting for the server's answers on
 * the main looper, and drawing a gesture pattern.
 */
public class TestSupport {

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Runs the main looper until condition holds, for 10 s at most.
   */
  public static void await(Callable<Boolean> condition) throws Exception {
    for (int i = 0; i < 500; i++) {
      idle();
      if (condition.call()) {
        return;
      }
      Thread.sleep(20);
    }
    fail("timed out");
  }

  public static MainActivity openMine() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    activity.findViewById(R.id.tab_mine).performClick();
    idle();
    return activity;
  }

  public static Intent awaitStarted(Activity activity) throws Exception {
    await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    return shadowOf(activity).getNextStartedActivity();
  }

  /**
   * The view that a screen without a layout set as its content.
   */
  public static View content(Activity activity) {
    return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }

  /**
   * Drags a finger over the pad in gesture_container through its points, numbered 1 to 9 row by
   * row, in the order of code.
   */
  public static void draw(Activity activity, String code) {
    View pad = ((ViewGroup) activity.findViewById(R.id.gesture_container)).getChildAt(0);
    float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
    for (int i = 0; i <= code.length(); i++) {
      int point = code.charAt(Math.min(i, code.length() - 1)) - '1';
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == code.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (point % 3 + 0.5f) * cell, (point / 3 + 0.5f) * cell, 0));
    }
    idle();
  }
}
