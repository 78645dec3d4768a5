/*
 * Launches the app cold and checks which activity the start lands on. On a first run it must be
 * the onboarding activity, built with its Hilt activity component and showing the onboarding
 * fragment. When the build tags contain test-keys, the rooted-device screen opens instead. After
 * the tags are reset and retry is pressed, the splash activity that retry starts forwards to
 * onboarding.
 */
package cz.ixnorel.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import hu.jalbenex.core.R;
import hu.jalbenex.core.controller.onboarding.OnboardingActivity;
import hu.jalbenex.core.controller.rootdetection.RootedActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void firstRunOpensTheOnboardingIntro() {
    Activity activity = AppScreens.launch();

    assertEquals(OnboardingActivity.class, activity.getClass());
    // Checks that the activity was injected through the app's generated Hilt component.
    assertTrue(((GeneratedComponentManagerHolder) activity).generatedComponent()
        instanceof CzApplication_HiltComponents.ActivityC);
    String screen = AppScreens.describe(activity);
    assertTrue(screen, screen.contains("fragment hu.jalbenex.core.ui.onboarding.OnboardingFragment"));
    assertTrue(screen, screen.contains("Collect points"));
  }

  @Test
  public void aRootedDeviceIsBlockedUntilItIsNoLongerRooted() {
    ShadowBuild.setTags("release-keys,test-keys");
    Activity activity = AppScreens.launch();

    assertEquals(RootedActivity.class, activity.getClass());
    assertTrue(AppScreens.describe(activity), AppScreens.describe(activity).contains("This device is rooted."));

    // Dropping the test-keys tag makes the next check find the device no longer rooted.
    ShadowBuild.setTags("release-keys");
    activity.findViewById(R.id.retryButton).performClick();
    Activity splash = AppScreens.start(Shadows.shadowOf(activity).getNextStartedActivity());
    assertEquals(OnboardingActivity.class.getName(),
        Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
  }
}
