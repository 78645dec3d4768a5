/*
 * Draws a partner's promo code as a scannable QR image. onViewCreated builds the binding by hand
 * and takes the code from the navigation arguments. It renders the code with ZXing's QRCodeWriter
 * into a bitmap and also sets the code as the image's content description. The close icon
 * dismisses the dialog.
 */
package hu.jalbenex.core.ui.partnerofferdetails

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPartnerOfferQrDialogBinding

/** The promo code of a partner offer as a QR code to scan at the partner; the cross closes it. */
class PartnerOfferQrDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_partner_offer_qr_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPartnerOfferQrDialogBinding(
            view as ConstraintLayout,
            view.findViewById<ImageView>(R.id.imageViewFirst),
            view.findViewById<ImageView>(R.id.imageViewSecond),
        )
        val code = PartnerOfferQrDialogFragmentArgs.fromBundle(requireArguments()).code
        binding.imageViewFirst.setImageBitmap(qrCode(code))
        binding.imageViewFirst.contentDescription = code
        binding.imageViewSecond.setOnClickListener { dismiss() }
    }

    private fun qrCode(code: String): Bitmap {
        // QR_SIZE is only the requested size. The width and height used below are read from the
        // returned matrix.
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        // Pixels are filled row by row: index i maps to column i % width and row i / width. In a
        // 512-wide matrix, index 513 is column 1 of row 1. Dark modules become black and all
        // others white.
        val pixels = IntArray(matrix.width * matrix.height) { matrix[it % matrix.width, it / matrix.width].let { dark -> if (dark) Color.BLACK else Color.WHITE } }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    private companion object {
        /**
         * The requested edge of the QR bitmap, in pixels.
         */
        const val QR_SIZE = 512
    }
}
