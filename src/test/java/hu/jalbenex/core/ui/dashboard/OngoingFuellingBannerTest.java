/*
 * Robolectric tests for the home screen's banner for a fuelling that is still open. Each test
 * starts a local backend, grants the camera permission, and reaches home through
 * leaveFuellingRunning. That helper opens a pump link, confirms the pump, starts the fuelling, and
 * switches to the dashboard tab while the fuelling info is showing. The tests then tap the banner
 * once or twice, or fire its action while another tab is selected. Each time they check that the
 * ongoing-transaction dialog opens over home and names pump 1. The backend is stopped after every
 * test.
 */
package hu.jalbenex.core.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import app.dashboard.actions.DashboardBannerAction;

import backend.Backend;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cz.ixnorel.move.AppScreens;
import hu.jalbenex.core.R;
import hu.jalbenex.core.ui.pap.PapScreens;
import hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoFragment;
import hu.jalbenex.core.ui.pap.ongoing.OngoingTransactionDialogFragment;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Home and a fuelling still open: the ongoing banner, and its tap to the ongoing-transaction dialog. */
@RunWith(RobolectricTestRunner.class)
public class OngoingFuellingBannerTest {

  /**
   * A fresh backend for each test, started in setUp and stopped in tearDown so no server outlives
   * its test.
   */
  private Backend backend;

  @Before
  public void setUp() throws Exception {
    backend = AppScreens.startBackend();
    // Granted on the application before any screen starts, so no permission request stands in the
    // way of the pump flow.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  /** Anna starts a fuelling paid afterwards on pump 1 and goes home by its tab while the pump runs. */
  private PapScreens leaveFuellingRunning() throws Exception {
    PapScreens screens = PapScreens.onPumpLink(backend, "anna.novak@example.com", "c-1001", "move://pump/v1/st-201/1/hu");
    // The banner check must come here, before the pump is confirmed, because after that a fuelling
    // is open.
    PapScreens.waitFor(() -> screens.current() instanceof ConfirmPumpDialogFragment);
    // No fuelling of Anna's is open yet: home shows no banner.
    assertEquals(View.GONE, screens.main.findViewById(R.id.ongoing_banner).getVisibility());
    // Each click acts on the screen the one before it opened, so the order of these three clicks
    // is fixed.
    screens.click(R.id.confirmButton);
    screens.click(R.id.secondRadio);
    screens.click(R.id.button);
    PapScreens.waitFor(() -> screens.current() instanceof FuelingInfoFragment);
    // Home is reached through the bottom navigation, as a user would, while the fuelling info is
    // still the current screen.
    screens.main.findViewById(R.id.dashboard).performClick();
    // Waits for both conditions, so a banner that turns visible after home has appeared is still
    // caught.
    PapScreens.waitFor(() -> screens.current() instanceof DashboardFragment
        && screens.find(R.id.ongoing_banner).getVisibility() == View.VISIBLE);
    return screens;
  }

  @Test
  public void fuellingLeftForHomeIsOpenedFromTheBanner() throws Exception {
    PapScreens screens = leaveFuellingRunning();
    screens.click(R.id.ongoing_banner);
    PapScreens.waitFor(() -> screens.current() instanceof OngoingTransactionDialogFragment);
    // The screen texts serve as the failure message, so a failing run shows what was on screen.
    assertTrue(screens.texts(), screens.current() instanceof OngoingTransactionDialogFragment);
    assertTrue(screens.texts(), screens.texts().contains("Pump 1"));
  }

  @Test
  public void bannerTappedTwiceOpensTheDialogOnce() throws Exception {
    PapScreens screens = leaveFuellingRunning();
    // A second tap before the pump's lookup has answered: both answers come while the dialog of the first is open.
    View banner = screens.find(R.id.ongoing_banner);
    // Two clicks back to back with no idling in between, so the first lookup has not answered when
    // the second tap comes.
    banner.performClick();
    banner.performClick();
    PapScreens.waitFor(() -> screens.current() instanceof OngoingTransactionDialogFragment);
    // 100 rounds of 10 ms give about a second of real time, with the main looper drained each
    // round. Any second dialog would then be visible to the checks below.
    for (int i = 0; i < 100; i++) { // the second answer
      Thread.sleep(10);
      AppScreens.idle();
    }
    assertTrue(screens.texts(), screens.current() instanceof OngoingTransactionDialogFragment);
    // The dialog must be the current destination and sit directly on the dashboard. A second
    // dialog stacked on top, or one that replaced it, fails one of these two checks.
    assertEquals(R.id.ongoingTransactionDialogFragment, screens.navController.getCurrentDestination().getId());
    assertEquals(R.id.dashboardFragment, screens.navController.getPreviousBackStackEntry().getDestination().getId());
  }

  @Test
  public void bannerTappedWhileHomeIsNotShownOpensHomeOnTheDialog() throws Exception {
    PapScreens screens = leaveFuellingRunning();
    // The cast holds because leaveFuellingRunning returned only once a DashboardFragment was
    // current.
    DashboardFragment home = (DashboardFragment) screens.current();
    screens.main.findViewById(R.id.rewards).performClick();
    AppScreens.idle();

    // The banner's action is fired on the home fragment kept from before, while the rewards tab is
    // selected.
    new DashboardBannerAction(home, 0).invoke();
    // The screens are looked up again from the activity on each check, because the tab switch
    // changed what is shown.
    PapScreens.waitFor(() -> PapScreens.of(screens.main).current() instanceof OngoingTransactionDialogFragment);
    // The action must also select the dashboard item in the bottom navigation again.
    assertEquals(R.id.dashboard, ((BottomNavigationView) screens.main.findViewById(R.id.bottom_nav)).getSelectedItemId());
    assertTrue(PapScreens.of(screens.main).texts(), PapScreens.of(screens.main).texts().contains("Pump 1"));
  }
}
