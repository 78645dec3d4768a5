/*
 * Runs one manual trip end to end on DrivingHost. The trip starts, gains distance from delivered
 * GPS fixes, ends with a final report, and returns to NotStarted.
 */
package com.brilabex.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import com.brilabex.driving.data.TripReport;
import com.brilabex.driving.data.TripState;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrivingTripTest {

  @Test
  public void manualTripStartsRecordsDistanceAndEnds() throws Exception {
    DrivingHost host = new DrivingHost();
    Driving driving = host.startPastLicenceCheck(
        new Configuration.Builder().dontUploadTrips(true)
            .tripValidityCriteria(new TripValidityCriteria(0, 100)).build(),
        new BrilabexAuthConfig.Default("http://127.0.0.1:9/auth/"));
    List<TripReport> finished = new ArrayList<>();
    driving.addEventListener(new Driving.EventListener() {
      @Override public void onTripFinalData(TripReport trip) { finished.add(trip); }
    });

    driving.startTripWithManualEnd();
    host.runUntil(() -> driving.getTripState() == TripState.Started);
    // Once the state reads Started, a start time must be available.
    assertNotNull(driving.getTripStartTime());

    long now = System.currentTimeMillis();
    for (int i = 0; i < 4; i++) {
      // Four fixes 0.001° of latitude and one second apart give three gaps of about 111 m, roughly
      // 333 m, above the 300 m waited for.
      host.deliverLocation(50.0 + i * 0.001, 14.0, 15f, now + i * 1000);
    }
    host.runUntil(() -> driving.getTripDrivenDistance() > 300);

    driving.endTrip();
    // endTrip is not waited on directly; arrival of the final report marks the end.
    host.runUntil(() -> !finished.isEmpty());
    assertEquals(TripState.NotStarted, driving.getTripState());
    assertTrue(finished.get(0).getTraveledDistance() > 300);
  }
}
