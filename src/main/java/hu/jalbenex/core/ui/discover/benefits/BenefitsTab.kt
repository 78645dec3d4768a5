/*
 * Builds the benefits tab as one vertically scrolling column of sections. The sections are, in
 * order, the discounts section, permanent benefits, surprises, a closing call to action and a
 * bottom spacer. Permanent benefits and surprises are fixed lists filtered by visibility, and
 * surprises are also filtered by the nullable tier level. Every card uses the box from
 * getCardModifier and the icon-and-title row from CardContent, and each card passes its own body
 * content into that row. Leaving the tab happens only through the two callbacks that BenefitsTab
 * receives and hands down.
 */
package hu.jalbenex.core.ui.discover.benefits

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.compose.component.common.BottomNavbarSpacer
import hu.jalbenex.core.ui.compose.component.common.LinkButton
import hu.jalbenex.core.ui.compose.component.common.button.ButtonSizeConfig
import hu.jalbenex.core.ui.compose.component.common.button.ButtonType
import hu.jalbenex.core.ui.compose.component.common.button.CoreButton
import hu.jalbenex.core.ui.compose.extensions.highlightPartOfTextAnnotated
import hu.jalbenex.core.ui.compose.extensions.getRemoteStringFor
import hu.jalbenex.core.ui.compose.theme.LocalColorModeScheme
import hu.jalbenex.core.ui.compose.theme.LocalShapeScheme
import hu.jalbenex.core.ui.compose.theme.LocalTypographyScheme
import hu.jalbenex.core.ui.discover.DiscoverProgramNavigationTarget
import hu.jalbenex.core.ui.discover.benefits.BenefitsTabDiscountsSection
import hu.jalbenex.core.ui.discover.benefits.permanentBenefits
import hu.jalbenex.core.ui.discover.benefits.surprises

@Composable
internal fun BenefitsTab(
	level: TierLevel?,
	navigationCallback: (DiscoverProgramNavigationTarget) -> Unit,
	goToCouponsCallback: () -> Unit,
) {
	// The column scrolls, so adding sections makes the tab taller instead of clipping it.
	Column(
		modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
		verticalArrangement = Arrangement.Top,
	) {
		// The level is passed on unchanged, null included; only this section and SurprisesSection
		// receive it.
		BenefitsTabDiscountsSection(level, navigationCallback)
		PermanentBenefitsSection(navigationCallback)
		SurprisesSection(level)
		Etc(goToCouponsCallback)
		BottomNavbarSpacer()
	}
}

/**
 * The section heading has 16dp side padding and 20dp top padding but none below, so the 8dp top
 * padding of the following card sets that gap.
 */
@Composable
internal fun Title(
	@StringRes id: Int,
) {
	Text(
		modifier =
		Modifier.padding(
			start = 16.dp,
			top = 20.dp,
			end = 16.dp,
		),
		text = getRemoteStringFor(id),
		style = LocalTypographyScheme.current.body,
		color = LocalColorModeScheme.current.textColor,
	)
}

@Composable
internal fun PermanentBenefitsSection(navigationCallback: (DiscoverProgramNavigationTarget) -> Unit) {
	// The any check guards the title, so a section with no visible benefit draws nothing at all.
	// isVisible is evaluated again for each item below, so both checks must agree for the title to
	// match the cards.
	if (permanentBenefits.any { it.isVisible() }) {
		Title(R.string.mol_web_benefits_tab_section_title_benefits)

		permanentBenefits
			.forEach {
				if (it.isVisible()) PermanentBenefit(benefit = it, navigationCallback = navigationCallback)
			}
	}
}

@Composable
internal fun SurprisesSection(level: TierLevel?) {
	// This works like the permanent benefits check, except that visibility depends on the level,
	// which may be null.
	if (surprises.any { it.isVisible(level) }) {
		Title(R.string.mol_web_benefits_tab_section_title_surprises)

		// Unlike permanent benefits, where each item gets its own card, all visible surprises
		// share one card and are spaced 24dp apart inside it.
		Column(
			modifier =
			getCardModifier(),
			verticalArrangement = Arrangement.spacedBy(24.dp),
		) {
			surprises
				.forEach {
					if (it.isVisible(level)) Surprise(surprise = it)
				}
		}
	}
}

/**
 * BenefitsTab wires onClick to goToCouponsCallback.
 */
