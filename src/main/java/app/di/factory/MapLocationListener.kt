/*
 * Draws fused location results on the tracker's GoogleMap. The first result goes to onLocation. A
 * marker and an accuracy circle are created on first use and stored back in the tracker, so later
 * results reuse them. Every result then moves both.
 */
package app.di.factory

import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class MapLocationListener(
    private val tracker: LocationTracker,
    private val onLocation: ((Location) -> Unit)?,
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        // Results without a location are skipped entirely.
        val location = result.lastLocation ?: return
        // onLocation fires only while the tracker holds no stored location, which is once unless
        // lastLocation is cleared elsewhere.
        if (tracker.lastLocation == null) {
            onLocation?.invoke(location)
        }
        tracker.lastLocation = location

        var markerSnapshot = tracker.marker
        var circleSnapshot = tracker.circle
        val map = tracker.googleMap
        val ctx = tracker.context

        if (markerSnapshot == null) {
            markerSnapshot = map.addMarker(MarkerOptions().apply {
                // The drawable is rasterised at its intrinsic size, because marker icons are built
                // from bitmaps.
                val d = ctx.resources.getDrawable(2131231403, null)
                d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                val bmp =
                    Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                d.draw(canvas)
                icon(BitmapDescriptorFactory.fromBitmap(bmp))
                // The centre anchor and maximum z-index keep the icon centred on the fix and drawn
                // above other markers.
                anchor(0.5f, 0.5f)
                position(LatLng(location.latitude, location.longitude))
                zIndex(Float.MAX_VALUE)
            }).also { tracker.marker = it }
        }

        if (circleSnapshot == null) {
            circleSnapshot = map.addCircle(CircleOptions().apply {
                val color = ctx.getColor(2131101785)
                strokeColor(0)
                fillColor(color)
                center(LatLng(location.latitude, location.longitude))
                // Accuracy radius, 0 when the location has no positive accuracy
                radius(location.accuracy.toDouble().takeIf { it > 0 } ?: 0.0)
                // The minimum z-index keeps the circle beneath other overlays.
                zIndex(-Float.MAX_VALUE)
            }).also { tracker.circle = it }
        }

        // markerSnapshot stays nullable because addMarker's result is nullable.
        markerSnapshot?.position = LatLng(location.latitude, location.longitude)
        circleSnapshot.center = LatLng(location.latitude, location.longitude)
        // Accuracy 12.5 gives radius 12.5 m; accuracy 0 or below gives 0.0.
        circleSnapshot.radius = location.accuracy.toDouble().takeIf { it > 0 } ?: 0.0
    }
}
