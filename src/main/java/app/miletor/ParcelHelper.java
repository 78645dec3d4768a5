/*
 * Groups two static serialization helpers with a failure listener that passes any exception to
 * ErrorLogger.
 */
package app.miletor;

import android.os.Parcel;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import logging.ErrorLogger;

import tasks.FailureListener;

public final class ParcelHelper implements FailureListener {

    public static int computeFieldSize(int id, int length, int sizeA, int sizeB) {
        // Adds the encoded size of id, as returned by CodedOutputStream.w, to length and both
        // extra sizes.
        return sizeB + (CodedOutputStream.w(id) + length) + sizeA;
    }

    public static void writeBooleanField(Parcel parcel, int n, Boolean bl) {
        // Writes the tag int and then 1 or 0. A null Boolean throws NullPointerException when it
        // is unboxed.
        parcel.writeInt(n);
        n = bl.booleanValue() ? 1 : 0;
        parcel.writeInt(n);
    }

    @Override
    public void onFailure(Exception exception) {
        ErrorLogger.INSTANCE.logError(exception);
    }
}
