/*
 * Checks that a view intent with the app's link scheme resolves to the splash and leads to the
 * rewards tab. A backend starts before each test and stops after it, and a customer is signed in
 * against it. The test asks the package manager which activity handles the browsable intent,
 * starts that activity with the same intent, then starts whatever the splash launched and inspects
 * the result.
 */
package hu.jalbenex.core.controller.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.Backend;
import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.splash.SplashActivity;
import hu.jalbenex.core.ui.rewards.RewardsFragment;

/** A link of the app's scheme opened from outside: Android picks the splash, which opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

  private Backend backend;

  @Before
  public void startBackend() throws Exception {
    backend = AppScreens.startBackend();
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  public void rewardsLinkOpensTheRewardsTab() {
    AppScreens.signIn(backend, "anna.novak@example.com");
    Application app = RuntimeEnvironment.getApplication();
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("move://rewards"))
        .addCategory(Intent.CATEGORY_BROWSABLE);
    // Resolution goes by the manifest's intent filters, so a changed scheme or filter fails here
    // first.
    ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
    assertEquals(SplashActivity.class.getName(), target.activityInfo.name);

    // setClassName pins the resolved splash while keeping the link's action, data and category on
    // the intent.
    Activity splash = AppScreens.start(link.setClassName(app, target.activityInfo.name));
    Activity main = AppScreens.start(Shadows.shadowOf(splash).getNextStartedActivity());

    assertEquals(R.id.rewards, ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).getSelectedItemId());
    String screen = AppScreens.describe(main);
    assertTrue(screen, screen.contains(RewardsFragment.class.getName()));
  }
}
