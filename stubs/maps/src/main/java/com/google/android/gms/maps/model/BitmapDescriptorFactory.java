// Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps): the served class hands images to Google
// Play services, which this host doesn't have, and refuses to work before the maps engine has started. This one
// wraps the image itself in the served BitmapDescriptor, so that a marker (model.Marker) keeps it.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactory {
  private BitmapDescriptorFactory() {}

  public static BitmapDescriptor fromBitmap(Bitmap image) {
    return new BitmapDescriptor(ObjectWrapper.wrap(image));
  }
}
