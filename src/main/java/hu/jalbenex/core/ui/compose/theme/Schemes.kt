/*
 * Holds the Compose screens' design tokens as plain classes whose constructor defaults are the
 * values, and offers them through static composition locals. The CoreTheme function provides one
 * default-built instance of each scheme to its content, and composables read them via the locals'
 * current value; the CoreTheme object reads the colour and text schemes through ShimmerTheme
 * instead. Colours come from a small named palette in ColorModeScheme's companion plus literal
 * ARGB values for tiers, button states and headers, and many fields repeat one value under
 * different names.
 */
package hu.jalbenex.core.ui.compose.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.ShimmerTheme

/**
 * The colours of the Compose screens' colour mode, under the names the composables read them by:
 * the brand blue for highlights and primary actions, near-black text on white and light-grey surfaces,
 * grey for secondary and disabled content.
 */
class ColorModeScheme(
    val background: Color = White,
    val backgroundColor: Color = White,
    val backgroundDefault: Color = White,
    val backgroundHighlighted: Color = Light,
    val backgroundPositive: Color = Green,
    val backgroundPrimary: Color = Brand,
    val backgroundSecondary: Color = Light,
    val badgeBackground: Color = Brand,
    val badgeIcon: Color = Dark,
    val badgeIconDisabled: Color = Muted,
    val badgeText: Color = White,
    val cardBackground: Color = White,
    val checkedColor: Color = Brand,
    val colorSubtleBg: Color = Light,
    val content: Color = Light,
    val defaultColor: Color = Dark,
    val highlight: Color = Brand,
    val iconColor: Color = Dark,
    val iconDefault: Color = Dark,
    val iconDefaultEnabled: Color = Dark,
    val iconHighlighted: Color = Brand,
    val iconLocked: Color = Muted,
    val iconPrimary: Color = Brand,
    val iconSecondary: Color = Grey,
    val iconTint: Color = Dark,
    val labelContainer: Color = Light,
    val linkColor: Color = Brand,
    val onPrimary: Color = White,
    val onSurface: Color = Dark,
    val primary: Color = Brand,
    val primaryUtilityMuted: Color = Muted,
    val secondary: Color = Light,
    val selectedIconColor: Color = Brand,
    val shadow: Color = Shadow,
    val shadowColor: Color = Shadow,
    val stampBorder: Color = Brand,
    val stampContainer: Color = Light,
    val surface: Color = White,
    val textColor: Color = Dark,
    val textDefault: Color = Dark,
    val textDisabled: Color = Muted,
    val textHighlighted: Color = Brand,
    val textInfo: Color = Grey,
    val textOnLight: Color = Dark,
    val textOnPrimary: Color = White,
    val textPrimary: Color = Dark,
    // The tier-o-meter's info box: its link and its rows' icons.
    val headerDark: Color = Dark,
    val headerRed: Color = Color(0xFFD0021B),
    val textSecondary: Color = Grey,
    val usedStampContainer: Color = Brand,
    val textBrand: Color = Brand,
    val neutralDefaultEnabled: Color = Dark,
    val linkDefaultEnabled: Color = Brand,
    val availabilityLabelEnabled: Color = Dark,
    val availabilityLabelDisabled: Color = Muted,
    val regionTabBarBackground: Color = White,
    val regionTabBarGradientBackground1: Color = White,
    val regionTabBarGradientBackground2: Color = Light,
    val regionTabBarIndicator: Color = Brand,
    val regionTabBarText: Color = Dark,
    val neutralDarkBlue: Color = Color(0xFF0B2A4A),
    // The four tiers' columns in the discover screen's benefits table: a light background and a
    // stronger head colour per tier.
    val tier_backgroundOK: Color = Color(0xFFE3F2FD),
    val tier_backgroundSV: Color = Color(0xFFECEFF1),
    val tier_backgroundV: Color = Color(0xFFFFF8E1),
    val tier_backgroundK: Color = Color(0xFFEDE7F6),
    val tier_tableHeadOK: Color = Color(0xFF1E88E5),
    val tier_tableHeadSV: Color = Color(0xFF78909C),
    val tier_tableHeadV: Color = Color(0xFFFFB300),
    val tier_tableHeadK: Color = Color(0xFF5E35B1),
    // The discover screen's tiers tab: each tier's bar, its points badge and its label text;
    // the cards' titles and body text.
    val bronzeTierBackground: Color = Color(0xFFD7A98C),
    val bronzeTierBadgeBackground: Color = Color(0xFFF3E0D4),
    val silverTierBackground: Color = Color(0xFF78909C),
    val silverTierBadgeBackground: Color = Color(0xFFECEFF1),
    val goldTierBackground: Color = Color(0xFFFFCA28),
    val goldTierBadgeBackground: Color = Color(0xFFFFF8E1),
    val platinumTierBackground: Color = Color(0xFFB39DDB),
    val platinumTierBadgeBackground: Color = Color(0xFFEDE7F6),
    val tierBlue: Color = Color(0xFF0D47A1),
    val tierDarkBlue: Color = Color(0xFF0B2A4A),
    val tierOrange: Color = Color(0xFF8D4A00),
    val tierPink: Color = Color(0xFF6A1B4D),
    val bodyText: Color = Dark,
    val titleTextColor: Color = Brand,
    // The discover screen's benefits tab: the tier columns' head, each tier's label badge and its text.
    val tierSurface: Color = Light,
    val tierLevel1Badge: Color = Color(0xFFD7A98C),
    val tierLevel2Badge: Color = Color(0xFF78909C),
    val tierLevel3Badge: Color = Color(0xFFFFCA28),
    val tierLevel4Badge: Color = Color(0xFFB39DDB),
    val onTierLevel1: Color = Dark,
    val onTierLevel2: Color = White,
    val onTierLevel3: Color = Dark,
    val onTierLevel4: Color = Dark,
    // CoreButton's states: background, text, icon and border per pressed/hovered/default.
    val actionDefault: Color = Brand,
    val actionHovered: Color = Color(0xFF0B6BBF),
    val actionPressed: Color = Color(0xFF003A6E),
    val actionBlocked: Color = Muted,
    val actionSubtleDefault: Color = Grey,
    val actionSubtleHovered: Color = Color(0xFF808080),
    val actionSubtlePressed: Color = Dark,
    val actionInvertedDefault: Color = White,
    val actionInvertedHovered: Color = Light,
    val actionInvertedPressed: Color = Color(0xFFD9D9D9),
    val bgDefault: Color = Light,
    val bgHovered: Color = Color(0xFFE6E6E6),
    val bgPressed: Color = Color(0xFFD9D9D9),
    val bgStandard: Color = White,
    val textHovered: Color = Color(0xFF0B6BBF),
    val textPressed: Color = Color(0xFF003A6E),
    val textBlocked: Color = White,
    val textInvertedDefault: Color = Brand,
    val textInvertedHovered: Color = Color(0xFF0B6BBF),
    val textInvertedPressed: Color = Color(0xFF003A6E),
    val iconLight: Color = White,
    val iconHovered: Color = Color(0xFF0B6BBF),
    val iconPressed: Color = Color(0xFF003A6E),
    val iconDisabled: Color = Muted,
    val iconInvertedDefault: Color = Brand,
    val iconInvertedHovered: Color = Color(0xFF0B6BBF),
    val iconInvertedPressed: Color = Color(0xFF003A6E),
    val borderDefault: Color = Brand,
    val borderHovered: Color = Color(0xFF0B6BBF),
    val borderPressed: Color = Color(0xFF003A6E),
    // The birthday modal: its body text.
    val b5: Color = Dark,
) {
    // The discover screen's modals (CoreModal and their contents) read these colours as functions.
    fun surface(): Color = surface
    // A function and a property may share a name in Kotlin; a call with parentheses picks the
    // function, which returns the property.
    fun onSurface(): Color = onSurface
    // Also returns surface, so surface, surface() and surfaceColor() always agree and change
    // together when surface is passed in.
    fun surfaceColor(): Color = surface
    // Returns iconTint, by default Dark.
    fun iconTint(): Color = iconTint
    // Maps to textPrimary, not to primary: by default Dark text, not the Brand colour.
    fun primaryTextColor(): Color = textPrimary
    // Maps to textSecondary, by default Grey.
    fun secondaryTextColor(): Color = textSecondary

    // The palette the parameter defaults draw from; changing an entry here recolours every field
    // that defaults to it, but not the fields given literal colours.
    companion object {
        /**
         * Default of primary, highlight, linkColor, actionDefault, borderDefault and similar
         * fields; the hovered and pressed shades of actions, borders and icons are separate
         * literals, so changing Brand leaves them as they are.
         */
        val Brand = Color(0xFF00539B)
        /**
         * Default of the main text and icon fields, and also of actionSubtlePressed and the tier
         * label colours onTierLevel1, 3 and 4.
         */
        val Dark = Color(0xFF1D1D1B)
        /**
         * Default of iconSecondary, textInfo, textSecondary and actionSubtleDefault.
         */
        val Grey = Color(0xFF6E6E6E)
        /**
         * Default of the disabled and locked fields, such as textDisabled, iconDisabled,
         * iconLocked, badgeIconDisabled and actionBlocked.
         */
        val Muted = Color(0xFFBDBDBD)
        /**
         * Default of secondary backgrounds such as backgroundSecondary, colorSubtleBg, bgDefault
         * and tierSurface; CoreTextField draws its input box on backgroundSecondary.
         */
        val Light = Color(0xFFF2F2F2)
        /**
         * Default of the main backgrounds, surface and the text and icon colours set on primary,
         * such as onPrimary, textOnPrimary and textBlocked.
         */
        val White = Color(0xFFFFFFFF)
        /**
         * Default of backgroundPositive.
         */
        val Green = Color(0xFF2E7D32)
        /**
         * Black at alpha 0x33, 51 of 255 or about 20 % opacity; default of shadow and shadowColor.
         */
        val Shadow = Color(0x33000000)
    }
}

