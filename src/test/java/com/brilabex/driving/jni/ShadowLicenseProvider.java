package com.brilabex.driving.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Binds LicenseProvider's native key lookup to the native library's stand-in (stubs/driving-native). */
@Implements(className = "com.brilabex.driving.licensing.LicenseProvider", isInAndroidSdk = false)
public class ShadowLicenseProvider {
  @Implementation
  protected String nativeGetKey() {
    return NativeDrivingStandIn.Companion.licenceKey();
  }
}
