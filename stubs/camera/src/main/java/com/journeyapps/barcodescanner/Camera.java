/*
 * Stand-in for the device camera (a device; this host has none): the picture in front of the lens,
 * which the one who holds the phone (a test, the start command) puts there.
 */
package com.journeyapps.barcodescanner;

import android.graphics.Bitmap;

public final class Camera {
  private static volatile Bitmap frame;

  private Camera() {
  }

  /** Puts this picture in front of the camera (null: nothing). */
  public static void show(Bitmap picture) {
    frame = picture;
  }

  static Bitmap frame() {
    return frame;
  }
}
