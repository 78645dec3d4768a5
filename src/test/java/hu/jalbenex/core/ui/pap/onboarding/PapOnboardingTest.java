/*
 * Walks the pay-at-the-pump onboarding opened from the dashboard: it pages through the four pages
 * with the same button and checks the pager's position after each click. The last page's button
 * then starts the payment setup. setUp starts the backend and opens the signed-in dashboard that
 * each test starts from.
 */
package hu.jalbenex.core.ui.pap.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import backend.Backend;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowIntroFragment;
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Learning pay at the pump from the dashboard: its four pages, then the payment setup starts. */
@RunWith(RobolectricTestRunner.class)
public class PapOnboardingTest {

  private Backend backend;
  private PapScreens screens;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
    // Every test starts on the signed-in dashboard for the seeded customer c-1001.
    screens = PapScreens.onDashboard(backend);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void pagesLeadToThePaymentSetup() throws Exception {
    Bundle arguments = new Bundle();
    // The onboarding receives where it was started from; here it is the dashboard, which is passed
    // on when the setup starts.
    arguments.putSerializable("setupFlowStartingPoint", SetupFlowStartingPoint.DASHBOARD);
    // Opens the onboarding by the dashboard's navigation action, as its tile does.
    screens.navigate(R.integer.action_dashboard_to_pap_onboarding, arguments);
    assertTrue(screens.texts(), screens.current() instanceof PapOnboardingFragment);
    assertTrue(screens.texts(), screens.texts().contains("Pay at the pump, straight from the app"));

    // Kept across the clicks, so each assertion reads the same pager's current page.
    ViewPager2 pager = (ViewPager2) screens.find(R.id.viewPager);
    // Pages are numbered 0 to 3: three clicks move from page 0 to page 3, and the page index is
    // checked after each click.
    for (int page = 1; page < 4; page++) {
      screens.click(R.id.button);
      // The button advances exactly one page per click; at page 3 its label reads "Get started".
      assertEquals(page, pager.getCurrentItem());
    }
    assertTrue(screens.texts(), screens.texts().contains("Authorise with your PIN"));
    assertTrue(screens.texts(), screens.texts().contains("Get started"));

    // On the last page the same button leaves the pages and opens the payment setup's
    // introduction.
    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.current() instanceof SetupFlowIntroFragment);
    assertTrue(screens.texts(), screens.current() instanceof SetupFlowIntroFragment);
  }
}
