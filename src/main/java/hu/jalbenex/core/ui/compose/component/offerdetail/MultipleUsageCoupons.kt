/*
 * Shows how many times a reusable coupon has been redeemed. MultipleUsage reads the total and used
 * counts from a CouponItem and chooses between a numeric counter card for large totals and a grid
 * of stamps for small ones. Both layouts end with RemainingUsagesLabel, which picks a singular or
 * plural remote string and passes the remaining count to highlightPartOfText. UsedCoupon and
 * UnusedCoupon draw the single 40dp stamps, and all colours, shapes and text styles come from the
 * theme composition locals.
 */
package hu.jalbenex.core.ui.compose.component.offerdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.extensions.highlightPartOfText
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringForArgs
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

/**
 * Because let is inline, the return below leaves MultipleUsage itself. A null item, a null count,
 * or a total of 0 or 1 draws nothing, so single-use coupons get no tracker.
 */
@Composable
fun MultipleUsage(couponItem:CouponItem?) {
    couponItem?.let { item ->
        val totalUsages = item.reusability
        val usedCount = item.usageNumber
        if (totalUsages == null || totalUsages <= 1 || usedCount == null) return

        // With at most six stamps per row, 12 is two full rows. A total of 13 switches to the
        // counter, shown as for example "4/13".
        if (totalUsages  > 12) {
            MultipleUsageLabels(reusability=totalUsages, usageNumber =usedCount)
        } else {
            MultipleUsageStamps(reusability=totalUsages, usageNumber =usedCount)
        }
    }

}

@Composable
fun MultipleUsageLabels(reusability:Int,usageNumber:Int){
    val totalUsages =reusability
    val usedCount =usageNumber
    // The difference is clamped at zero, so 15 used out of 13 gives 0 remaining instead of -2.
    val remaining = maxOf(0, totalUsages - usedCount)

    // The padding before background acts as an outer margin around the card, and the padding after
    // it is the space inside the card.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
        .background(
            color = LocalColorModeScheme.current.labelContainer,
            LocalShapeScheme.current.cardShape
        )
        .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Bottom alignment lines up the large used count with the smaller "/total" text, so 4 and
        // /13 read as "4/13".
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom) {
            Text(text = "$usedCount", color =  LocalColorModeScheme.current.textPrimary, style = LocalTypographyScheme.current.counterValue)
            Text(text = "/$totalUsages", color = LocalColorModeScheme.current.textPrimary, style = LocalTypographyScheme.current.counterTotal)
        }
    }

    // This second box sits outside the card and centres the remaining-usages text below it.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        RemainingUsagesLabel(remaining)
    }
}

@Composable
fun MultipleUsageStamps(reusability:Int,usageNumber:Int, modifier: Modifier = Modifier){
    val totalUsages =reusability
    val usedCount = usageNumber
    val remaining = maxOf(0, totalUsages - usedCount)

    Column (modifier = modifier.fillMaxWidth().padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {

        // Stamps wrap after six per row and each row is centred. A total of 8 gives a row of 6 and
        // then a row of 2.
        FlowRow(
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            maxItemsInEachRow = 6,
            ) {

            // one stamp per possible usage, the first usedCount ones shown as used
            (1..totalUsages).forEach { index ->
                if  (index <= usedCount) {
                    UsedCoupon()
                } else {
                    UnusedCoupon()
                }
            }

        }

        RemainingUsagesLabel(remaining)

    }
}

@Composable
fun RemainingUsagesLabel(remaining: Int) {
    // Only values above 1 use the first resource. Both 1 and 0 use the second.
    var label = if (remaining > 1) R.string.remote_localizedstring_snapframeoffervoucherdetail_snapframeofferredeemedxcouponsremaining else R.string.remote_localizedstring_snapframeoffervoucherdetail_snapframeofferredeemedxcouponsremainingoncetime
    // The remaining count is the only format argument, so a remaining value of 3 is filled into
    // the chosen string.
    var remainingString = getRemoteStringForArgs(arrayOf(remaining), label)
    // The digits of remaining are passed as the part to highlight within the formatted string.
    val remainingStringTxtHighlighted = highlightPartOfText(
        remainingString,
        remaining.toString() ,
    )
    Text( text = remainingStringTxtHighlighted, color = LocalColorModeScheme.current.textPrimary, style = LocalTypographyScheme.current.hint)
}

@Composable
fun UnusedCoupon(modifier: Modifier = Modifier) {
    // An unused stamp is a 40dp box with 4dp of outer side padding. It is filled and given a 2dp
    // border in the stamp shape.
    Box(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .size(40.dp)
            .background(color = LocalColorModeScheme.current.stampContainer, shape = LocalShapeScheme.current.stampShape)
            .border(width = 2.dp,  color = LocalColorModeScheme.current.stampBorder, shape = LocalShapeScheme.current.stampShape)
    )
}

@Composable
fun UsedCoupon(modifier: Modifier = Modifier) {
    // A used stamp has the same size and padding as an unused one. It uses a different fill, has
    // no border, and shows a centred 20dp tinted flag icon.
    Box(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .size(40.dp)
            .background(color = LocalColorModeScheme.current.usedStampContainer, shape = LocalShapeScheme.current.stampShape)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_flag),
            contentDescription = "stampIcon",
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
            colorFilter = ColorFilter.tint(LocalColorModeScheme.current.iconTint)
        )
    }
}

/**
 * Because the preview passes null, MultipleUsage returns at once and the Column stays empty.
 */
@Preview
@Composable
fun PreviewMultipleUsage() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        MultipleUsage(null)
    }
}
