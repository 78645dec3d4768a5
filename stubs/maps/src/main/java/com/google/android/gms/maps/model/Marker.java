// Stand-in for Google Maps' Marker (play-services-maps): the served class is a handle on a marker that
// Google Play services draws. This one holds the marker's position and title in memory.
package com.google.android.gms.maps.model;

public final class Marker {
  private LatLng position;
  private final String title;

  public Marker(MarkerOptions options) {
    this.position = options.getPosition();
    this.title = options.getTitle();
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
}
