/*
 * Records a manual trip with local trips enabled, then reads it back through the local trips
 * manager: the header list, the trip's details and, after deletion, an empty list. Each manager
 * call answers through a callback, so the test stores the answer in an AtomicReference and polls
 * it with runUntil, which runs the main looper between checks.
 */
package com.brilabex.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brilabex.driving.data.TripReport;
import com.brilabex.driving.trips.LocalTripsPolicy;
import com.brilabex.driving.trips.TripDetails;
import com.brilabex.driving.trips.TripEndReason;
import com.brilabex.driving.trips.TripHeader;
import com.brilabex.driving.trips.TripStartReason;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrivingLocalTripsTest {

  @Test
  public void aRecordedTripIsStoredAndReadBack() throws Exception {
    DrivingHost host = new DrivingHost();
    Driving driving = host.startPastLicenceCheck(
        new Configuration.Builder().dontUploadTrips(true).localTripsPolicy(LocalTripsPolicy.Enabled.INSTANCE)
            .tripValidityCriteria(new TripValidityCriteria(0, 100)).build(),
        new BrilabexAuthConfig.Default("http://127.0.0.1:9/auth/"));
    List<TripReport> finished = new ArrayList<>();
    driving.addEventListener(new Driving.EventListener() {
      @Override public void onTripFinalData(TripReport trip) { finished.add(trip); }
    });
    driving.startTripWithManualEnd();
    host.runUntil(driving::isTripRunning);
    long now = System.currentTimeMillis();
    for (int i = 0; i < 5; i++) {
      // Five fixes 0.001° of latitude apart (about 111 m each) give four gaps, roughly 445 m,
      // which clears the 400 m wait and check below.
      host.deliverLocation(50.0 + i * 0.001, 14.0, 15f, now + i * 1000);
    }
    host.runUntil(() -> driving.getTripDrivenDistance() > 400);
    driving.endTrip();
    host.runUntil(() -> !finished.isEmpty());

    // The AtomicReference carries the callback's answer to the polling loop; null means no answer
    // yet.
    AtomicReference<List<TripHeader>> headers = new AtomicReference<>();
    driving.getLocalTripsManager().getTripHeaders(headers::set);
    host.runUntil(() -> headers.get() != null);
    assertEquals(1, headers.get().size());
    TripHeader header = headers.get().get(0);
    assertEquals(TripStartReason.Manual, header.getStartReason());
    assertEquals(TripEndReason.Manual, header.getEndReason());
    assertTrue(header.getDrivenDistanceMeters() > 400);

    AtomicReference<TripDetails> details = new AtomicReference<>();
    driving.getLocalTripsManager().getTripDetails(header.getTripRecord(), details::set);
    host.runUntil(() -> details.get() != null);
    // One trajectory point is expected for each of the five delivered fixes.
    assertEquals(5, details.get().getSegments().get(0).getTrajectory().length);

    // The deletion is not awaited; the read issued after it is expected to see the trip gone.
    driving.getLocalTripsManager().deleteTrip(header.getTripRecord());
    AtomicReference<List<TripHeader>> after = new AtomicReference<>();
    driving.getLocalTripsManager().getTripHeaders(after::set);
    host.runUntil(() -> after.get() != null);
    assertNotNull(after.get());
    assertTrue(after.get().isEmpty());
  }
}