/** The text styles of the Compose screens. */
class TypographyScheme(
    val title: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold),
    val titleMedium: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Bold),
    val titleSmall: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold),
    val body: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    // The tier-o-meter's info box: its rows and its link.
    val bodyDefault: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val bodyCaption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val label: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
    val labelSmall: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.SemiBold),
    val heading: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold),
    val headline: TextStyle = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold),
    val titleStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Bold),
    val bodyStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val linkLabel1: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
    val sectionTitle: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
    val bannerTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
    val availabilityLabelStyle: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val selectedStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold),
    val unselectedStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val h11: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
    val paragraphSemiboldMd: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
    val smallLabel: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 12.sp, fontWeight = FontWeight.SemiBold),
    val mediumLabel: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 14.sp, fontWeight = FontWeight.SemiBold),
    val largeLabel: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Bold),
    val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.SemiBold),
    // The benefits tab and CoreButton.
    val etcTitle: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
    val lead: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
    val cardTitle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Bold),
    val bodyLarge: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
    val smallStyle: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Bold),
    val mediumStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold),
    val largeStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Bold),
    // The discover screen's modals.
    val bodyLargeStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Bold),
    val captionStyle: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val paragraphBold: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold),
    val smallNormal: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val tinyNormal: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 14.sp),
    val r: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val p: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val u: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 14.sp),
    // The birthday modal.
    val h2: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold),
    val h4: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val bold: TextStyle = TextStyle(fontWeight = FontWeight.Bold),
    // The coupon detail's uses counter and remaining uses.
    val counterValue: TextStyle = TextStyle(fontSize = 32.sp, lineHeight = 36.sp, fontWeight = FontWeight.Bold),
    val counterTotal: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
    val hint: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
)

