package hu.jalbenex.core.ui.subscription;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cz.ixnorel.move.AppScreens;

/** The subscription screens on a signed-in main screen (Anna, who subscribed to the car wash). */
public final class SubscriptionScreens {

  public final Activity main;

  public SubscriptionScreens(Activity main) {
    this.main = main;
  }

  /** Signed in, on the main screen, with the bottom navigation's item of this id selected. */
  public static SubscriptionScreens onTab(Backend backend, int item) {
    AppScreens.signIn(backend, "anna.novak@example.com");
    Activity main = AppScreens.launch();
    ((BottomNavigationView) main.findViewById(hu.jalbenex.core.R.id.bottom_nav)).setSelectedItemId(item);
    AppScreens.idle();
    return new SubscriptionScreens(main);
  }

  /** Waits until a visible text contains this one, then taps the view that shows it. */
  public void tap(String text) throws InterruptedException {
    View view = await(text);
    while (!view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    view.performClick();
    AppScreens.idle();
  }

  /** Waits until a visible text contains this one, scrolling the lists down meanwhile; answers the view. */
  public View await(String text) throws InterruptedException {
    View found = null;
    for (int i = 0; i < 500 && (found = find(main.getWindow().getDecorView(), text)) == null; i++) {
      scroll(main.getWindow().getDecorView());
      AppScreens.idle();
      Thread.sleep(10);
    }
    assertNotNull(AppScreens.describe(main), found);
    return found;
  }

  private static void scroll(View view) {
    if (view instanceof RecyclerView && view.isShown()) {
      view.scrollBy(0, 100);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        scroll(((ViewGroup) view).getChildAt(i));
      }
    }
  }

  /** The screen on the shown tab's navigation. */
  public Fragment shown() {
    for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof NavHostFragment && fragment.isVisible()) {
        return fragment.getChildFragmentManager().getPrimaryNavigationFragment();
      }
    }
    return null;
  }

  private static View find(View view, String text) {
    if (!view.isShown()) {
      return null;
    }
    if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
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
}
