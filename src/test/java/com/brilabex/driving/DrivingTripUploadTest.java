/*
 * Checks that a trip ended on DrivingHost is uploaded to DrivingGatewayStandIn, both normally and
 * when an upload run happens while the trip is still being saved. The second test swaps in a
 * Properties object whose getProperty, when read for the salt from inside TripReporter, asks for
 * an upload and blocks until queued UploadTripWorker runs finish. tearDown restores the original
 * properties and clears the salt.
 */
package com.brilabex.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import drivinggateway.DrivingGatewayStandIn;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrivingTripUploadTest {
  private final DrivingGatewayStandIn gateway = new DrivingGatewayStandIn().start();
  /**
   * Taken at construction, before either test replaces the system properties, so tearDown can
   * restore them.
   */
  private final Properties systemProperties = System.getProperties();

  @After
  public void tearDown() {
    gateway.stop();
    System.setProperties(systemProperties);
    // The salt was set on the original object before any swap, so restoring alone would leave it
    // set.
    System.clearProperty("brilabex.driving.tripHashSalt");
  }

  @Test
  public void anEndedTripIsUploadedToTheGateway() throws Exception {
    DrivingHost host = new DrivingHost();
    Driving driving = startOnline(host);
    List<UploadTripResult> results = uploads(driving);

    driveATrip(host, driving);
    host.runUntil(() -> !results.isEmpty());

    assertTrue(String.valueOf(results.get(0)), results.get(0) instanceof UploadTripResult.TripUploaded);
    assertEquals(1, gateway.getTrips().size());
    assertEquals("user-1", gateway.getTrips().get(0).getUserId());
    // The uploaded body must carry the trip's start time field.
    assertTrue(gateway.getTrips().get(0).getJson(), gateway.getTrips().get(0).getJson().contains("\"startTime\""));
  }

  @Test
  public void anUploadRunWhileATripIsSavedLeavesTheTripToBeUploaded() throws Exception {
    DrivingHost host = new DrivingHost();
    Driving driving = startOnline(host);
    List<UploadTripResult> results = uploads(driving);
    // The save reads the salt between writing the trip's zip and its info file: an upload the app asks
    // for runs to its end right then.
    AtomicBoolean uploadRanDuringSave = new AtomicBoolean();
    Properties properties = new Properties() {
      @Override public String getProperty(String key) {
        // Keeps firing until an upload run has been seen to finish: if awaitUploads times out or
        // fails, the next salt read inside TripReporter tries again.
        if (key.equals("brilabex.driving.tripHashSalt") && savingATrip() && !uploadRanDuringSave.get()) {
          driving.uploadTrips();
          uploadRanDuringSave.set(awaitUploads(host));
        }
        return super.getProperty(key);
      }
    };
    // Copies the current entries, salt included, so the swap adds only the hook.
    properties.putAll(System.getProperties());
    System.setProperties(properties);

    driveATrip(host, driving);
    host.runUntil(() -> !results.isEmpty());

    // The hook must have fired and its upload run finished, yet the saved trip must still go out,
    // exactly once.
    assertTrue(uploadRanDuringSave.get());
    assertTrue(String.valueOf(results.get(0)), results.get(0) instanceof UploadTripResult.TripUploaded);
    assertEquals(1, gateway.getTrips().size());
  }

  private Driving startOnline(DrivingHost host) throws Exception {
    // The deployment's trip-hash salt (the native library's stand-in makes none up).
    System.setProperty("brilabex.driving.tripHashSalt", "deployment-salt");
    return host.startPastLicenceCheck(
        new Configuration.Builder().drivingServerUrl(gateway.getGatewayUrl())
            .sendOnMobileData(true).sendInRoaming(true)
            .tripValidityCriteria(new TripValidityCriteria(0, 100)).build(),
        new BrilabexAuthConfig.Default(gateway.getAuthUrl()));
  }

  /**
   * The listener adds to a plain list that the test polls through runUntil.
   */
  private static List<UploadTripResult> uploads(Driving driving) {
    List<UploadTripResult> results = new ArrayList<>();
    driving.addEventListener(new Driving.EventListener() {
      @Override public void onTripUploaded(UploadTripResult result) { results.add(result); }
    });
    return results;
  }

  private static void driveATrip(DrivingHost host, Driving driving) throws InterruptedException {
    driving.startTripWithManualEnd();
    host.runUntil(driving::isTripRunning);
    long now = System.currentTimeMillis();
    // Four fixes about 111 m apart give roughly 333 m, past the 300 m wait.
    for (int i = 0; i < 4; i++) {
      host.deliverLocation(50.0 + i * 0.001, 14.0, 15f, now + i * 1000);
    }
    host.runUntil(() -> driving.getTripDrivenDistance() > 300);
    // Returns without waiting for the trip to be saved or uploaded.
    driving.endTrip();
  }

  private static boolean savingATrip() {
    // Any frame of TripReporter or of a class whose name shares that prefix counts as saving.
    for (StackTraceElement element : new Throwable().getStackTrace()) {
      if (element.getClassName().startsWith("com.brilabex.driving.core.report.TripReporter")) return true;
    }
    return false;
  }

  /** Waits until every upload run queued so far has ended. */
  private static boolean awaitUploads(DrivingHost host) {
    try {
      long deadline = System.currentTimeMillis() + 20_000;
      while (System.currentTimeMillis() < deadline) {
        List<WorkInfo> runs = WorkManager.getInstance(host.context).getWorkInfosForUniqueWork("UploadTripWorker").get();
        // allMatch is true on an empty list, so with no run queued this returns at once.
        if (runs.stream().allMatch(run -> run.getState().isFinished())) return true;
        Thread.sleep(20);
      }
      return false;
    } catch (Exception e) {
      return false;
    }
  }
}