/** The shapes of the Compose screens. */
class ShapeScheme(
    val card: Shape = RoundedCornerShape(12.dp),
    val cardShape: Shape = RoundedCornerShape(12.dp),
    val medium: Shape = RoundedCornerShape(8.dp),
    val badge: RoundedCornerShape = RoundedCornerShape(50),
    val badgeShape: RoundedCornerShape = RoundedCornerShape(50),
    val shape: Shape = RoundedCornerShape(50),
    val stampShape: Shape = RoundedCornerShape(50),
    val container: Shape = RoundedCornerShape(16.dp),
    // The tier-o-meter's info box's rows.
    val xLarge: Shape = RoundedCornerShape(24.dp),
    // The benefits table's pinned column and CoreButton's sizes.
    val rounded: RoundedCornerShape = RoundedCornerShape(16.dp),
    val defaultShape: Shape = RoundedCornerShape(8.dp),
    val largeShape: Shape = RoundedCornerShape(12.dp),
    // CoreModal's sheet: its top corners.
    val large: CornerBasedShape = RoundedCornerShape(16.dp),
)

/** Corner radii of the Compose screens. */
class Radii(
    val small: Dp = 8.dp,
    val large: Dp = 16.dp,
    val card: Dp = 12.dp,
)

/** Sizes of the Compose screens. */
class DimensionScheme(
    val radii: Radii = Radii(),
    val topPadding: Dp = 16.dp,
) {
    /** The radii under the name the card composables read them by. */
    val radius: Radii get() = radii
}

