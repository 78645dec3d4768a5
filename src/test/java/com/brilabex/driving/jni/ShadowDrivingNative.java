/*
 * This Robolectric shadow takes over DrivingNative's native methods on the JVM and forwards each
 * one to a NativeDrivingStandIn, so the SDK's Java code runs without libDriving.so. Robolectric
 * creates one shadow per DrivingNative object, so each native object gets its own
 * NativeDrivingStandIn, and its state lasts as long as that object. Most methods pass their
 * arguments through unchanged; the exceptions are noted below.
 */
package com.brilabex.driving.jni;

import com.brilabex.driving.VehicleSettings;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Binds DrivingNative's external functions to the native library's stand-in
 * (stubs/driving-native) on this host, where no libDriving.so can be loaded. Functions not listed
 * here do nothing, as Robolectric leaves unbound native functions.
 */
@Implements(className = "com.brilabex.driving.jni.DrivingNative", isInAndroidSdk = false)
public class ShadowDrivingNative {
  /**
   * Created with the shadow; nativeInit, nativeDestroy and every call between them act on this
   * same instance.
   */
  private final NativeDrivingStandIn standIn = new NativeDrivingStandIn();

  /**
   * Passes the platform and driving interface objects, the initial vehicle settings, both validity
   * values and the local trips flag on unchanged.
   */
  @Implementation
  protected void nativeInit(Object platform, Object drivingInterface, VehicleSettings initialVehicleSettings,
      int minimalTripDurationSeconds, int minimalTripLengthMeters, boolean localTripsEnabled) {
    standIn.init(platform, drivingInterface, initialVehicleSettings, minimalTripDurationSeconds,
        minimalTripLengthMeters, localTripsEnabled);
  }

  @Implementation
  protected void nativeDestroy() {
    standIn.destroy();
  }

  @Implementation
  protected void nativeEnableTripDetection(boolean enable) {
    standIn.enableTripDetection(enable);
  }

  @Implementation
  protected int nativeGetDetectorState() {
    return standIn.getDetectorState();
  }

  @Implementation
  protected boolean nativeGetDeveloperMode() {
    return standIn.getDeveloperMode();
  }

  @Implementation
  protected double nativeGetTripDrivenDistance() {
    return standIn.getTripDrivenDistance();
  }

  @Implementation
  protected double nativeGetTripStartTime() {
    return standIn.getTripStartTime();
  }

  @Implementation
  protected int nativeGetTripState() {
    return standIn.getTripState();
  }

  @Implementation
  protected boolean nativeIsTripStarted() {
    return standIn.isTripStarted();
  }

  @Implementation
  protected void nativeInputAccData(double timeStamp, double x, double y, double z) {
    // The timestamp is dropped; only the three axis values are passed on.
    standIn.inputAcc(x, y, z);
  }

  @Implementation
  protected void nativeInputGPSData(double timeStamp, double latitude, double longitude, double altitude,
      double horizontalAccuracy, double verticalAccuracy, double speed, double course) {
    standIn.inputGps(timeStamp, latitude, longitude, altitude, horizontalAccuracy, verticalAccuracy, speed, course);
  }

  @Implementation
  protected void nativeManualStartTrip() {
    // Both manual starts share manualStart: false here and true in the manual-end variant tell
    // which one was called.
    standIn.manualStart(false);
  }

  @Implementation
  protected void nativeManualStartTripWithManualEnd() {
    standIn.manualStart(true);
  }

  @Implementation
  protected void nativeManualEndTrip() {
    standIn.manualEnd();
  }

  @Implementation
  protected void nativeSetDeveloperMode(boolean developerMode) {
    standIn.setDeveloperMode(developerMode);
  }

  @Implementation
  protected void nativeSetLoggingLevel(int loggingLevel) {
    standIn.setLoggingLevel(loggingLevel);
  }

  @Implementation
  protected void nativeSetTripEndTimeout(double tripEndTimeout) {
    standIn.setTripEndTimeout(tripEndTimeout);
  }

  @Implementation
  protected void nativeSetTripValidityCriteria(int minimalTripDurationSeconds, int minimalTripLengthMeters) {
    // Takes the same pair as nativeInit, for changes made after start.
    standIn.setTripValidityCriteria(minimalTripDurationSeconds, minimalTripLengthMeters);
  }

  @Implementation
  protected void nativeSetVehicleSettings(VehicleSettings vehicleSettings) {
    standIn.setVehicleSettings(vehicleSettings);
  }
}
