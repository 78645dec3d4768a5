package hu.jalbenex.core.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.ui.pap.pin.PinScreens;

/**
 * The home tab of a signed-in main screen (Anna), with the dashboard's navigation: the screens its
 * tiles open are opened with the dashboard's actions, as the tiles do.
 */
public final class HomeTab {

  public final Activity main;
  public final NavHostFragment host;
  public final NavController navController;

  private HomeTab(Activity main, NavHostFragment host) {
    this.main = main;
    this.host = host;
    this.navController = host.getNavController();
  }

  public static HomeTab onSignedInMain(Backend backend) {
    AppScreens.signIn(backend, "anna.novak@example.com");
    Activity main = AppScreens.launch();
    for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof NavHostFragment && fragment.isVisible()) {
        return new HomeTab(main, (NavHostFragment) fragment);
      }
    }
    throw new AssertionError(AppScreens.describe(main));
  }

  /** Takes one of the dashboard's actions (those of DashboardFragmentDirections) with these arguments. */
  public void open(int actionId, String argument, Object value) {
    android.os.Bundle arguments = new android.os.Bundle();
    if (value instanceof android.os.Parcelable) {
      arguments.putParcelable(argument, (android.os.Parcelable) value);
    } else {
      arguments.putSerializable(argument, (java.io.Serializable) value);
    }
    navController.navigate(actionId, arguments);
    AppScreens.idle();
  }

  /** The screen on top of the tab (a dialog's own window included) and its texts. */
  public String screen() throws InterruptedException {
    PinScreens.waitFor(() -> true);
    StringBuilder out = new StringBuilder(AppScreens.describe(main));
    Dialog dialog = dialog();
    if (dialog != null) {
      texts(dialog.getWindow().getDecorView(), out);
    }
    return out.toString();
  }

  /** Clicks the view showing this text, on the screen or in its dialog. */
  public void click(String text) throws InterruptedException {
    PinScreens.waitFor(() -> find(text) != null);
    View view = find(text);
    if (view == null) {
      throw new AssertionError("No \"" + text + "\" on\n" + screen());
    }
    view.performClick();
    AppScreens.idle();
  }

  public String awaitScreen(String text) throws InterruptedException {
    PinScreens.waitFor(() -> find(text) != null);
    return screen();
  }

  /** The view showing this text, on the screen or in its dialog; null while none. */
  public View find(String text) {
    Dialog dialog = dialog();
    View found = dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
    return found != null ? found : find(main.getWindow().getDecorView(), text);
  }

  private Dialog dialog() {
    for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
      if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
        return ((DialogFragment) fragment).getDialog();
      }
    }
    return null;
  }

  private static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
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
