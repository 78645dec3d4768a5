/*
 * Checks that trip detection, once enabled, comes back after a device reboot. A BOOT_COMPLETED
 * broadcast must make the SDK start DrivingService with the "Driving.PhoneBoot" action, and GPS
 * fixes delivered afterwards must start a trip.
 */
package com.brilabex.driving;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.brilabex.driving.data.TripState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrivingBootTest {

  @Test
  public void afterARebootDetectionResumesInTheService() throws Exception {
    DrivingHost host = new DrivingHost();
    Driving driving = host.startPastLicenceCheck(new Configuration.Builder().dontUploadTrips(true).build(),
        new BrilabexAuthConfig.Default("http://127.0.0.1:9/auth/"));
    driving.enableTripDetection();
    // One pass hands the starts queued by enabling detection to the service, so the intent peeked
    // below is the one the boot caused.
    host.runUntil(() -> true);

    // The phone restarts: Android delivers BOOT_COMPLETED to the SDK's receiver.
    host.context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    shadowOf(Looper.getMainLooper()).idle();
    // Peeking leaves the intent queued, so the next runUntil still delivers it to the service.
    Intent started = shadowOf((Application) host.context).peekNextStartedService();
    assertEquals("Driving.PhoneBoot", started.getAction());

    host.runUntil(() -> true);
    long now = System.currentTimeMillis();
    for (int i = 0; i < 5; i++) {
      host.deliverLocation(50.0 + i * 0.001, 14.0, 15f, now + i * 1000);
    }
    host.runUntil(() -> driving.getTripState() == TripState.Started);
  }
}
