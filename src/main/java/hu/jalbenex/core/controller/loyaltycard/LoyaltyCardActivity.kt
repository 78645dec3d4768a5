package hu.jalbenex.core.controller.loyaltycard

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.di.factory.BarcodeBitmapFactory
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.persistent.PersistentDataSource
import javax.inject.Inject

/**
 * The digital loyalty card: the customer's membership number as a barcode to scan at the till
 * (a tap switches it to a QR code), help on scanning, and a way on to the rewards. Its result
 * tells the main screen where to go next: [RESULT_OPEN_COUPON], [RESULT_OPEN_REWARDS] or
 * [RESULT_OPEN_SUBSCRIPTION].
 */
@AndroidEntryPoint
class LoyaltyCardActivity : Hilt_LoyaltyCardActivity() {

    @Inject
    lateinit var persistentDataSource: PersistentDataSource

    private var showingQrCode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty_card)
        val memberId = persistentDataSource.customer?.loyaltyProgramMemberId
        val codeView = findViewById<ImageView>(R.id.imageView)
        findViewById<TextView>(R.id.captionText).text = memberId.orEmpty()
        if (memberId != null) {
            codeView.setImageBitmap(codeBitmap(memberId))
            codeView.setOnClickListener {
                showingQrCode = !showingQrCode
                codeView.setImageBitmap(codeBitmap(memberId))
            }
        }
        findViewById<ImageButton>(R.id.closeButton).setOnClickListener { finish() }
        findViewById<TextView>(R.id.infoText).setOnClickListener {
            startActivity(Intent(this, AboutScanningActivity::class.java))
        }
        findViewById<TextView>(R.id.bottomText).setOnClickListener {
            setResult(RESULT_OPEN_REWARDS)
            finish()
        }
    }

    private fun codeBitmap(memberId: String): Bitmap =
        if (showingQrCode) BarcodeBitmapFactory.createQrBitmap(this, memberId)
        else BarcodeBitmapFactory.createCode128Bitmap(this, memberId)

    companion object {
        /** Result: open the coupon named by extra "LOYALTY_CLICKED_COUPON_ID_KEY". */
        const val RESULT_OPEN_COUPON = 5001

        /** Result: open the rewards. */
        const val RESULT_OPEN_REWARDS = 5002

        /** Result: open the subscription in extra "LOYALTY_CLICKED_SUBSCRIPTION_ID_KEY". */
        const val RESULT_OPEN_SUBSCRIPTION = 5003
    }
}
