/*
 * Replays a drive written to disk through the simulation manager and checks that it yields a trip.
 * recordedTrip writes the recording as little-endian binary files named "drive.<ext>", one per
 * channel, which play reads; the test then runs the host until a final trip report has arrived and
 * the simulation reports that it has stopped.
 */
package com.brilabex.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilabex.driving.data.TripReport;
import com.brilabex.driving.trips.TripRecord;
import com.brilabex.driving.trips.TripStartReason;
import com.google.common.io.LittleEndianDataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrivingSimulationTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /** A recorded drive: 10 GPS fixes 100 m apart at 20 m/s, with accelerometer samples at 10 Hz. */
  private File recordedTrip() throws IOException {
    File dir = folder.newFolder("recorded");
    // Base timestamp: fixes follow one per whole step from it, and the meta file spans t0 to t0 +
    // 10, covering all ten.
    double t0 = 1_700_000_000.0;
    try (LittleEndianDataOutputStream meta = stream(dir, "meta")) {
      meta.writeInt(4);
      meta.writeDouble(t0);
      meta.writeDouble(t0 + 10);
    }
    try (LittleEndianDataOutputStream gps = stream(dir, "gps");
         LittleEndianDataOutputStream acc = stream(dir, "acc")) {
      for (int i = 0; i < 10; i++) {
        // Latitude steps 0.0009° (about 100 m), so nine gaps give roughly 900 m, enough for the
        // 700 m check in the test.
        double[] fix = {t0 + i, 50.0 + i * 0.0009, 14.0, 200, 5, 5, 20, 0};
        for (double value : fix) gps.writeDouble(value);
        for (int j = 0; j < 10; j++) {
          // Ten samples per fix, offset by 0.05 and then every 0.1 within each step.
          for (double value : new double[] {t0 + i + 0.05 + j * 0.1, 0, 0, 1}) acc.writeDouble(value);
        }
      }
    }
    // The other channel files exist but hold no data.
    for (String ext : new String[] {"gyro", "pedo", "ma", "alti", "mag", "azim", "events"}) {
      stream(dir, ext).close();
    }
    return dir;
  }

  private static LittleEndianDataOutputStream stream(File dir, String ext) throws IOException {
    return new LittleEndianDataOutputStream(new FileOutputStream(new File(dir, "drive." + ext)));
  }

  @Test
  public void replayingARecordedDriveMakesATrip() throws Exception {
    DrivingHost host = new DrivingHost();
    Driving driving = host.startPastLicenceCheck(
        new Configuration.Builder().dontUploadTrips(true)
            .tripValidityCriteria(new TripValidityCriteria(0, 500)).build(),
        new BrilabexAuthConfig.Default("http://127.0.0.1:9/auth/"));
    List<TripReport> trips = new ArrayList<>();
    driving.addEventListener(new Driving.EventListener() {
      @Override public void onTripFinalData(TripReport trip) { trips.add(trip); }
    });

    assertTrue(driving.getSimulationManager().play(new TripRecord(new Date(), "drive", recordedTrip()), 1f));
    // Boolean.FALSE.equals is false while the LiveData holds no value yet, so the wait needs an
    // explicit stop and not just an absent one.
    host.runUntil(() -> !trips.isEmpty()
        && Boolean.FALSE.equals(driving.getSimulationManager().isSimulationRunningLiveData().getValue()));

    assertEquals(TripStartReason.Manual, trips.get(0).getStartReason());
    assertTrue(String.valueOf(trips.get(0).getTraveledDistance()), trips.get(0).getTraveledDistance() > 700);
  }
}
