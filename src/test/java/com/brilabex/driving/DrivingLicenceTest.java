/*
 * Checks that Driving.initialize rejects a licence whose claims fit this app and client but whose
 * signature cannot be verified. It must return InvalidLicense with the key-spec error and leave
 * the SDK uninitialized.
 */
package com.brilabex.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;
import com.brilabex.driving.licensing.BrilabexLicense;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrivingLicenceTest {

  /**
   * Encodes one dot-separated licence segment as URL-safe Base64 without line breaks; padding is
   * kept because NO_PADDING is not set.
   */
  private static String part(String json) {
    return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
  }

  @Test
  public void initializeRefusesTheLicence() throws Exception {
    DrivingHost.freshProcess();
    Context context = RuntimeEnvironment.getApplication();
    // A licence whose content matches this app and client; its signature can't be verified,
    // because the native library (stand-in) holds no key.
    String licence = part("{\"alg\":\"RS256\"}") + "."
        + part("{\"bundleId\":\"" + context.getPackageName() + "\",\"clientId\":\"client-1\","
            + "\"content\":[{\"type\":\"driversbehavior\"}]}") + "."
        + part("signature");

    // Goes through the public entry point, licence check included, unlike
    // DrivingHost.startPastLicenceCheck.
    Driving.InitState state = Driving.initialize(new Driving.Initializer(
        context, "client-1", "user-1", new BrilabexLicense.KeyString(licence)));

    assertTrue(String.valueOf(state), state instanceof Driving.InitState.InvalidLicense);
    assertEquals("Failed to get license: Invalid keyspec provided.",
        ((Driving.InitState.InvalidLicense) state).getError());
    // A refused licence must leave no usable instance behind.
    assertFalse(Driving.isInitialized());
  }
}
