package cz.ixnorel.move;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.net.URI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.Backend;
import hu.jalbenex.core.controller.splash.SplashActivity;

/** Runs the app as Android does: launches the launcher and follows each started activity. */
public final class AppScreens {

  private AppScreens() {
  }

  /** Starts the launcher (the device online) and follows the activities it starts; returns the one that stays. */
  public static Activity launch() {
    online();
    Activity current = Robolectric.buildActivity(SplashActivity.class,
        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    awaitSplash(current);
    Intent next;
    while ((next = Shadows.shadowOf(current).getNextStartedActivity()) != null) {
      current = start(next);
    }
    return current;
  }

  /** Starts the activity of {@code intent} (the device online), as Android does. */
  @SuppressWarnings("unchecked")
  public static Activity start(Intent intent) {
    online();
    try {
      Class<? extends Activity> type =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      awaitSplash(activity);
      return activity;
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Recreates the activity as a configuration change does; answers the new one. */
  public static Activity recreate(Activity activity) {
    return recreatedBy(activity, activity::recreate);
  }

  /** Runs {@code change}, which recreates the activity (a night-mode switch recreates the others too); answers the new one. */
  public static Activity recreatedBy(Activity activity, Runnable change) {
    Activity[] created = new Activity[1];
    android.app.Application.ActivityLifecycleCallbacks callbacks = new android.app.Application.ActivityLifecycleCallbacks() {
      @Override public void onActivityCreated(Activity made, android.os.Bundle state) {
        // Robolectric recreates an activity with its first intent; a night-mode switch also recreates the splash and the
        // activities that earlier tests in this JVM left open (AppCompat keeps them), in any order.
        if (made.getIntent() == activity.getIntent()) {
          created[0] = made;
        }
      }
      @Override public void onActivityStarted(Activity any) {
      }
      @Override public void onActivityResumed(Activity any) {
      }
      @Override public void onActivityPaused(Activity any) {
      }
      @Override public void onActivityStopped(Activity any) {
      }
      @Override public void onActivitySaveInstanceState(Activity any, android.os.Bundle state) {
      }
      @Override public void onActivityDestroyed(Activity any) {
      }
    };
    activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
    change.run();
    // Robolectric posts the recreation to the main looper.
    idle();
    activity.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
    return created[0];
  }

  /** Idles; the splash of a signed-in start first loads the customer: waits until it has moved on. */
  private static void awaitSplash(Activity activity) {
    idle();
    for (int i = 0; i < 500 && activity instanceof SplashActivity && !activity.isFinishing(); i++) {
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
      idle();
    }
  }

  /** Starts the stand-in backend (stubs/backend) on the port of the app's base_url string. */
  public static Backend startBackend() throws Exception {
    return startBackend(Backend.seed());
  }

  /** The stand-in backend, seeded with this data, on the app's port. */
  public static Backend startBackend(com.google.gson.JsonObject seed) throws Exception {
    URI baseUrl = URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    Backend backend = new Backend(seed);
    // Test runs of other worktrees on this machine may hold the port for a while: wait for it.
    for (int attempt = 0; ; attempt++) {
      try {
        backend.listen(baseUrl.getPort());
        return backend;
      } catch (java.net.BindException e) {
        if (attempt >= 600) {
          throw e;
        }
        Thread.sleep(200);
      }
    }
  }

  /**
   * Signs this customer in on the backend and keeps the tokens as the app does, so the next start
   * is a signed-in one.
   */
  public static void signIn(Backend backend, String email) {
    com.google.gson.JsonObject tokens = backend.signIn(email);
    RuntimeEnvironment.getApplication()
        .getSharedPreferences("persistent-data", android.content.Context.MODE_PRIVATE).edit()
        .putString("KEY_TOKEN_ID", tokens.get("accessToken").getAsString())
        .putString("KEY_REFRESH_TOKEN", tokens.get("refreshToken").getAsString())
        .commit();
  }

  /** Puts the device online: Robolectric's default network has no internet capability. */
  public static void online() {
    android.net.ConnectivityManager connectivity =
        RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
    android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
    Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
    Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
  }

  /** The device's network comes back or is lost, as Android tells the callbacks; waits until {@code main} has settled on it. */
  public static void connection(Activity main, boolean available) throws InterruptedException {
    android.net.ConnectivityManager connectivity =
        RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
    if (available) {
      online();
    }
    android.net.Network network = connectivity.getActiveNetwork();
    for (android.net.ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
      if (available) {
        callback.onCapabilitiesChanged(network, connectivity.getNetworkCapabilities(network));
      } else {
        callback.onLost(network);
      }
    }
    awaitConnection(main, available);
  }

  /** Waits until {@code main} has settled on the device being online or not (a change counts once it stays 300 ms). */
  public static void awaitConnection(Activity main, boolean available) throws InterruptedException {
    androidx.lifecycle.LiveData<Boolean> state = ((hu.jalbenex.core.controller.main.MainActivity) main).getInternetAvailableLiveData();
    for (int waited = 0; waited < 10000 && !Boolean.valueOf(available).equals(state.getValue()); waited += 50) {
      Thread.sleep(50);
      idle();
    }
    idle();
  }

  public static void idle() {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }

  /** The activity, its fragments on screen and the visible texts, one a line. */
  public static String describe(Activity activity) {
    idle();
    StringBuilder out = new StringBuilder("activity ").append(activity.getClass().getName()).append('\n');
    if (activity instanceof FragmentActivity) {
      fragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), out);
    }
    texts(activity.getWindow().getDecorView(), out);
    return out.toString();
  }

  private static void fragments(java.util.List<Fragment> list, StringBuilder out) {
    for (Fragment fragment : list) {
      if (fragment.isVisible()) {
        out.append("fragment ").append(fragment.getClass().getName()).append('\n');
        fragments(fragment.getChildFragmentManager().getFragments(), out);
      }
    }
  }

  private static void texts(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append("  ").append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
