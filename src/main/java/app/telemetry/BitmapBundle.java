/*
 * Holds a group of bitmaps with their names and pixel size, plus a new TimestampPair and a random
 * UUID. Equality is defined only by comparing the name arrays element by element; the bitmaps,
 * size, cache and UUID take no part.
 */
package app.telemetry;

import android.graphics.Bitmap;

import java.util.UUID;

public final class BitmapBundle {
    public final Bitmap[] bitmaps;
    public final int width;
    public final int height;
    public final TimestampPair cache;
    public final String[] names;
    public final String uuid;

    public BitmapBundle(Bitmap[] bitmaps, String[] names, int width, int height) {
        // Each instance gets its own random UUID string, but equals ignores it, so two bundles
        // with different ids can still be equal.
        this.uuid = UUID.randomUUID().toString();
        this.bitmaps = bitmaps;
        this.width = width;
        this.height = height;
        this.cache = new TimestampPair();
        this.names = names;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        } else if (object.getClass() != BitmapBundle.class) {
            return false;
        } else {
            BitmapBundle other = ((BitmapBundle) object);
            // If either name array is null the bundles are unequal. This holds even when both are
            // null, or when comparing an object with itself.
            if (this.names != null && other.names != null) {
                if (this.names.length != other.names.length) {
                    return false;
                } else {
                    for(int i = 0; i < this.names.length; ++i) {
                        // Names are compared by position, so names a,b and b,a differ. A null
                        // entry in this bundle's array throws NullPointerException here.
                        if (!this.names[i].equals(other.names[i])) {
                            return false;
                        }
                    }

                    return true;
                }
            } else {
                return false;
            }
        }
    }
}
