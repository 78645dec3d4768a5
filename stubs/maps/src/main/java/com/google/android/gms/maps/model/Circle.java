// Stand-in for Google Maps' Circle (play-services-maps): the served class is a handle on a circle that
// Google Play services draws. This one holds the circle's centre and radius in memory.
package com.google.android.gms.maps.model;

public final class Circle {
  private LatLng center;
  private double radius;

  public Circle(CircleOptions options) {
    this.center = options.getCenter();
    this.radius = options.getRadius();
  }

  public LatLng getCenter() {
    return center;
  }

  public void setCenter(LatLng center) {
    this.center = center;
  }

  public double getRadius() {
    return radius;
  }

  public void setRadius(double radius) {
    this.radius = radius;
  }
}
