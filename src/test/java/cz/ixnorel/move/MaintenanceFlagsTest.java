package cz.ixnorel.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.di.factory.MaintenanceRepository;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remote Config's maintenance flags reach the maintenance result and the live data screens read. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceFlagsTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private MaintenanceRepository repository;

  @Test
  public void maintenanceFlagsReachTheIndicators() throws Exception {
    repository = freshRepository(app);
    // The values the fetch brought are set on the instance.
    MaintenanceRepository.DialogResult upcoming = fetch(flags(false, true, true));
    assertFalse(upcoming.isActive());
    assertEquals(Boolean.TRUE, repository.getUpcomingLiveData().getValue());
    assertEquals(Boolean.TRUE, repository.getPaymentLiveData().getValue());

    MaintenanceRepository.DialogResult ongoing = fetch(flags(true, true, true));
    assertTrue(ongoing.isActive());
    assertEquals(Boolean.FALSE, repository.getUpcomingLiveData().getValue());
    assertEquals(Boolean.FALSE, repository.getPaymentLiveData().getValue());
  }

  /**
   * The maintenance repository of a fresh Remote Config, with a fetch just made: Remote Config's server can't be
   * reached here, and the app's fetch answers from its cache for the app's 15-minute interval. Firebase keeps its apps
   * (and Remote Config its config stores) across the tests of one JVM: a fresh app makes Remote Config read this test's
   * settings, its stores are emptied, and the app's own defaults (written on another thread when Remote Config is
   * provided) are waited for, so that values a test sets come after them.
   */
  static MaintenanceRepository freshRepository(Application app) throws InterruptedException {
    FirebaseOptions options = FirebaseApp.getInstance().getOptions();
    FirebaseApp.clearInstancesForTest();
    FirebaseApp.initializeApp(app, options);
    await(FirebaseRemoteConfig.getInstance().reset());
    MaintenanceRepository repository = ((DaggerCzApplication_HiltComponents_SingletonC.SingletonCImpl)
        ((GeneratedComponentManagerHolder) app).generatedComponent()).maintenanceRepository();
    for (int i = 0; i < 400 && repository.getAppSession().getValue("ongoing_maintenance").getSource()
        != FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT; i++) {
      AppScreens.idle();
      Thread.sleep(50);
    }
    app.getSharedPreferences("frc_" + FirebaseApp.getInstance().getOptions().getApplicationId()
        + "_firebase_settings", Context.MODE_PRIVATE)
        .edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit();
    return repository;
  }

  static void await(Task<?> task) throws InterruptedException {
    for (int i = 0; i < 400 && !task.isComplete(); i++) {
      AppScreens.idle();
      Thread.sleep(50);
    }
  }

  private static Map<String, Object> flags(boolean ongoing, boolean upcoming, boolean upcomingPayment) {
    Map<String, Object> flags = new HashMap<>();
    flags.put("ongoing_maintenance", ongoing);
    flags.put("upcoming_maintenance", upcoming);
    flags.put("upcoming_payment_maintenance", upcomingPayment);
    return flags;
  }

  private MaintenanceRepository.DialogResult fetch(Map<String, Object> values) throws InterruptedException {
    FirebaseRemoteConfig remoteConfig = repository.getAppSession();
    await(remoteConfig.setDefaultsAsync(values));
    AtomicReference<MaintenanceRepository.DialogResult> result = new AtomicReference<>();
    repository.requestMaintenance(r -> {
      result.set(r);
      return kotlin.Unit.INSTANCE;
    });
    for (int i = 0; i < 400 && result.get() == null; i++) {
      AppScreens.idle();
      Thread.sleep(50);
    }
    AppScreens.idle();
    return result.get();
  }
}
