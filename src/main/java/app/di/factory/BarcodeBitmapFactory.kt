package app.di.factory

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.zxing.BarcodeFormat
import hu.jalbenex.core.R

/**
 * Factory for generating QR code and barcode bitmaps using ZXing.
 */
object BarcodeBitmapFactory {

    /**
     * Creates a QR code bitmap from the given payload.
     *
     * @param content QR code content string
     * @return Rendered QR code bitmap
     */
    fun createQrBitmap(context: Context, content: String): Bitmap =
        QrCodeBitmapFactory.createQrBitmap(
            content,
            BarcodeFormat.QR_CODE,
            3000,
            context.getColor(R.color.ic_background),
            Color.TRANSPARENT
        )

    /**
     * Creates a Code128 barcode bitmap from the given payload.
     * Returns a placeholder drawable bitmap when rendering fails.
     *
     * @param content Barcode content string
     * @return Rendered barcode bitmap, or placeholder on error
     */
    fun createCode128Bitmap(context: Context, content: String): Bitmap =
        try {
            // Any exception, such as content Code 128 cannot encode, yields the placeholder
            // instead of propagating.
            QrCodeBitmapFactory.createQrBitmap(
                content,
                BarcodeFormat.CODE_128,
                1,
                context.getColor(R.color.ic_background),
                Color.TRANSPARENT
            )
        } catch (thrown: Exception) {
            // The drawable is asserted non-null, so a missing resource still throws from this
            // fallback.
            ContextCompat.getDrawable(context, R.drawable.ic_barcode_bg)!!.toBitmap()
        }
}
