package cz.ixnorel.move;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.di.factory.MaintenanceRepository;

import backend.Backend;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import hu.jalbenex.core.ui.HomeTab;
import hu.jalbenex.core.ui.maintenance.MaintenanceFragment;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An ongoing maintenance announced by Remote Config sends the home screen to the maintenance screen. */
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
    Application app = RuntimeEnvironment.getApplication();
    // Firebase keeps its apps (and Remote Config its settings store) across the tests of one JVM: a fresh app makes
    // Remote Config read this test's settings.
    FirebaseOptions options = FirebaseApp.getInstance().getOptions();
    FirebaseApp.clearInstancesForTest();
    FirebaseApp.initializeApp(app, options);
    MaintenanceRepository repository = ((DaggerCzApplication_HiltComponents_SingletonC.SingletonCImpl)
        ((GeneratedComponentManagerHolder) app).generatedComponent()).maintenanceRepository();
    // Remote Config's server can't be reached here: a fetch was just made (the app's fetch answers from the cache),
    // and the values it brought are set on the instance (after the app's own defaults).
    app.getSharedPreferences("frc_" + FirebaseApp.getInstance().getOptions().getApplicationId()
        + "_firebase_settings", Context.MODE_PRIVATE)
        .edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit();
    Task<Void> set = repository.getAppSession().setDefaultsAsync(
        Collections.<String, Object>singletonMap("ongoing_fueling_maintenance", true));
    for (int i = 0; i < 400 && !set.isComplete(); i++) {
      AppScreens.idle();
      Thread.sleep(50);
    }

    HomeTab home = HomeTab.onSignedInMain(backend);

    String screen = home.awaitScreen("Paying at the pump is under maintenance. Please pay at the cash desk.");
    assertTrue(screen, screen.contains(MaintenanceFragment.class.getName()));
  }
}