@Composable
internal fun Etc(onClick: () -> Unit) {
	Text(
		modifier =
		Modifier
			.fillMaxWidth()
			.padding(
				start = 16.dp,
				top = 20.dp,
				end = 16.dp,
			),
		textAlign = TextAlign.Center,
		text = getRemoteStringFor(R.string.mol_web_benefits_tab_section_etc_title),
		style = LocalTypographyScheme.current.etcTitle,
		color = LocalColorModeScheme.current.textColor,
	)

	CoreButton(
		text = getRemoteStringFor(R.string.mol_web_benefits_tab_section_etc_button),
		modifier =
		Modifier.padding(
			start = 16.dp,
			top = 16.dp,
			end = 16.dp,
		),
		onPress = onClick,
		fillWidth = false,
		sizeConfig = ButtonSizeConfig.LARGE,
		buttonType = ButtonType.PRIMARY,
	)
}

@Composable
fun Surprise(surprise: Surprise) {
	// The title is passed positionally as the second argument, so it lands in CardContent's title
	// parameter.
	CardContent(icon = surprise.icon, surprise.title) {
		Spacer(Modifier.height(8.dp))
		Text(
			text = getRemoteStringFor(surprise.description),
			color = LocalColorModeScheme.current.textColor,
			style = LocalTypographyScheme.current.body,
		)
	}
}

@Composable
fun PermanentBenefit(
	benefit: PermanentBenefit,
	navigationCallback: (DiscoverProgramNavigationTarget) -> Unit,
) {
	Box(modifier = getCardModifier()) {
		CardContent(icon = benefit.icon, title = benefit.title) {
			Spacer(Modifier.height(8.dp))
			// The lead line is optional; when leadText is null, only the 8dp spacer sits above the
			// body.
			benefit.leadText?.let {
				Text(
					text = getRemoteStringFor(it),
					color = LocalColorModeScheme.current.textColor,
					style = LocalTypographyScheme.current.lead,
				)
			}

			// Wrapping the body in an AnnotatedString lets both branches below yield the same type
			// for Text.
			val bodyText = AnnotatedString(getRemoteStringFor(benefit.bodyText))

			// When highlightText is null, the body is shown unchanged. Otherwise its remote string
			// is looked up and passed with the body to highlightPartOfTextAnnotated.
			val normalizedAnnotatedString =
				benefit.highlightText?.let {
					highlightPartOfTextAnnotated(
						bodyText,
						highlightedText = getRemoteStringFor(it),
					)
				} ?: bodyText

			Text(
				text = normalizedAnnotatedString,
				color = LocalColorModeScheme.current.textColor,
				style = LocalTypographyScheme.current.body,
			)

			// Pressing the link hands its programModal to navigationCallback, which is how a
			// benefit card leaves the tab.
			benefit.linkButton?.let {
				LinkButton(
					text = getRemoteStringFor(it.buttonText),
					modifier = Modifier.padding(top = 8.dp),
					onPress = { navigationCallback.invoke(it.programModal) },
				)
			}
		}
	}
}

@Composable
fun CardContent(
	@DrawableRes icon: Int,
	@StringRes title: Int,
	body: @Composable () -> Unit,
) {
	Row(
		modifier = Modifier.fillMaxWidth(1f),
		verticalAlignment = Alignment.Top,
		horizontalArrangement = Arrangement.spacedBy(8.dp),
	) {
		// A null contentDescription makes accessibility services treat the icon as decorative.
		Image(
			painter = painterResource(id = icon),
			contentDescription = null,
		)
		Column(verticalArrangement = Arrangement.Top) {
			Text(
				text = getRemoteStringFor(title),
				style = LocalTypographyScheme.current.cardTitle,
				color = LocalColorModeScheme.current.textColor,
			)
			body.invoke()
		}
	}
}

/**
 * Modifier order decides what lies inside the card. The first padding lies outside the background
 * and acts as a 16dp side and 8dp top margin. The background then draws the card shape, and the
 * last 16dp padding insets the content within it. Reading CompositionLocals requires this function
 * to be composable.
 */
@Composable
fun getCardModifier() =
	Modifier
		.padding(
			start = 16.dp,
			top = 8.dp,
			end = 16.dp,
		)
		.fillMaxWidth(1f)
		.background(LocalColorModeScheme.current.cardBackground, shape = LocalShapeScheme.current.cardShape)
		.padding(16.dp)