/** The light colour mode's text colour, as the Plugee modal reads it: a token for [getColor]. */
val LightText: Color = ColorModeScheme.Dark

/** The ARGB value of a colour token. */
fun getColor(color: Color): Int = color.toArgb()

/**
 * Static locals: reads are not tracked per reader, and a newly provided value recomposes the whole
 * content under the provider; with no provider above, the factory supplies a default-built scheme
 * instead of throwing.
 */
val LocalColorModeScheme = staticCompositionLocalOf { ColorModeScheme() }
/**
 * CoreTextField reads its label and body styles from here.
 */
val LocalTypographyScheme = staticCompositionLocalOf { TypographyScheme() }
/**
 * CoreTextField takes medium, 8 dp corners, for its input background.
 */
val LocalShapeScheme = staticCompositionLocalOf { ShapeScheme() }
/**
 * DimensionScheme's radii and radius return the same Radii object, so either name gives identical
 * values.
 */
val LocalDimensionScheme = staticCompositionLocalOf { DimensionScheme() }

/**
 * The app's Compose theme: provides the colour, text, shape and size schemes. [theme] is the
 * application's startup value (CoreApplication.lazyStartupAction); one scheme set serves it.
 */
@Composable
fun CoreTheme(theme: Any?, content: @Composable () -> Unit) {
    // Each scheme is built from its constructor defaults, so the content sees the same values as
    // the locals' fallbacks; every field is a parameter, so different values can be passed here,
    // as in ColorModeScheme(primary = ...).
    CompositionLocalProvider(
        LocalColorModeScheme provides ColorModeScheme(),
        LocalTypographyScheme provides TypographyScheme(),
        LocalShapeScheme provides ShapeScheme(),
        LocalDimensionScheme provides DimensionScheme(),
        content = content,
    )
}

/** The theme's schemes under the names the birthday modal reads; the cards' [ShimmerTheme] gives them. */
object CoreTheme {
    /**
     * An object and a function may share the name CoreTheme, since types and functions resolve
     * apart: CoreTheme(theme) { ... } calls the function, CoreTheme.colorScheme reads here.
     */
    val colorScheme: ColorModeScheme
        @Composable @ReadOnlyComposable get() = ShimmerTheme.colors
    /**
     * The declared type requires ShimmerTheme.typography to be a TypographyScheme, a final class,
     * so its styles carry the names defined above.
     */
    val typographyStyles: TypographyScheme
        /**
         * Like colorScheme, read anew on every access.
         */
        @Composable @ReadOnlyComposable get() = ShimmerTheme.typography
}
