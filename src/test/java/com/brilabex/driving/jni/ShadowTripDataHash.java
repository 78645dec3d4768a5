package com.brilabex.driving.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Binds TripDataHash's native salt lookup to the native library's stand-in (stubs/driving-native). */
@Implements(className = "com.brilabex.driving.core.common.TripDataHash", isInAndroidSdk = false)
public class ShadowTripDataHash {
  @Implementation
  protected String nativeGetSalt() {
    return NativeDrivingStandIn.Companion.tripHashSalt();
  }
}
