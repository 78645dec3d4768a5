/*
 * Renders text as a barcode bitmap. The text is encoded into a bit matrix, each set bit is mapped
 * to the foreground color and each clear bit to the background color, and the result is written
 * into an ARGB_8888 bitmap.
 */
package app.di.factory;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public final class QrCodeBitmapFactory {
    public static Bitmap createQrBitmap(String text, BarcodeFormat format, int height, int foregroundColor, int backgroundColor) {
        BitMatrix transform;
        try {
            // The requested width is fixed at 3000 while the height comes from the caller. No
            // encoding hints are passed.
            transform = new MultiFormatWriter().encode(text, format, 3000, height, null);
        } catch (Exception e) {
            if (e instanceof WriterException) {
                throw rethrow(e);
            }
            throw rethrow(new WriterException(e));
        }
        // The size is read back from the matrix rather than assumed from the requested 3000 by
        // height.
        int width = transform.getWidth();
        int rows = transform.getHeight();
        // Row-major layout, so pixel (x, y) sits at y times width plus x. For a width of 3000, (5,
        // 2) lands at index 6005.
        int[] pixels = new int[width * rows];
        for (int y = 0; y < rows; y++) {
            int rowStart = y * width;
            for (int x = 0; x < width; x++) {
                pixels[rowStart + x] = transform.get(x, y) ? foregroundColor : backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, rows, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, rows);
        return bitmap;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
