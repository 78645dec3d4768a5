/*
 * A click listener whose kind 0 opens a mail app addressed to a TextView's text, while any other
 * kind handles the choice of fuelling method on a SelectFuelAmountOptionsFragment. For that choice
 * it checks which radio option is checked in the fragment's binding and tracks a
 * PapFuelingMethodSelectedEvent through the view model's analytics. Then the pre-payment option
 * navigates with a PostPaymentAction that carries the payment bundle, and the post-payment option
 * submits a FuelAmountSubmitBlock on the view model. When neither option is checked, the click
 * does nothing.
 */
package app.ui.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import hi.ErrorLogger
import hu.jalbenex.core.ui.pap.selectfuelamount.options.FuelAmountOptionsViewModel
import hu.jalbenex.core.ui.pap.selectfuelamount.options.FuelAmountSubmitBlock
import hu.jalbenex.core.ui.pap.selectfuelamount.options.SelectFuelAmountOptionsFragment
import hu.jalbenex.core.util.analytics.AnalyticsEnum
import hu.jalbenex.core.util.analytics.event.payment.PapFuelingMethodSelectedEvent
import K6.FragmentHelper
import nd.FuelOptionsBinding
import pd.BaseViewModel
import yf.PostPaymentAction
import kotlin.math.round

internal class PaymentMethodClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val textView = target as TextView
                // If no app handles mailto, the ActivityNotFoundException is logged and the click
                // has no other effect.
                try {
                    val emailTo = textView.text.toString()
                    textView.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailTo, null)))
                } catch (e: ActivityNotFoundException) {
                    ErrorLogger.log(e)
                }
            }
            else -> {
                val fragment = target as SelectFuelAmountOptionsFragment
                if ((fragment.binding as FuelOptionsBinding).prePaymentOption.isChecked) {
                    val analyticsManager = (fragment.viewModel as FuelAmountOptionsViewModel).analytics
                    val methodType =
                        PapFuelingMethodSelectedEvent.Method.pre_payment
                    // The station is reported as available when it is open and as inactive
                    // otherwise.
                    val stationStatus = if (fragment.args.paymentBundle.station.isOpen()) AnalyticsEnum.PostPaymentStatus.available else AnalyticsEnum.PostPaymentStatus.inactive
                    // The selected amount is divided by 100 and rounded to the nearest whole
                    // value, and a null amount counts as 0. For example, 12345 becomes 123.45 and
                    // then 123.0.
                    val amount =
                        round(
                            (fragment.args.paymentBundle.selectedAmount
                                ?: 0L).toFloat().div(100.0f)
                        )
                    val isStar = fragment.args.paymentBundle.isSelectedAmountStarred
                    val event = PapFuelingMethodSelectedEvent(
                        methodType,
                        PapFuelingMethodSelectedEvent.SelectionType.manual,
                        stationStatus,
                        amount,
                        isStar
                    )
                    // The event is tracked before navigation starts, so it has already been sent
                    // if navigateTo throws.
                    analyticsManager.track(event)
                    navigateTo(
                        FragmentHelper.findNavController(fragment),
                        PostPaymentAction(fragment.args.paymentBundle),
                        null
                    )
                } else if ((fragment.binding as FuelOptionsBinding).postPaymentOption.isChecked) {
                    val analyticsManager2 = (fragment.viewModel as FuelAmountOptionsViewModel).analytics
                    val methodType2 = PapFuelingMethodSelectedEvent.Method.post_payment
                    val stationStatus2 =
                        if (fragment.args.paymentBundle.station.isOpen()) AnalyticsEnum.PostPaymentStatus.available else AnalyticsEnum.PostPaymentStatus.inactive
                    // The post-payment event passes null for both the amount and the starred flag,
                    // because only the pre-payment branch computes them.
                    analyticsManager2.track(
                        PapFuelingMethodSelectedEvent(
                            methodType2,
                            PapFuelingMethodSelectedEvent.SelectionType.manual,
                            stationStatus2,
                            null as Float?,
                            null as Boolean?
                        )
                    )
                    val viewModel = fragment.viewModel as FuelAmountOptionsViewModel
                    // This branch does not navigate itself and leaves the next step to the view
                    // model's submit.
                    BaseViewModel.submit(viewModel, FuelAmountSubmitBlock(viewModel, null))
                }
            }
        }
    }
}
