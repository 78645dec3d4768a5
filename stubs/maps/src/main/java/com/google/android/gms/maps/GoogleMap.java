// Stand-in for Google Maps' GoogleMap (play-services-maps): the served class draws through Google Play
// services, which this host doesn't have. This one draws nothing and keeps the markers (and circles) added to it in
// memory, in the order they were added.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
  private final List<Marker> markers = new ArrayList<>();
  private final List<Circle> circles = new ArrayList<>();

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options);
    markers.add(marker);
    return marker;
  }

  public Circle addCircle(CircleOptions options) {
    Circle circle = new Circle(options);
    circles.add(circle);
    return circle;
  }

  public void clear() {
    markers.clear();
    circles.clear();
  }

  /** The markers now on the map. */
  public List<Marker> getMarkers() {
    return Collections.unmodifiableList(markers);
  }
}
