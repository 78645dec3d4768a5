/*
 * Integer scaling helper, paired with a failure listener that logs through Timber.
 */
package app.miletor;

import timber.log.Timber;

import com.google.android.gms.tasks.OnFailureListener;

public final class ScaleAndOffsetHelper implements OnFailureListener {

    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        // Multiplies first, then divides with truncation. For example, (7, 3, 2, 10) gives 10 +
        // 21/2 = 20.
        return offset + value * multiplier / divisor;
    }

    @Override
    public void onFailure(Exception it) {
        Timber.e(it);
    }
}
