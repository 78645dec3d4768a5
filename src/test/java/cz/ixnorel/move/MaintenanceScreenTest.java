package cz.ixnorel.move;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.di.factory.MaintenanceRepository;

import backend.Backend;

import hu.jalbenex.core.ui.HomeTab;
import hu.jalbenex.core.ui.maintenance.MaintenanceFragment;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remote Config's maintenance flags on the home screen: an ongoing maintenance sends it to the maintenance screen, an upcoming one is announced. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceScreenTest {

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
  public void ongoingFuelingMaintenanceOpensTheMaintenanceScreen() throws Exception {
    HomeTab home = homeWithFlag("ongoing_fueling_maintenance");

    String screen = home.awaitScreen("Paying at the pump is under maintenance. Please pay at the cash desk.");
    assertTrue(screen, screen.contains(MaintenanceFragment.class.getName()));
  }

  @Test
  public void anUpcomingMaintenanceIsAnnouncedOnHome() throws Exception {
    HomeTab home = homeWithFlag("upcoming_maintenance");

    String notice = "A maintenance is coming up: some services may be unavailable for a while.";
    String screen = home.awaitScreen(notice);
    assertTrue(screen, screen.contains(notice));
  }

  /** Opens the signed-in home with the Remote Config flag on. */
  private HomeTab homeWithFlag(String flag) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MaintenanceRepository repository = MaintenanceFlagsTest.freshRepository(app);
    // The values the fetch brought are set on the instance (after the app's own defaults).
    MaintenanceFlagsTest.await(repository.getAppSession().setDefaultsAsync(
        Collections.<String, Object>singletonMap(flag, true)));
    return HomeTab.onSignedInMain(backend);
  }
}
