// Stand-in for Google Maps' Marker (play-services-maps): the served class is a handle on a marker that
// Google Play services draws. This one holds the marker's position, title and icon (an image of
// BitmapDescriptorFactory's) in memory.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class Marker {
  private LatLng position;
  private final String title;
  private final Bitmap icon;

  public Marker(MarkerOptions options) {
    this.position = options.getPosition();
    this.title = options.getTitle();
    this.icon = options.getIcon() == null ? null : (Bitmap) ObjectWrapper.unwrap(options.getIcon().zza());
  }

  public LatLng getPosition() {
    return position;
  }

  public void setPosition(LatLng position) {
    this.position = position;
  }

  public String getTitle() {
    return title;
  }

  /** The image the marker shows, null for the default marker. */
  public Bitmap getIcon() {
    return icon;
  }
}
