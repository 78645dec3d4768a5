/*
 * Turns a site's style configuration into concrete Android and Compose values: palette colors with
 * light or dark tints, shape configs, typography font names, and finally TextStyle or Typeface
 * objects. Typography runs in two steps. First, resolveFontStyleMode builds a lookup name from the
 * configured family and weight. Then createTextStyle or createTypeface use that name to search the
 * font cache directory first and the bundled fonts assets second, falling back to the platform
 * default font. Colors resolve either from an explicit hex on a ColorStyleMode or from a palette
 * entry plus a tint. No mutable state is kept; every call reads from siteStyleConfig afresh.
 */
package com.evvorix.neodaysdk.components.sitestyle

import fontcache.FontCacheDirectory
import shape.ShapeType
import files.FileChecker
import flags.FeatureFlagManager
import theme.ThemeSlot

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcelable

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.graphics.ColorUtils

import com.evvorix.neodaysdk.components.featureflags.FeatureFlagIdentifier
import com.evvorix.neodaysdk.features.featureflags.SITESTYLE_NAVIGATIONBUTTON
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode.ColorMode
import com.evvorix.neodaysdk.components.sitestyle.model.ColorStyleMode.ColorModeTint
import com.evvorix.neodaysdk.components.sitestyle.model.NavigationButtonConfig
import com.evvorix.neodaysdk.components.sitestyle.model.NavigationButtonStyleType
import com.evvorix.neodaysdk.components.sitestyle.model.ShapeConfig
import com.evvorix.neodaysdk.components.sitestyle.model.SiteStyleConfig
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyFontData
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyStyleMode
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyStyleMode.TypographyFontTag
import com.evvorix.neodaysdk.components.sitestyle.model.TypographyStyleMode.TypographyWeight

import java.io.File

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading from id and siteStyleConfig, so both must
 * themselves be parcelable for a SiteStyle to travel through a Bundle or Intent.
 */
