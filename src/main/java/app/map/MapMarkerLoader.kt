package app.map

import android.graphics.Bitmap

/** Holds the bitmap loaded for a map marker. */
class MapMarkerLoader {
    var bitmap: Bitmap? = null
}
