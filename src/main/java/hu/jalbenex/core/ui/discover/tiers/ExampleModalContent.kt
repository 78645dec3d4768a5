/*
 * Builds the content of an explanatory modal: an intro paragraph with a highlighted fragment,
 * followed by two example cases. Each case shows a title and highlighted body text beside a
 * fixed-size illustration. ExampleModalContent supplies fixed string and drawable resource ids.
 * ExampleCase resolves those ids through getRemoteStringFor, passes the body and its highlight to
 * highlightPartOfText, and styles the result with the current LocalColorModeScheme and
 * LocalTypographyScheme values. The composition locals are the only state the calls share.
 */
package hu.jalbenex.core.ui.discover.tiers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.compose.extensions.highlightPartOfText
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme

@Composable
fun ExampleCase(
    @StringRes titleRes: Int,
    @StringRes textRes: Int,
    @StringRes highlightRes: Int,
    @DrawableRes imageRes: Int,
) {
    val title = getRemoteStringFor(titleRes)
    // The body and the fragment to emphasise come from two separate resources, resolved
    // independently and then combined by highlightPartOfText.
    val text = highlightPartOfText(text = getRemoteStringFor(textRes), highlight = getRemoteStringFor(highlightRes))
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left after the 8 dp spacer and the 150 dp
        // image. On a 360 dp wide row the column gets 202 dp, so long text wraps instead of
        // pushing the image out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = LocalColorModeScheme.current.textOnLight,
                style = LocalTypographyScheme.current.sectionTitle
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = text,
                color = LocalColorModeScheme.current.textOnLight,
                style = LocalTypographyScheme.current.bodyText
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The illustration has a fixed 150 by 83 dp size and a null content description, so
        // accessibility services treat it as decorative and the title and text carry the meaning.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.size(150.dp, 83.dp)
        )
    }
}

@Composable
fun ExampleModalContent() {
    Column(
        modifier = Modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The intro is built the same way as a case body: full text and highlight fragment come
        // from separate resources and are combined before display.
        val text = highlightPartOfText(
            text = getRemoteStringFor(R.string.tire_on_car_desc_title),
            highlight = getRemoteStringFor(R.string.tire_on_car_desc_title_colored)
        )
        Text(
            text = text,
            color = LocalColorModeScheme.current.textOnLight,
            style = LocalTypographyScheme.current.introText
        )

        // The two cases render in declaration order below the intro, each with its own title,
        // body, highlight and illustration resources.
        ExampleCase(
            titleRes = R.string.tire_on_car_desc_case_one_title,
            textRes = R.string.tire_on_car_desc_case_one_text,
            highlightRes = R.string.tire_on_car_desc_case_one_text_colored,
            imageRes = R.drawable.ic_illustration_marker_calculation
        )
        ExampleCase(
            titleRes = R.string.tire_on_car_desc_case_two_title,
            textRes = R.string.tire_on_car_desc_case_two_text,
            highlightRes = R.string.tire_on_car_desc_case_two_text_colored,
            imageRes = R.drawable.ic_illustration_tire_on_car_counting_attaching
        )
    }
}
