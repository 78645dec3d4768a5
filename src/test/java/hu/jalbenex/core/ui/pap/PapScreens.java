package hu.jalbenex.core.ui.pap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import backend.Backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.controller.splash.SplashActivity;
import hu.jalbenex.core.ui.profile.cynonor.billing.BillingAddressFragment;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The pay-at-the-pump screens on a signed-in main screen (Anna, customer c-1001), reached from the
 * dashboard tab's actions as its tiles take them.
 */
public final class PapScreens {

  public final Activity main;
  public final NavController navController;

  private PapScreens(Activity main, NavController navController) {
    this.main = main;
    this.navController = navController;
  }

  private static NavHostFragment hostOf(Activity main) {
    for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof NavHostFragment && fragment.isVisible()) {
        return (NavHostFragment) fragment;
      }
    }
    throw new AssertionError(AppScreens.describe(main));
  }

  public static PapScreens onDashboard(Backend backend) {
    return onDashboard(backend, "anna.novak@example.com", "c-1001");
  }

  /** The main screen signed in as another customer of the seed. */
  public static PapScreens onDashboard(Backend backend, String email, String customerId) {
    AppScreens.signIn(backend, email);
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit()
        .putString("KEY_CUSTOMER", "{\"customerID\":\"" + customerId + "\"}")
        .commit();
    Activity main = AppScreens.launch();
    return new PapScreens(main, hostOf(main).getNavController());
  }

  /** The app opened on a pump's QR link (as the phone's camera opens it), signed in as this customer of the seed. */
  public static PapScreens onPumpLink(Backend backend, String email, String customerId, String link) {
    AppScreens.signIn(backend, email);
    RuntimeEnvironment.getApplication().getSharedPreferences("persistent-data", Context.MODE_PRIVATE).edit()
        .putString("KEY_CUSTOMER", "{\"customerID\":\"" + customerId + "\"}")
        .commit();
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
        .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
    Activity current = AppScreens.start(intent);
    for (Intent next; (next = Shadows.shadowOf(current).getNextStartedActivity()) != null; ) {
      current = AppScreens.start(next);
    }
    return of(current);
  }

  /** The dashboard tab of a main screen already started. */
  public static PapScreens of(Activity main) {
    return new PapScreens(main, hostOf(main).getNavController());
  }

  /** Takes one of the dashboard's actions, as its tile does. */
  public void navigate(int action, Bundle arguments) {
    navController.navigate(action, arguments);
    AppScreens.idle();
  }

  /** The fragment shown for the current destination (a screen or a dialog). */
  public Fragment current() {
    java.util.List<Fragment> fragments = hostOf(main).getChildFragmentManager().getFragments();
    return fragments.get(fragments.size() - 1);
  }

  /** Whether the billing address form on screen has its country list (whose arrival fills the form afresh). */
  public static boolean countriesLoaded(Activity main) {
    for (Fragment host : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      for (Fragment form : host.getChildFragmentManager().getFragments()) {
        if (form instanceof BillingAddressFragment && form.isResumed()) {
          return !((BillingAddressFragment<?>) form).getVm().getCountries().isEmpty();
        }
      }
    }
    return false;
  }

  /** The visible texts of the current fragment's views, one a line. */
  public String texts() {
    StringBuilder out = new StringBuilder();
    View view = current().getView();
    if (view != null) {
      texts(view, out);
    }
    return out.toString();
  }

  private static void texts(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  public View find(int id) {
    return current().requireView().findViewById(id);
  }

  public void click(int id) {
    find(id).performClick();
    AppScreens.idle();
  }

  /** A picture of a QR code holding this text, to put in front of the camera. */
  public static Bitmap qrCode(String text) throws WriterException {
    BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
    Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    for (int x = 0; x < matrix.getWidth(); x++) {
      for (int y = 0; y < matrix.getHeight(); y++) {
        bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
      }
    }
    return bitmap;
  }

  public interface Condition {
    boolean met();
  }

  /** Lets the app run (its clock too, 100 ms a step for its first 30 s, and the backend's answers) until the condition holds. */
  public static void waitFor(Condition condition) throws InterruptedException {
    for (int i = 0; i < 2000 && !condition.met(); i++) {
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < 300 ? 100 : 0));
      Thread.sleep(10);
    }
    AppScreens.idle();
  }
}