@Parcelize
class SiteStyle(
    val id: String,
    val siteStyleConfig: SiteStyleConfig,
): Parcelable {

    /**
     * Builds the font lookup name for a tag and weight as "<fontFamilyName>_<weight name>". For
     * example, family "Inter" with a weight whose toFontWeightName() is "Bold" gives "Inter_Bold".
     * That name is what findFontFile and findAssetFont later compare against file names, so it has
     * to line up with how cached or bundled font files are named.
     */
    fun resolveFontStyleMode(
        fontTag: TypographyFontTag,
        weight: TypographyWeight
    ): TypographyStyleMode {
        val fontName = siteStyleConfig.typography.fonts
            ?.let { fonts ->
                val fontData: TypographyFontData = when (fontTag) {
                    TypographyFontTag.H1 -> fonts.h1
                    TypographyFontTag.H2 -> fonts.h2
                    TypographyFontTag.H3 -> fonts.h3
                    TypographyFontTag.H4 -> fonts.h4
                    TypographyFontTag.H5 -> fonts.h5
                    TypographyFontTag.H6 -> fonts.h6
                    TypographyFontTag.PARAGRAPH -> fonts.paragraph
                    TypographyFontTag.SMALL -> fonts.small
                } ?: siteStyleConfig.typography.default
                "${fontData.properties.fontFamilyName}_${weight.toFontWeightName()}"
            } ?:run {
            val fontData = siteStyleConfig.typography.default
            "${fontData.properties.fontFamilyName}_${weight.toFontWeightName()}"
        }
        // The tag is carried along so createTextStyle can take a size from the theme when the mode
        // has no explicit fontSize.
        return TypographyStyleMode(
            fontName = fontName,
            fontTag = fontTag,
            weight = weight
        )
    }

    /**
     * Maps a palette slot and a tint to an ARGB int. Each branch parses the slot's hex, then
     * blends toward white for light tints or toward black for dark ones. LIGHT and LIGHTER both
     * mix 50% white, LIGHTEST mixes 75% white, DARK and DARKER mix 50% black, and DARKEST mixes
     * 75% black; any other tint leaves the parsed color as is. Example: black #000000 with
     * LIGHTEST gives each channel 0*0.25 + 255*0.75 = 191.25, about #BFBFBF.
     */
    fun resolveColor(
        mode: ColorMode,
        tint: ColorModeTint,
        context: Context
    ): Int {
        var color: Int = Color.TRANSPARENT
        when(mode){
            ColorMode.PRIMARY -> {
                // parseColor throws on a malformed palette hex and nothing in this method catches
                // it, so the exception reaches the caller.
                color = Color.parseColor(siteStyleConfig.color.brand.primary.hex)
                if(tint == ColorModeTint.LIGHT || tint == ColorModeTint.LIGHTER){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.5f)
                }else if(tint == ColorModeTint.LIGHTEST){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.75f)
                }else if(tint == ColorModeTint.DARK  || tint == ColorModeTint.DARKER){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.5f)
                }else if(tint == ColorModeTint.DARKEST){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.75f)
                }
            }
            ColorMode.SECONDARY -> {
                color = Color.parseColor(siteStyleConfig.color.brand.secondary.hex)
                if(tint == ColorModeTint.LIGHT || tint == ColorModeTint.LIGHTER){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.5f)
                }else if(tint == ColorModeTint.LIGHTEST){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.75f)
                }else if(tint == ColorModeTint.DARK  || tint == ColorModeTint.DARKER){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.5f)
                }else if(tint == ColorModeTint.DARKEST){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.75f)
                }
            }
            ColorMode.TERTIARY -> {
                color = Color.parseColor(siteStyleConfig.color.brand.tertiary.hex)
                if(tint == ColorModeTint.LIGHT || tint == ColorModeTint.LIGHTER){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.5f)
                }else if(tint == ColorModeTint.LIGHTEST){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.75f)
                }else if(tint == ColorModeTint.DARK  || tint == ColorModeTint.DARKER){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.5f)
                }else if(tint == ColorModeTint.DARKEST){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.75f)
                }
            }
            ColorMode.ACCENT_A -> {
                color = Color.parseColor(siteStyleConfig.color.brand.accentA.hex)
                if(tint == ColorModeTint.LIGHT || tint == ColorModeTint.LIGHTER){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.5f)
                }else if(tint == ColorModeTint.LIGHTEST){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.75f)
                }else if(tint == ColorModeTint.DARK  || tint == ColorModeTint.DARKER){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.5f)
                }else if(tint == ColorModeTint.DARKEST){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.75f)
                }
            }
            ColorMode.ACCENT_B -> {
                color = Color.parseColor(siteStyleConfig.color.brand.accentB.hex)
                if(tint == ColorModeTint.LIGHT || tint == ColorModeTint.LIGHTER){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.5f)
                }else if(tint == ColorModeTint.LIGHTEST){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.75f)
                }else if(tint == ColorModeTint.DARK  || tint == ColorModeTint.DARKER){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.5f)
                }else if(tint == ColorModeTint.DARKEST){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.75f)
                }
            }
            // Utility slots use the same tint ratios as the brand slots above.
            ColorMode.GOOD -> {
                color = Color.parseColor(siteStyleConfig.color.utility.good.hex)
                if(tint == ColorModeTint.LIGHT || tint == ColorModeTint.LIGHTER){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.5f)
                }else if(tint == ColorModeTint.LIGHTEST){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.75f)
                }else if(tint == ColorModeTint.DARK  || tint == ColorModeTint.DARKER){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.5f)
                }else if(tint == ColorModeTint.DARKEST){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.75f)
                }
            }
            ColorMode.CAUTION -> {
                color = Color.parseColor(siteStyleConfig.color.utility.caution.hex)
                if(tint == ColorModeTint.LIGHT || tint == ColorModeTint.LIGHTER){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.5f)
                }else if(tint == ColorModeTint.LIGHTEST){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.75f)
                }else if(tint == ColorModeTint.DARK  || tint == ColorModeTint.DARKER){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.5f)
                }else if(tint == ColorModeTint.DARKEST){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.75f)
                }
            }
            ColorMode.ALERT -> {
                color = Color.parseColor(siteStyleConfig.color.utility.alert.hex)
                if(tint == ColorModeTint.LIGHT || tint == ColorModeTint.LIGHTER){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.5f)
                }else if(tint == ColorModeTint.LIGHTEST){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.75f)
                }else if(tint == ColorModeTint.DARK  || tint == ColorModeTint.DARKER){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.5f)
                }else if(tint == ColorModeTint.DARKEST){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.75f)
                }
            }
            ColorMode.INFO -> {
                color = Color.parseColor(siteStyleConfig.color.utility.info.hex)
                if(tint == ColorModeTint.LIGHT || tint == ColorModeTint.LIGHTER){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.5f)
                }else if(tint == ColorModeTint.LIGHTEST){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.75f)
                }else if(tint == ColorModeTint.DARK  || tint == ColorModeTint.DARKER){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.5f)
                }else if(tint == ColorModeTint.DARKEST){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.75f)
                }
            }
            // Greyscale slots blend the same way; for WHITE, any light tint returns white
            // unchanged, since blending white into white is a no-op.
            ColorMode.BLACK -> {
                color = Color.parseColor(siteStyleConfig.color.greyScale.black.hex)
                if(tint == ColorModeTint.LIGHT || tint == ColorModeTint.LIGHTER){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.5f)
                }else if(tint == ColorModeTint.LIGHTEST){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.75f)
                }else if(tint == ColorModeTint.DARK  || tint == ColorModeTint.DARKER){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.5f)
                }else if(tint == ColorModeTint.DARKEST){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.75f)
                }
            }
            ColorMode.GREY -> {
                color = Color.parseColor(siteStyleConfig.color.greyScale.grey.hex)
                if(tint == ColorModeTint.LIGHT || tint == ColorModeTint.LIGHTER){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.5f)
                }else if(tint == ColorModeTint.LIGHTEST){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.75f)
                }else if(tint == ColorModeTint.DARK  || tint == ColorModeTint.DARKER){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.5f)
                }else if(tint == ColorModeTint.DARKEST){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.75f)
                }
            }
            ColorMode.WHITE -> {
                color = Color.parseColor(siteStyleConfig.color.greyScale.white.hex)
                if(tint == ColorModeTint.LIGHT || tint == ColorModeTint.LIGHTER){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.5f)
                }else if(tint == ColorModeTint.LIGHTEST){
                    color = ColorUtils.blendARGB(color, Color.WHITE, 0.75f)
                }else if(tint == ColorModeTint.DARK  || tint == ColorModeTint.DARKER){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.5f)
                }else if(tint == ColorModeTint.DARKEST){
                    color = ColorUtils.blendARGB(color, Color.BLACK, 0.75f)
                }
            }
            else -> color = Color.TRANSPARENT
        }
        return color
    }

    /**
     * Prefers the ColorStyleMode's explicit hex and only falls back to mode plus tint when hex is
     * null or unparsable. Example: a hex of "#12" makes parseColor throw, the stack trace is
     * printed, the lambda yields null, and resolveColor(mode, tint) supplies the color.
     */
    fun resolveColorStyle(
        colorStyleMode: ColorStyleMode,
        context: Context
    ) = colorStyleMode.hex?.let {
            try {
                Color.parseColor(it)
            }catch (e: Exception){
                e.printStackTrace()
                null
            }
    }?:resolveColor(colorStyleMode.mode,colorStyleMode.tint, context)


    /**
     * Returns a navigation button config only while the SITESTYLE_NAVIGATIONBUTTON feature flag is
     * on; with the flag off, every type yields null, so callers must handle null. The flag is read
     * on each call, so a change takes effect without building a new SiteStyle.
     */
    fun getNavigationButtonConfig(navigationButtonStyleType: NavigationButtonStyleType): NavigationButtonConfig? {
        val isFlagEnabled = FeatureFlagManager.getInstance().isEnabled(FeatureFlagIdentifier.SITESTYLE_NAVIGATIONBUTTON)
        return if(isFlagEnabled) {
            when (navigationButtonStyleType) {
                NavigationButtonStyleType.BACK_BUTTON -> siteStyleConfig.shape.closeButton
                NavigationButtonStyleType.NAVIGATION_BUTTON -> siteStyleConfig.shape.backButton
            }
        }else null
    }

    /**
     * The when is an expression with no else branch, so adding a ShapeType value will not compile
     * until a branch is added here.
     */
    fun getShapeConfig(shapeType: ShapeType): ShapeConfig{
        return when(shapeType){
            ShapeType.INPUT -> {
                siteStyleConfig.shape.input
            }
            ShapeType.BUTTON -> {
                siteStyleConfig.shape.button
            }
        }
    }

    companion object {

        val FONT_EXTENSIONS = listOf("otf","ttf")

        /**
         * Searches the font cache directory for a regular file whose name, minus its last
         * extension, equals fontFilename exactly, and returns its full path. The return inside the
         * inline lambda exits findFontFile at the first match. The result is null when the
         * directory is unavailable, cannot be listed, or has no match. Example: "Inter_Bold.ttf"
         * matches "Inter_Bold", while "Inter_Bold.v2.ttf" reduces to "Inter_Bold.v2" and does not.
         * When several extensions share a base name, whichever file listFiles returns first wins.
         */
        fun findFontFile(context: Context,fontFilename: String):String?{
            return FontCacheDirectory.directoryFor(context)?.let {cacheDir ->
                cacheDir.listFiles()?.firstNotNullOfOrNull { possibleFile->
                    if(possibleFile.isFile){
                        // Compare names without their last extension
                        val filenameWithoutLastExt = possibleFile.name.lastIndexOf(".")
                            .takeIf {lastIndex-> lastIndex != -1 }
                            ?.let { lastIndex-> possibleFile.name.substring(0,lastIndex) }
                            ?: possibleFile.name
                        if(filenameWithoutLastExt == fontFilename){
                            return "${cacheDir}/${possibleFile.name}"
                        }
                    }
                    // Directories and non-matching files yield null, so the search moves on to the
                    // next entry.
                    null
                }
            }
        }

        /**
         * Looks in the fonts asset folder and returns "fonts/<name>" for the first entry whose
         * name contains fontFilename anywhere. Matching is therefore looser than in findFontFile:
         * "Inter_Bold" also matches "Inter_BoldItalic.ttf" if that entry is listed first.
         */
        fun findAssetFont(context: Context, fontFilename: String):String?{
            return context.assets.list("fonts")?.firstOrNull {  possibleFile ->
                possibleFile.contains(fontFilename)
            }?.let {
                "fonts/${it}"
            }
        }

        /**
         * Default sizes per tag come from the MAIN theme slot; createTextStyle uses them only when
         * the style mode has no explicit fontSize.
         */
        fun getFontSize(fontTag: TypographyFontTag):Float {
            return when(fontTag){
                TypographyFontTag.H1 -> ThemeSlot.MAIN.typography.h1
                TypographyFontTag.H2 -> ThemeSlot.MAIN.typography.h2
                TypographyFontTag.H3 -> ThemeSlot.MAIN.typography.h3
                TypographyFontTag.H4 -> ThemeSlot.MAIN.typography.h4
                TypographyFontTag.H5 -> ThemeSlot.MAIN.typography.h5
                TypographyFontTag.H6 -> ThemeSlot.MAIN.typography.h6
                TypographyFontTag.PARAGRAPH -> ThemeSlot.MAIN.typography.paragraph
                TypographyFontTag.SMALL -> ThemeSlot.MAIN.typography.small
            }
        }

        /**
         * Builds a Compose TextStyle: a null weight becomes FontWeight.Normal, the font comes from
         * the cache or from assets, and the size is applied in sp. A cached file that exists but
         * is not readable gives no font, and assets are not tried in that case, so the text falls
         * back to FontFamily.Default.
         */
        fun createTextStyle(typographyStyleMode: TypographyStyleMode, context: Context): TextStyle{
            val fontWeight = typographyStyleMode.weight
                ?.toFontWeight()?: FontWeight.Normal
            val fontName = typographyStyleMode.fontName
            val fontFilePath = findFontFile(context, fontName)
            // A cached font file takes precedence; assets are only searched when no cached file exists
            val resolvedFont: Font? = if(fontFilePath != null){
                File(fontFilePath).let {file->
                    if(FileChecker.isReadable(file)) {
                        // The Font is declared with the resolved weight and normal style, so the
                        // single-font family reports exactly that weight.
                        Font(
                            file = file,
                            weight = fontWeight,
                            style = FontStyle.Normal
                        )
                    }else null
                }
            }else{
                findAssetFont(context, fontName)?.let { assetPath ->
                    Font(
                        path = assetPath,
                        assetManager = context.assets,
                        weight = fontWeight,
                        style = FontStyle.Normal
                    )
                }
            }
            // Example: fontSize null with tag H2 takes ThemeSlot.MAIN.typography.h2, and that
            // number becomes the size in sp.
            val typographyFontSize = typographyStyleMode.fontSize?:getFontSize(typographyStyleMode.fontTag)
            return TextStyle(
                fontFamily = resolvedFont?.let { FontFamily(it) }?:FontFamily.Default,
                fontWeight = fontWeight,
                fontSize = typographyFontSize.sp
            )
        }

        /**
         * View-system counterpart of createTextStyle, returning a Typeface with the same
         * cache-then-assets order. The fallback is Typeface.DEFAULT_BOLD only when the weight maps
         * to exactly FontWeight.Bold, and Typeface.DEFAULT otherwise. Any exception while loading,
         * such as a font file that cannot be parsed, is printed and also yields that fallback.
         */
        fun createTypeface(typographyStyleMode: TypographyStyleMode, context: Context): Typeface{
            val fontName = typographyStyleMode.fontName
            val fontFamilyNameWeight = typographyStyleMode.weight
                ?.toFontWeight()?: FontWeight.Normal
            val defaultFontStyle = if(fontFamilyNameWeight == FontWeight.Bold){
                Typeface.DEFAULT_BOLD
            }else{
                Typeface.DEFAULT
            }
            return try {
                val fontFileName =  findFontFile(context,fontName)
                if(fontFileName != null){
                    File(fontFileName).let {file->
                        if(FileChecker.isReadable(file)){
                            // This return leaves createTypeface directly from inside let and the
                            // try block.
                            return Typeface.createFromFile(file)
                        }else defaultFontStyle
                    }
                } else{
                    findAssetFont(context,fontName)?.let {
                        // Same non-local return; the elvis after this block is reached only when
                        // no asset matches.
                        return Typeface.createFromAsset(context.assets,it)
                    }?: defaultFontStyle
                }
            }catch (exception: Exception) {
                exception.printStackTrace()
                defaultFontStyle
            }
        }

    }
}
