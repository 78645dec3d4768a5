package hu.jalbenex.core.controller.loyaltycard

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.di.factory.BarcodeBitmapFactory
import consent.intents.IntentExtras
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.loyalty.CouponStatus
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.domain.interactor.LoyaltyInteractor
import hu.jalbenex.core.domain.interactor.NetworkInteractorResult
import hu.jalbenex.core.domain.model.subscription.filterMySubscriptions
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The digital loyalty card: the customer's membership number as a barcode to scan at the till
 * (a tap switches it to a QR code), help on scanning, and a way on to the rewards. Its result
 * tells the main screen where to go next: [RESULT_OPEN_COUPON], [RESULT_OPEN_REWARDS] or
 * [RESULT_OPEN_SUBSCRIPTION]; the coupons applied at the scan (the activated ones) and the
 * member's subscriptions are listed under the code, and a tap opens one.
 */
@AndroidEntryPoint
class LoyaltyCardActivity : Hilt_LoyaltyCardActivity() {

    @Inject
    lateinit var persistentDataSource: PersistentDataSource

    @Inject
    lateinit var loyaltyInteractor: LoyaltyInteractor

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
        lifecycleScope.launch { listCouponsAndSubscriptions() }
    }

    /** One row per activated coupon and per subscription of the member; a tap answers the main screen with it. */
    private suspend fun listCouponsAndSubscriptions() {
        val member = (loyaltyInteractor.getLoyaltyMember() as? NetworkInteractorResult.Success)?.data ?: return
        val rows = findViewById<LinearLayout>(R.id.cardsLayout)
        member.benefits.filter { it.status == CouponStatus.Activated }.forEach { coupon ->
            rows.addView(row(coupon.title) {
                setResult(RESULT_OPEN_COUPON, Intent().putExtra("LOYALTY_CLICKED_COUPON_ID_KEY", coupon.offerId))
                finish()
            })
        }
        member.subscriptions.filterMySubscriptions().orEmpty().forEach { subscription ->
            rows.addView(row(subscription.title.orEmpty()) {
                setResult(RESULT_OPEN_SUBSCRIPTION, Intent().putExtra(IntentExtras.KEY_SUBSCRIPTION_ID, subscription as java.io.Serializable))
                finish()
            })
        }
    }

    private fun row(title: String, onTap: () -> Unit): TextView =
        TextView(this).apply {
            text = title
            setPadding(0, resources.getDimensionPixelSize(R.dimen.space_s), 0, resources.getDimensionPixelSize(R.dimen.space_s))
            setOnClickListener { onTap() }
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
