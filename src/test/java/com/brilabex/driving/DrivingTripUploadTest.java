package com.brilabex.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import drivinggateway.DrivingGatewayStandIn;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrivingTripUploadTest {
  private final DrivingGatewayStandIn gateway = new DrivingGatewayStandIn().start();

  @After
  public void tearDown() {
    gateway.stop();
    System.clearProperty("brilabex.driving.tripHashSalt");
  }

  @Test
  public void anEndedTripIsUploadedToTheGateway() throws Exception {
    // The deployment's trip-hash salt (the native library's stand-in makes none up).
    System.setProperty("brilabex.driving.tripHashSalt", "deployment-salt");
    DrivingHost host = new DrivingHost();
    Driving driving = host.startPastLicenceCheck(
        new Configuration.Builder().drivingServerUrl(gateway.getGatewayUrl())
            .sendOnMobileData(true).sendInRoaming(true)
            .tripValidityCriteria(new TripValidityCriteria(0, 100)).build(),
        new BrilabexAuthConfig.Default(gateway.getAuthUrl()));
    List<UploadTripResult> results = new ArrayList<>();
    driving.addEventListener(new Driving.EventListener() {
      @Override public void onTripUploaded(UploadTripResult result) { results.add(result); }
    });

    driving.startTripWithManualEnd();
    host.runUntil(driving::isTripRunning);
    long now = System.currentTimeMillis();
    for (int i = 0; i < 4; i++) {
      host.deliverLocation(50.0 + i * 0.001, 14.0, 15f, now + i * 1000);
    }
    host.runUntil(() -> driving.getTripDrivenDistance() > 300);
    driving.endTrip();
    host.runUntil(() -> !results.isEmpty());

    assertTrue(String.valueOf(results.get(0)), results.get(0) instanceof UploadTripResult.TripUploaded);
    assertEquals(1, gateway.getTrips().size());
    assertEquals("user-1", gateway.getTrips().get(0).getUserId());
    assertTrue(gateway.getTrips().get(0).getJson(), gateway.getTrips().get(0).getJson().contains("\"startTime\""));
  }
}
