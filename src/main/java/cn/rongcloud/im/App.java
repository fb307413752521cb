/*
 * Application subclass that publishes itself through a static getter once created, shares one
 * DisplayImageOptions instance, and keeps a list of live activities fed by lifecycle callbacks, so
 * exit() can finish every activity in that list at once.
 */
package cn.rongcloud.im;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import io.rong.imageloader.core.DisplayImageOptions;

public class App extends Application {

  private static App instance;
  private static final DisplayImageOptions options = new DisplayImageOptions();
  /**
   * Holds each activity from its onActivityCreated callback until its onActivityDestroyed
   * callback, in creation order.
   */
  private final List<Activity> activities = new ArrayList<>();

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
      }

      @Override
      public void onActivityStarted(Activity activity) {}

      @Override
      public void onActivityResumed(Activity activity) {}

      @Override
      public void onActivityPaused(Activity activity) {}

      @Override
      public void onActivityStopped(Activity activity) {}

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    });
  }

  public static App getInstance() {
    return instance;
  }

  public static DisplayImageOptions getOptions() {
    return options;
  }

  public void exit() {
    // Loops over a copy so the live list can change during the loop without breaking the
    // iteration.
    for (Activity activity : new ArrayList<>(activities)) {
      activity.finish();
    }
  }
}
