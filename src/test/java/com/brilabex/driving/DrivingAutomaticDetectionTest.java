/*
 * Checks automatic trip detection end to end under Robolectric. A host starts the driving
 * component with uploads off, a 300 s trip end timeout and given validity criteria, then feeds it
 * locations. Moving fixes must start a trip, and stationary fixes spread over six minutes must end
 * it. The finished trip delivered to the event listener is then checked for its start and end
 * reasons, distance and end time.
 */
package com.brilabex.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilabex.driving.data.TripReport;
import com.brilabex.driving.data.TripState;
import com.brilabex.driving.trips.TripEndReason;
import com.brilabex.driving.trips.TripStartReason;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrivingAutomaticDetectionTest {

  @Test
  public void drivingStartsATripAndStandingStillEndsIt() throws Exception {
    DrivingHost host = new DrivingHost();
    Driving driving = host.startPastLicenceCheck(
        new Configuration.Builder().dontUploadTrips(true).tripEndTimeout(300)
            .tripValidityCriteria(new TripValidityCriteria(60, 200)).build(),
        new BrilabexAuthConfig.Default("http://127.0.0.1:9/auth/"));
    // The listener fills this list, and the final runUntil waits on it becoming non-empty.
    List<TripReport> trips = new ArrayList<>();
    driving.addEventListener(new Driving.EventListener() {
      @Override public void onTripFinalData(TripReport trip) { trips.add(trip); }
    });

    driving.enableTripDetection();
    host.runUntil(() -> true);
    long now = System.currentTimeMillis();
    for (int i = 0; i < 5; i++) {
      // Five fixes, one second apart, each 0.001 degrees of latitude further north with speed 15.
      // At about 111 m per step, the first and last fixes lie about 444 m apart, which the
      // distance check needs to exceed 400.
      host.deliverLocation(50.0 + i * 0.001, 14.0, 15f, now + i * 1000);
    }
    host.runUntil(() -> driving.getTripState() == TripState.Started);

    // Parked: no movement for longer than the configured trip end timeout (5 minutes).
    for (int i = 1; i <= 6; i++) {
      // Six fixes at the last position with speed 0, one minute apart. The last one comes six
      // minutes after the final moving fix, past the 300 s timeout.
      host.deliverLocation(50.004, 14.0, 0f, now + 4000 + i * 60_000L);
    }
    host.runUntil(() -> !trips.isEmpty());

    assertEquals(TripStartReason.Gps, trips.get(0).getStartReason());
    assertEquals(TripEndReason.TimeoutNotMoving, trips.get(0).getEndReason());
    assertTrue(trips.get(0).getTraveledDistance() > 400);
    // It ends once parked for the configured timeout, not sooner.
    assertTrue(trips.get(0).getEndTime().getTime() >= now + 4000 + 299_000);
    assertEquals(TripState.NotStarted, driving.getTripState());
  }
}
