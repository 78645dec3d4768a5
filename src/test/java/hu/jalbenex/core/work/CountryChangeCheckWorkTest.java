package hu.jalbenex.core.work;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CountryChangeCheckWorkTest {

  @Test
  public void countryChangeCheckCancelsAllWorkOfTheApp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // WorkManager takes its configuration (the Hilt worker factory) from the application.
    // Android names the default process after the package when the manifest names none;
    // Robolectric leaves it null, and WorkManager then runs nothing in this process.
    app.getApplicationInfo().processName = app.getPackageName();
    WorkManager workManager = WorkManager.getInstance(app);
    OneTimeWorkRequest later = new OneTimeWorkRequest.Builder(CountryChangeCheckWork.class)
        .setInitialDelay(1, TimeUnit.DAYS).build();
    workManager.enqueue(later);
    OneTimeWorkRequest now = new OneTimeWorkRequest.Builder(CountryChangeCheckWork.class).build();
    workManager.enqueue(now);

    // The worker's cancelAllWork takes in its own run too, so the run ends cancelled, not failed
    // (a worker the factory can't make fails).
    assertEquals(WorkInfo.State.CANCELLED, awaitFinished(workManager, now.getId()));
    assertEquals(WorkInfo.State.CANCELLED, awaitFinished(workManager, later.getId()));
  }

  private static WorkInfo.State awaitFinished(WorkManager workManager, UUID id) throws Exception {
    long end = System.currentTimeMillis() + 20_000;
    WorkInfo.State state;
    do {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      state = workManager.getWorkInfoById(id).get().getState();
      if (state.isFinished()) {
        return state;
      }
      Thread.sleep(50);
    } while (System.currentTimeMillis() < end);
    return state;
  }
}
