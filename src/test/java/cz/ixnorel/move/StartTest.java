package cz.ixnorel.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import hu.jalbenex.core.controller.onboarding.OnboardingActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void firstRunOpensTheOnboardingIntro() {
    Activity activity = AppScreens.launch();

    assertEquals(OnboardingActivity.class, activity.getClass());
    assertTrue(((GeneratedComponentManagerHolder) activity).generatedComponent()
        instanceof CzApplication_HiltComponents.ActivityC);
    String screen = AppScreens.describe(activity);
    assertTrue(screen, screen.contains("fragment hu.jalbenex.core.ui.onboarding.OnboardingFragment"));
    assertTrue(screen, screen.contains("Collect points"));
  }
}
