/*
 * Checks that a completed day of activity reaches the gateway through the daily telemetry worker.
 * The test starts the SDK against DrivingGatewayStandIn and waits for WorkManager to hold a job
 * tagged with the worker's class name. It then copies the newest telemetry_entries row into the
 * database with a date one day back. Finally it runs the worker directly through the app's
 * WorkerFactory instead of waiting for it to fall due.
 */
package com.brilabex.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import drivinggateway.DrivingGatewayStandIn;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrivingTelemetryUploadTest {
  private static final String WORKER = "com.brilabex.driving.core.telemetry.UploadTelemetryWorker";
  /**
   * JUnit builds a new instance for each test, so each test gets its own gateway, stopped in
   * tearDown.
   */
  private final DrivingGatewayStandIn gateway = new DrivingGatewayStandIn().start();

  @After
  public void tearDown() {
    gateway.stop();
    // Removes the salt set at the start of the test so later tests in the same JVM do not see it.
    System.clearProperty("brilabex.driving.tripHashSalt");
  }

  private static long count(SQLiteDatabase db) {
    // Counts every row of the SDK's telemetry table.
    return android.database.DatabaseUtils.queryNumEntries(db, "telemetry_entries");
  }

  @Test
  public void yesterdaysActivityIsUploadedByTheDailyWorker() throws Exception {
    System.setProperty("brilabex.driving.tripHashSalt", "deployment-salt");
    DrivingHost host = new DrivingHost();
    host.startPastLicenceCheck(
        new Configuration.Builder().drivingServerUrl(gateway.getGatewayUrl())
            .sendOnMobileData(true).sendInRoaming(true).build(),
        new BrilabexAuthConfig.Default(gateway.getAuthUrl()));
    WorkManager workManager = WorkManager.getInstance(host.context);
    host.runUntil(() -> {
      try {
        // BooleanSupplier cannot throw checked exceptions, so a failed query is rethrown as
        // AssertionError.
        return !workManager.getWorkInfosByTag(WORKER).get().isEmpty();
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    List<WorkInfo> scheduled = workManager.getWorkInfosByTag(WORKER).get();
    assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

    // Today's activity is recorded at start; the same activity, a day earlier, is a completed day.
    host.runUntil(() -> host.context.getDatabasePath("telemetry_db").exists());
    SQLiteDatabase db = SQLiteDatabase.openDatabase(
        host.context.getDatabasePath("telemetry_db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    // Waits for the row written at start, which the insert below copies.
    host.runUntil(() -> count(db) > 0);
    // Copies user, device and version fields from the newest row. It sets the date to now minus 24
    // hours in milliseconds and marks a trip and foreground activity.
    db.execSQL("INSERT INTO telemetry_entries (user_id, date, has_trip_recorded, has_foreground_activity,"
        + " has_background_activity, lib_version, app_version, device_model, os_platform, os_version)"
        + " SELECT user_id, ?, 1, 1, 0, lib_version, app_version, device_model, os_platform, os_version"
        + " FROM telemetry_entries ORDER BY id DESC LIMIT 1",
        new Object[] {System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)});

    // When the daily upload is due, WorkManager runs the worker.
    WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
        Collections.singletonList(WORKER), new WorkerParameters.RuntimeExtras(), 0, 0,
        Executors.newSingleThreadExecutor(), Dispatchers.getIO(), null, null, null, null);
    WorkerFactory factory = ((androidx.work.Configuration.Provider) host.context).getWorkManagerConfiguration()
        .getWorkerFactory();
    // Falls back to the default factory if the app's factory does not create this worker class.
    ListenableWorker worker = factory.createWorkerWithDefaultFallback(host.context, WORKER, parameters);
    ListenableWorker.Result result = worker.startWork().get(20, TimeUnit.SECONDS);

    assertEquals(ListenableWorker.Result.success(), result);
    // Exactly one telemetry payload must arrive, carrying the user id given at start.
    assertEquals(1, gateway.getTelemetry().size());
    assertEquals("user-1", gateway.getTelemetry().get(0).getUserId());
    assertFalse(gateway.getTelemetry().get(0).getJson().isEmpty());
    db.close();
  }
}
