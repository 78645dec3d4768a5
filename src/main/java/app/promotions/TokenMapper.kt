/*
 * Maps one input to one result through a function object whose behavior is fixed at construction
 * by an integer kind and a captured target. With kind 0 it checks whether a ListenerHolder's
 * callback equals the captured target and returns that Boolean. With any other kind it treats the
 * captured target as a ThemeColors and returns a map from token-name strings to ComposeColor
 * values. Building that map reads theme properties, a few ColorConstants members and one
 * TextTokenBuilder pair into grouped locals, then collects them in a single mapOf call. Many keys
 * read the same theme property, so editing one ThemeColors property recolors every key that
 * aliases it.
 */
package app.promotions

import graphics.ComposeColor
import palette.ColorConstants
import palette.TextTokenBuilder
import theme.ThemeColors

class TokenMapper(@JvmField val target: Any?, @JvmField val kind: Int) :
    Function1<Any?, Any?> {
    /**
     * Returns a Boolean for kind 0 and a Map<String, ComposeColor> for every other kind, both
     * typed as Any?, so callers must cast by the kind they constructed with. Neither branch
     * catches a failed cast, so a mismatched input propagates as an exception.
     */
    override fun invoke(input: Any?): Any? {
        // Only kind 0 is matched explicitly; 1, -1 or any other Int all reach the token-building
        // branch, and because kind is a val one instance always takes the same branch.
        return when (kind) {
            0 -> {
                // The input must be a non-null ListenerHolder; a null or any other object makes
                // this cast throw instead of yielding false.
                val listener = input as ListenerHolder
                // Compares through the callback's equals against the captured target, which must
                // itself cast to Function0 first. Example: built with kind 0 and target L,
                // invoking with a holder whose callback is that same L gives true, while a holder
                // whose callback is a different lambda with identical code gives false, because
                // plain lambda objects do not override equals.
                listener.callback == target as Function0<*>
            }
            else -> buildTokens(input as ThemeColors)
        }
    }

    // The argument is only type-checked; every color is read from the captured theme.
    private fun buildTokens(themeArgument: ThemeColors): Map<String, ComposeColor> {
        // Every color below is read from this captured theme, so it must be a ThemeColors whenever
        // kind is not 0, or the first token build throws. Map keys come from the string literals
        // in the final mapOf, not from the local names, so a local and its key can differ and
        // lookups must use the key spelling.
        val themeColors = target as ThemeColors

        // Surface ------------------------------------------------------------------------------------------
        // Stroke Surface
        val surfaceStrokeGeneralSolid = themeColors.generalSolid
        // generalOtherLight01 also feeds surfaceFillContainerOther02, surfaceFillBadgePrimary01,
        // miniGamesFortuneWheelFortuneWheelDecorSphere and illustrationsDefaultBase, so these five
        // keys all resolve to the same theme property.
        val surfaceStrokeGeneralOtherLight01 = themeColors.generalOtherLight01
        // buttonPrimaryHover, buttonPrimaryDefault and buttonPrimaryPressed are the most reused
        // properties here. Besides these strokes they feed the controls strokes, container and
        // button fills, active filter pills, neutral message fills, primary, button, badge,
        // message and link text, and the secondary button, badge, control, message and link icons.
        // Changing one of them recolors all of those keys at once.
        val surfaceStrokeButtonPrimaryHover = themeColors.buttonPrimaryHover
        val surfaceStrokeButtonPrimaryDefault = themeColors.buttonPrimaryDefault
        val surfaceStrokeButtonPrimaryPressed = themeColors.buttonPrimaryPressed
        // The secondary stroke keys read the same hover and default properties as the primary
        // stroke keys just above, so surfaceStrokeButtonSecondaryHover equals
        // surfaceStrokeButtonPrimaryHover and the two Default keys match. The secondary fill keys
        // further down read the buttonSecondary properties instead.
        val surfaceStrokeButtonSecondaryHover = themeColors.buttonPrimaryHover
        val surfaceStrokeButtonSecondaryDefault = themeColors.buttonPrimaryDefault
        // The secondary pressed stroke reads badgeSuccess03, the same property behind
        // surfaceFillBadgeSuccess03, surfaceFillMessageMutedSuccess03, textBadgeSuccess03 and
        // iconBadgeSuccess03.
        val surfaceStrokeButtonSecondaryPressed = themeColors.badgeSuccess03
        // textHintDefault also colors miniGamesScratchcardScratchcardLines, the fortune wheel
        // shadow and the slot machine shadow.
        val surfaceStrokeFocused = themeColors.textHintDefault
        // Primary controls strokes and primary button strokes read the same three properties, so
        // each ControlsPrimary stroke key equals its ButtonPrimary counterpart.
        val surfaceStrokeControlsPrimaryHover = themeColors.buttonPrimaryHover
        val surfaceStrokeControlsPrimaryDefault = themeColors.buttonPrimaryDefault
        val surfaceStrokeControlsPrimaryPressed = themeColors.buttonPrimaryPressed
        // Both disabled control strokes read textMuted, so Disabled01Default and Disabled02 are
        // equal; textMuted also feeds surfaceFillControlsToggleFillOff and
        // iconControlDisabledDefault.
        val surfaceStrokeControlsDisabled01Default = themeColors.textMuted
        val surfaceStrokeControlsDisabled02 = themeColors.textMuted
        // textDestructive is shared by the destructive controls stroke, surfaceStrokeInputError,
        // the label, value and hint error text keys and iconDestructiveDefault.
        val surfaceStrokeControlsDestructive = themeColors.textDestructive
        // Each 02Default badge stroke reads the same property as the badge fill key with the same
        // suffix; for example, surfaceStrokeBadgeError02Default and surfaceFillBadgeError02Default
        // both read badgeError02Default.
        val surfaceStrokeBadgePrimary02Default = themeColors.badgePrimary02Default
        val surfaceStrokeBadgeWarning02Default = themeColors.badgeWarning02Default
        val surfaceStrokeBadgeSuccess02Default = themeColors.badgeSuccess02Default
        val surfaceStrokeBadgeError02Default = themeColors.badgeError02Default
        // generalGrey300 is shared with surfaceFillButtonDisabled01 and
        // surfaceFillControlsDisabled02.
        val surfaceStrokeBadgeDisabled01 = themeColors.generalGrey300
        // badgeContrast01 also backs surfaceFillBadgeContrast01, but the Contrast02 stroke reads
        // primaryWhite while the Contrast02 fill reads badgeContrast02.
        val surfaceStrokeBadgeContrast01 = themeColors.badgeContrast01
        // primaryWhite also backs surfaceFillContainerBackgroundMain03,
        // surfaceFillFilterPillInactiveDefault and the first tab bar gradient point.
        val surfaceStrokeBadgeContrast02 = themeColors.primaryWhite
        // generalWhite also backs surfaceFillContainerBackgroundMain02, surfaceFillBadgeGeneral01
        // and surfaceEffectTierometerBaseLight.
        val surfaceStrokeBadgeGeneral01 = themeColors.generalWhite
        // generalYellow is read here and for surfaceFillBadgeHighlighted01, so the highlighted
        // badge has the same stroke and fill color.
        val surfaceStrokeBadgeHighlighted01 = themeColors.generalYellow
        // additionalShadow is shared with surfaceFillBadgeBlack01, iconNeutral02,
        // illustrationsLinesSwitchWfb and illustrationsLinesSecondary.
        val surfaceStrokeBadgeBlack01 = themeColors.additionalShadow
        // This value comes from ColorConstants, not from the captured ThemeColors. The same holds
        // for the step indicator keys, the inactive filter pill pressed fill, the bottom
        // navigation background, the scratch card gradient and the disabled illustration keys.
        val surfaceStrokeStoryStroke = ColorConstants.purple900
        // tierometerBase and tierometerMainStroke are each read only for their own stroke key.
        val surfaceStrokeTierometerBase = themeColors.tierometerBase
        val surfaceStrokeTierometerMainStroke = themeColors.tierometerMainStroke
        // The increment stroke and progress line both read accentPressed, as do
        // surfaceFillControlsFillPressed, textTagPrimaryPressed, iconPrimaryPressed and the slot
        // machine siren key.
        val surfaceStrokeTierometerIncrementStroke = themeColors.accentPressed
        val surfaceStrokeTierometerProgressLine = themeColors.accentPressed
        // getDefaultWhite is called on every token build and the result is not cached here;
        // surfaceFillStepIndicatorActive makes the same call.
        val surfaceStrokeTierometerBubbleLightEffect = ColorConstants.getDefaultWhite()
        // The four bubble strokes read the tier base colors. These also feed
        // illustrationsTier01Base to illustrationsTier04Base and the tier 01 to 03 bubble shadow
        // effects.
        val surfaceStrokeTierometerBubbleTier01 = themeColors.tier01Base
        val surfaceStrokeTierometerBubbleTier02 = themeColors.tier02Base
        val surfaceStrokeTierometerBubbleTier03 = themeColors.tier03Base
        val surfaceStrokeTierometerBubbleTier04 = themeColors.tier04Base
        // badgePrimary02Default also backs surfaceStrokeInputFocused and both badge primary
        // 02Default keys, so the tierometer pointer and a focused input share a stroke color.
        val surfaceStrokeTierometerPointerBase = themeColors.badgePrimary02Default
        // backgroundMain04 is shared with container background Main04, Stack01, the input
        // default-on-white and focused fills, and the illustration keys LinesSwitchBfw and
        // LinesConstantDark.
        val surfaceStrokeTierometerPointerBg = themeColors.backgroundMain04
        val surfaceStrokeInputFocused = themeColors.badgePrimary02Default
        // inputDisabled also backs surfaceFillContainerBackgroundDisabled02.
        val surfaceStrokeInputDisabled = themeColors.inputDisabled
        val surfaceStrokeInputError = themeColors.textDestructive
        // textSecondary also backs the slot machine bottom gradient.
        val surfaceStrokeInputDefault = themeColors.textSecondary

        // Container Surface
        val surfaceFillContainerBackgroundMain01 = themeColors.buttonAdditionalWhitePressed
        // Main01 above reads buttonAdditionalWhitePressed. That property is also behind the
        // pressed contrast button fill, the tab bar background, the first top-gradient point,
        // iconNeutral01 and the fortune wheel bottom gradient.
        val surfaceFillContainerBackgroundMain02 = themeColors.generalWhite
        val surfaceFillContainerBackgroundMain03 = themeColors.primaryWhite
        val surfaceFillContainerBackgroundMain04 = themeColors.backgroundMain04
        // primaryError is read only for this key.
        val surfaceFillContainerBackgroundError01 = themeColors.primaryError
        // redDefault is read for four keys: this one, surfaceFillContainerStackDisabled02,
        // surfaceFillInputDisabled and surfaceFillMenuItemDisabled, so all four change together.
        val surfaceFillContainerBackgroundDisabled01 = themeColors.redDefault
        val surfaceFillContainerBackgroundDisabled02 = themeColors.inputDisabled
        // The primary container fills repeat the primary button trio, so they equal
        // surfaceFillButtonPrimaryHover, Default and Pressed.
        val surfaceFillContainerPrimaryHover = themeColors.buttonPrimaryHover
        val surfaceFillContainerPrimaryDefault = themeColors.buttonPrimaryDefault
        val surfaceFillContainerPrimaryPressed = themeColors.buttonPrimaryPressed
        // The solid variant reads redHoverPressed rather than a buttonPrimary property, so it can
        // differ from the three primary container keys.
        val surfaceFillContainerPrimarySolid = themeColors.redHoverPressed
        // The containerSecondary properties are read only by these three keys.
        val surfaceFillContainerSecondaryHover = themeColors.containerSecondaryHover
        val surfaceFillContainerSecondaryDefault = themeColors.containerSecondaryDefault
        val surfaceFillContainerSecondaryPressed = themeColors.containerSecondaryPressed
        // Each container tier key reads its own containerTier property of the same number.
        val surfaceFillContainerTier01 = themeColors.containerTier01
        val surfaceFillContainerTier02 = themeColors.containerTier02
        val surfaceFillContainerTier03 = themeColors.containerTier03
        val surfaceFillContainerTier04 = themeColors.containerTier04
        // Stack01 equals container background Main04 because both read backgroundMain04.
        val surfaceFillContainerStack01 = themeColors.backgroundMain04
        // buttonAdditionalWhiteHover also backs the contrast button hover fill,
        // surfaceFillControlsDefault and surfaceFillInputFocusedOnwhite.
        val surfaceFillContainerStack02 = themeColors.buttonAdditionalWhiteHover
        // stackDisabled01 is read only here, while the second stack-disabled key reads redDefault.
        val surfaceFillContainerStackDisabled01 = themeColors.stackDisabled01
        val surfaceFillContainerStackDisabled02 = themeColors.redDefault
        // containerOther01 also backs iconTier01, while iconTier02 to iconTier04 read their own
        // tier icon properties.
        val surfaceFillContainerOther01 = themeColors.containerOther01
        val surfaceFillContainerOther02 = themeColors.generalOtherLight01
        // The four partner keys map one to one onto partner01 to partner04.
        val surfaceFillContainerOtherPartner01 = themeColors.partner01
        val surfaceFillContainerOtherPartner02 = themeColors.partner02
        val surfaceFillContainerOtherPartner03 = themeColors.partner03
        val surfaceFillContainerOtherPartner04 = themeColors.partner04


        // Button Surface
        val surfaceFillButtonPrimaryHover = themeColors.buttonPrimaryHover
        // The primary button fills read the same trio as the primary strokes, so each key equals
        // its stroke and container counterpart.
        val surfaceFillButtonPrimaryDefault = themeColors.buttonPrimaryDefault
        val surfaceFillButtonPrimaryPressed = themeColors.buttonPrimaryPressed
        // The buttonSecondary properties are read nowhere else in the map.
        val surfaceFillButtonSecondaryHover = themeColors.buttonSecondaryHover
        val surfaceFillButtonSecondaryDefault = themeColors.buttonSecondaryDefault
        val surfaceFillButtonSecondaryPressed = themeColors.buttonSecondaryPressed
        val surfaceFillButtonPrimaryContrastHover = themeColors.buttonAdditionalWhiteHover
        // The contrast button fills use the additional-white properties;
        // buttonAdditionalWhiteDefault also backs surfaceFillInputDefault, surfaceFillMenuMain,
        // illustrationsBackground and the fortune wheel prize sparkle.
        val surfaceFillButtonPrimaryContrastDefault =
            themeColors.buttonAdditionalWhiteDefault
        val surfaceFillButtonPrimaryContrastPressed =
            themeColors.buttonAdditionalWhitePressed
        // The disabled button fill shares generalGrey300 with the disabled badge stroke and the
        // second disabled controls fill.
        val surfaceFillButtonDisabled01 = themeColors.generalGrey300
        // destructiveHover is read only here. The Default and Pressed destructive fills read
        // badgeError02Default and badgeError03, which are shared with the error badge fills and
        // the destructive link text and icons.
        val surfaceFillButtonDestructiveHover = themeColors.destructiveHover
        val surfaceFillButtonDestructiveDefault = themeColors.badgeError02Default
        val surfaceFillButtonDestructivePressed = themeColors.badgeError03

        // Controls Surface
        val surfaceFillControlsDefault = themeColors.buttonAdditionalWhiteHover
        // accentDefault also drives textBadgeGeneral01, textTagPrimaryDefault,
        // textFilterPillInactiveDefault, iconBadgeGeneral01, iconPrimaryDefault and the slot
        // machine stroke.
        val surfaceFillControlsFill = themeColors.accentDefault
        // The toggle-off fill reads textMuted, the same property as the disabled control strokes.
        val surfaceFillControlsToggleFillOff = themeColors.textMuted
        val surfaceFillControlsFillPressed = themeColors.accentPressed
        // disabledLine is shared with surfaceFillBadgeDisabled01.
        val surfaceFillControlsDisabled = themeColors.disabledLine
        val surfaceFillControlsDisabled02 = themeColors.generalGrey300

        // Indicator Surface
        val surfaceFillStepIndicatorInactive = ColorConstants.darkishGrey
        // The active indicator calls getDefaultWhite, while the inactive one above reads
        // darkishGrey. darkishGrey is also the inactive filter pill pressed fill, and neither
        // value comes from the theme.
        val surfaceFillStepIndicatorActive = ColorConstants.getDefaultWhite()

        // Filter Surface
        val surfaceFillFilterPillInactiveDefault = themeColors.primaryWhite
        // Pressing an inactive filter pill switches from the theme's primaryWhite to
        // ColorConstants.darkishGrey, so the pressed state does not follow the captured theme.
        val surfaceFillFilterPillInactivePressed = ColorConstants.darkishGrey
        // Active filter pills reuse buttonPrimaryDefault and buttonPrimaryPressed, and the map has
        // no hover key for them.
        val surfaceFillFilterPillActiveDefault = themeColors.buttonPrimaryDefault
        val surfaceFillFilterPillActivePressed = themeColors.buttonPrimaryPressed

        // Navigation Surface
        val surfaceFillBottomNavigationBackground =
            ColorConstants.navigationBackgroundDark

        // TabBar Surface
        val surfaceFillTabBarBackgroundMain = themeColors.buttonAdditionalWhitePressed
        // The two gradient points run from primaryWhite to tier03Dark, and tier03Dark is read
        // nowhere else.
        val surfaceFillTabBarBackgroundGradientPoint1 = themeColors.primaryWhite
        val surfaceFillTabBarBackgroundGradientPoint2 = themeColors.tier03Dark

        // Badge Surface
        val surfaceFillBadgePrimary01 = themeColors.generalOtherLight01
        val surfaceFillBadgePrimary02Default = themeColors.badgePrimary02Default
        // badgePrimary03 also backs illustrationsDefaultLight.
        val surfaceFillBadgePrimary03 = themeColors.badgePrimary03
        // Warning, success and error badge fills each read the badge property of matching state
        // and level. The text and icon badge keys with the same suffixes read those same
        // properties.
        val surfaceFillBadgeWarning01 = themeColors.badgeWarning01
        val surfaceFillBadgeWarning02Default = themeColors.badgeWarning02Default
        val surfaceFillBadgeWarning03 = themeColors.badgeWarning03
        val surfaceFillBadgeSuccess01 = themeColors.badgeSuccess01
        val surfaceFillBadgeSuccess02Default = themeColors.badgeSuccess02Default
        val surfaceFillBadgeSuccess03 = themeColors.badgeSuccess03
        val surfaceFillBadgeError01 = themeColors.badgeError01
        val surfaceFillBadgeError02Default = themeColors.badgeError02Default
        val surfaceFillBadgeError03 = themeColors.badgeError03
        // The disabled badge fill reads disabledLine, while the disabled badge stroke reads
        // generalGrey300.
        val surfaceFillBadgeDisabled01 = themeColors.disabledLine
        val surfaceFillBadgeContrast01 = themeColors.badgeContrast01
        // badgeContrast02 is read only for this key.
        val surfaceFillBadgeContrast02 = themeColors.badgeContrast02
        val surfaceFillBadgeGeneral01 = themeColors.generalWhite
        val surfaceFillBadgeHighlighted01 = themeColors.generalYellow
        // The black badge fill and stroke both read additionalShadow.
        val surfaceFillBadgeBlack01 = themeColors.additionalShadow

        // Message Surface
        val surfaceFillMessageNeutral01 = themeColors.buttonPrimaryHover
        // The neutral message fills repeat the buttonPrimary trio, so they equal the primary
        // button fills level by level.
        val surfaceFillMessageNeutral02Default = themeColors.buttonPrimaryDefault
        val surfaceFillMessageNeutral03 = themeColors.buttonPrimaryPressed
        // The default warning fills step through generalOrange, warningBase and warningShadow.
        // generalOrange also sets the warning message text and icon and illustrationsWarningLight;
        // warningBase and warningShadow set illustrationsWarningBase and
        // illustrationsWarningShadow.
        val surfaceFillMessageDefaultWarning01 = themeColors.generalOrange
        val surfaceFillMessageDefaultWarning02Default = themeColors.warningBase
        val surfaceFillMessageDefaultWarning03 = themeColors.warningShadow
        // The default success fills mirror the warning ones. generalGreen also sets the success
        // message text and icon and illustrationsSuccessLight; successBase and successShadow set
        // the matching success illustration keys.
        val surfaceFillMessageDefaultSuccess01 = themeColors.generalGreen
        val surfaceFillMessageDefaultSuccess02Default = themeColors.successBase
        val surfaceFillMessageDefaultSuccess03 = themeColors.successShadow
        // errorLight also backs iconMessageDefaultError01 and illustrationsErrorLight.
        val surfaceFillMessageDefaultError01 = themeColors.errorLight
        // messageError02Default and messageError03 are each read only for their own key.
        val surfaceFillMessageDefaultError02Default = themeColors.messageError02Default
        val surfaceFillMessageDefaultError03 = themeColors.messageError03
        // The muted warning and success 01Default keys read their own muted properties.
        val surfaceFillMessageMutedWarning01Default =
            themeColors.mutedWarning01Default
        // The muted 02 and 03 keys reuse the badge 02Default and 03 properties of the same state,
        // so, for example, surfaceFillMessageMutedWarning02 equals
        // surfaceFillBadgeWarning02Default.
        val surfaceFillMessageMutedWarning02 = themeColors.badgeWarning02Default
        val surfaceFillMessageMutedWarning03 = themeColors.badgeWarning03
        val surfaceFillMessageMutedSuccess01Default = themeColors.mutedSuccess01Default
        val surfaceFillMessageMutedSuccess02 = themeColors.badgeSuccess02Default
        val surfaceFillMessageMutedSuccess03 = themeColors.badgeSuccess03
        // The muted error 01Default key reads errorShadow, the same property as
        // illustrationsErrorShadow.
        val surfaceFillMessageMutedError01Default = themeColors.errorShadow
        val surfaceFillMessageMutedError02 = themeColors.badgeError02Default
        val surfaceFillMessageMutedError03 = themeColors.badgeError03

        // Scratch Card Surface
        val surfaceFillScratchCardBackgroundGradientPoint1 =
            ColorConstants.mandarinIsNew
        // Both scratch card gradient points, mandarinIsNew above and deepPurple here, come from
        // ColorConstants rather than from the theme.
        val surfaceFillScratchCardBackgroundGradientPoint2 =
            ColorConstants.deepPurple

        // Challenge Card Surface
        val surfaceFillChallangeCardMain = themeColors.tier04Dark
        val surfaceFillChallangeCardSubtle = themeColors.challengeCardSubtle

        // Input Surface
        val surfaceFillInputDefault = themeColors.buttonAdditionalWhiteDefault
        // Default-on-white and focused both read backgroundMain04, so those two input fills are
        // equal, while the focused-on-white fill reads buttonAdditionalWhiteHover.
        val surfaceFillInputDefaultOnwhite = themeColors.backgroundMain04
        val surfaceFillInputFocused = themeColors.backgroundMain04
        val surfaceFillInputFocusedOnwhite = themeColors.buttonAdditionalWhiteHover
        val surfaceFillInputDisabled = themeColors.redDefault
        // inputError is read only here; the input error stroke and error text use textDestructive.
        val surfaceFillInputError = themeColors.inputError

        // Menu Surface
        val surfaceFillMenuMain = themeColors.buttonAdditionalWhiteDefault
        // menuItemDefault also backs the second top-gradient point, while hover and selected read
        // their own properties.
        val surfaceFillMenuItemDefault = themeColors.menuItemDefault
        val surfaceFillMenuItemHover = themeColors.menuItemHover
        val surfaceFillMenuItemSelected = themeColors.menuItemSelected
        val surfaceFillMenuItemDisabled = themeColors.redDefault

        // Effect Surface
        val surfaceEffectShadowNeutral = themeColors.shadowNeutral
        // neutral02 and neutral03 are each read only for their own shadow key.
        val surfaceEffectShadowNeutral02 = themeColors.neutral02
        val surfaceEffectShadowNeutral03 = themeColors.neutral03
        // shadowWarning and shadowError are each read once.
        val surfaceEffectShadowWarning = themeColors.shadowWarning
        val surfaceEffectShadowError = themeColors.shadowError
        // surfaceEffectShadow also reads shadowNeutral, so it equals surfaceEffectShadowNeutral.
        val surfaceEffectShadow = themeColors.shadowNeutral
        // The top gradient runs from the pressed additional white to the default menu item color.
        val surfaceEffectTopGradientTopGradientPoint1 = themeColors.buttonAdditionalWhitePressed
        val surfaceEffectTopGradientTopGradientPoint2 = themeColors.menuItemDefault
        val surfaceEffectTierometerBaseLight = themeColors.generalWhite
        // neutralDarkTertiary also feeds textConstantNeutralDarkTertiary and the dark backgrounds
        // of the fortune wheel and slot machine.
        val surfaceEffectTierometerBaseShadow = themeColors.neutralDarkTertiary
        // neutralDarkPrimary also feeds textButtonNeutral, textBadgeBlack01, iconBadgeBlack01,
        // textConstantNeutralDarkPrimary, the fortune wheel light background and both slot machine
        // light backgrounds.
        val surfaceEffectTierometerBubbleShadow = themeColors.neutralDarkPrimary
        val surfaceEffectTierometerBubbleTier01ShadowEffect = themeColors.tier01Base
        val surfaceEffectTierometerBubbleTier02ShadowEffect = themeColors.tier02Base
        val surfaceEffectTierometerBubbleTier03ShadowEffect = themeColors.tier03Base
        // Unlike the three tiers above, the tier 04 shadow effect reads tier04Shadow, the same
        // property as illustrationsTier04Shadow.
        val surfaceEffectTierometerBubbleTier04ShadowEffect = themeColors.tier04Shadow
        // blackR and black85 are read only for the two picture gradient keys.
        val surfaceEffectPwgPictureGradientTop = themeColors.blackR
        val surfaceEffectPwgPictureGradientBottom = themeColors.black85


        // Text colors ----------------------------------------------------------------------------

        // Default Text
        val TextDefaultPrimary = TextTokenBuilder.tokenPair(themeColors, "textDefaultPrimary")
        // TextDefaultPrimary, built just above, is not a color but a whole map entry from
        // TextTokenBuilder.tokenPair, passed to mapOf as is. Its key is whatever tokenPair yields,
        // not a literal written here. The other default and inverse text keys read theme
        // properties of the same name.
        val textDefaultSecondary = themeColors.textDefaultSecondary
        val textDefaultTertiary = themeColors.textDefaultTertiary

        // Inverse Text
        val textInversePrimary = themeColors.textInversePrimary
        val textInverseSecondary = themeColors.textInverseSecondary
        val textInverseTertiary = themeColors.textInverseTertiary

        // Base Text
        val textDisabled = themeColors.textDisabled
        // The base primary text repeats the buttonPrimary trio. textDisabled above is shared with
        // textButtonDisabled and textTextLinkDisabled.
        val textPrimaryHover = themeColors.buttonPrimaryHover
        val textPrimaryDefault = themeColors.buttonPrimaryDefault
        val textPrimaryPressed = themeColors.buttonPrimaryPressed
        // The general main text colors reuse the badge 02Default properties for error, success and
        // warning.
        val textGeneralErrorMain = themeColors.badgeError02Default
        val textGeneralSuccessMain = themeColors.badgeSuccess02Default
        val textGeneralWarningMain = themeColors.badgeWarning02Default

        // On tier Text
        val textOnTier01 = themeColors.textOnTier01
        // textOnTier04 also sets textFilterPillActiveDefault.
        val textOnTier02 = themeColors.textOnTier02
        val textOnTier03 = themeColors.textOnTier03
        val textOnTier04 = themeColors.textOnTier04

        // Button Text
        val textButtonNeutral = themeColors.neutralDarkPrimary
        // Disabled button text reads textDisabled like the base disabled text, while
        // textButtonNeutral above reads neutralDarkPrimary.
        val textButtonDisabled = themeColors.textDisabled
        val textButtonPrimaryHover = themeColors.buttonPrimaryHover
        val textButtonPrimaryDefault = themeColors.buttonPrimaryDefault
        val textButtonPrimaryPressed = themeColors.buttonPrimaryPressed
        // The secondary button text repeats the primary button text properties, so the Secondary
        // and Primary text keys match pairwise.
        val textButtonSecondaryHover = themeColors.buttonPrimaryHover
        val textButtonSecondaryDefault = themeColors.buttonPrimaryDefault
        val textButtonSecondaryPressed = themeColors.buttonPrimaryPressed

        // Badge Text
        val textBadgePrimary01 = themeColors.buttonPrimaryHover
        val textBadgePrimary02Default = themeColors.buttonPrimaryDefault
        val textBadgePrimary03 = themeColors.buttonPrimaryPressed
        // From warning through error, each text badge key reads the same property as the
        // surfaceFillBadge key with the same suffix; for example, textBadgeWarning01 and
        // surfaceFillBadgeWarning01 both read badgeWarning01.
        val textBadgeWarning01 = themeColors.badgeWarning01
        val textBadgeWarning02Default = themeColors.badgeWarning02Default
        val textBadgeWarning03 = themeColors.badgeWarning03
        val textBadgeSuccess01 = themeColors.badgeSuccess01
        val textBadgeSuccess02Default = themeColors.badgeSuccess02Default
        val textBadgeSuccess03 = themeColors.badgeSuccess03
        val textBadgeError01 = themeColors.badgeError01
        val textBadgeError02Default = themeColors.badgeError02Default
        val textBadgeError03 = themeColors.badgeError03
        // The disabled, contrast, general and black text badge keys read neutralLightSecondary,
        // neutralLightPrimary, accentDefault and neutralDarkPrimary respectively.
        val textBadgeDisabled01 = themeColors.neutralLightSecondary
        val textBadgeContrast01 = themeColors.neutralLightPrimary
        val textBadgeGeneral01 = themeColors.accentDefault
        val textBadgeBlack01 = themeColors.neutralDarkPrimary

        // Message Text
        val textMessageNeutral01 = themeColors.buttonPrimaryHover
        // The default warning and success message text match the 01 fills, but the default error
        // text and both muted texts below read neutralLightPrimary.
        val textMessageDefaultWarning01 = themeColors.generalOrange
        val textMessageDefaultSuccess01 = themeColors.generalGreen
        // neutralLightPrimary is among the most shared properties. It also sets
        // textBadgeContrast01, textConstantNeutralLightPrimary, the focused and filled input
        // values, iconBadgeContrast01, the muted message icons, iconInputDefault,
        // iconTierometerDefault and the slot machine window.
        val textMessageDefaultError01 = themeColors.neutralLightPrimary
        val textMessageMutedSuccess01Default = themeColors.neutralLightPrimary
        val textMessageMutedError01Default = themeColors.neutralLightPrimary

        // Text Link
        val textTextLinkDisabled = themeColors.textDisabled
        // Primary link text repeats the buttonPrimary trio, and destructive link text reads the
        // three badge error properties.
        val textTextLinkPrimaryHover = themeColors.buttonPrimaryHover
        val textTextLinkPrimaryDefault = themeColors.buttonPrimaryDefault
        val textTextLinkPrimaryPressed = themeColors.buttonPrimaryPressed
        val textTextLinkDestructiveHover = themeColors.badgeError01
        val textTextLinkDestructiveDefault = themeColors.badgeError02Default
        val textTextLinkDestructivePressed = themeColors.badgeError03

        // Tag Pill Text
        val textTagPrimaryHover = themeColors.accentHover
        // Tag text maps hover, default and pressed onto accentHover, accentDefault and
        // accentPressed, the same as the primary icons.
        val textTagPrimaryDefault = themeColors.accentDefault
        val textTagPrimaryPressed = themeColors.accentPressed

        // Filter Pill Text
        val textFilterPillInactiveDefault = themeColors.accentDefault
        // Inactive pressed pill text reads accentHover. accentActivePressed, used for the active
        // pressed pill, is read only here.
        val textFilterPillInactivePressed = themeColors.accentHover
        // Active default pill text reads textOnTier04.
        val textFilterPillActiveDefault = themeColors.textOnTier04
        val textFilterPillActivePressed = themeColors.accentActivePressed

        // Constant Section Text
        val textConstantNeutralLightPrimary = themeColors.neutralLightPrimary
        // Each constant text key reads the neutral property of the same name, and other groups
        // reuse these. Editing neutralLightSecondary, for instance, also changes the default input
        // label and value, disabled badge text and icon, and iconTierometerHover.
        val textConstantNeutralLightSecondary = themeColors.neutralLightSecondary
        val textConstantNeutralLightTertiary = themeColors.neutralLightTertiary
        val textConstantNeutralDarkPrimary = themeColors.neutralDarkPrimary
        val textConstantNeutralDarkSecondary = themeColors.neutralDarkSecondary
        val textConstantNeutralDarkTertiary = themeColors.neutralDarkTertiary

        // Challange Text
        val textchallangeCardSubtle = themeColors.challengeCardSubtleContent

        // Input Text
        val textInputLabelDefault = themeColors.neutralLightSecondary
        // The challenge text value above is published under the key textChallangeCardSubtle, with
        // a capital C unlike its local name, and shares challengeCardSubtleContent with
        // iconChallangeCardSubtle. Focused labels read accentHover, which also sets tag hover
        // text, inactive pressed filter pill text and iconPrimaryHover.
        val textInputLabelFocused = themeColors.accentHover
        // contentDisabled backs the disabled label and hint text, iconDisabled and
        // iconInputDisabled.
        val textInputLabelDisabled = themeColors.contentDisabled
        val textInputLabelError = themeColors.textDestructive
        // Default value text matches default label text, and focused and filled value text are
        // equal.
        val textInputValueDefault = themeColors.neutralLightSecondary
        val textInputValueFocused = themeColors.neutralLightPrimary
        val textInputValueFilled = themeColors.neutralLightPrimary
        // inputValueDisabled is read only here.
        val textInputValueDisabled = themeColors.inputValueDisabled
        val textInputValueError = themeColors.textDestructive
        // The default hint reads neutralLightTertiary, also used by
        // textConstantNeutralLightTertiary and iconTierometerPressed. The error hint, value and
        // label all read textDestructive.
        val textInputHintDefault = themeColors.neutralLightTertiary
        val textInputHintDisabled = themeColors.contentDisabled
        val textInputHintError = themeColors.textDestructive

        // Icon Colors ----------------------------------------------------------------------------

        // Icon Neutral
        val iconNeutral01 = themeColors.buttonAdditionalWhitePressed
        // iconNeutral02 reads additionalShadow, the same property as the black badge fill and
        // stroke.
        val iconNeutral02 = themeColors.additionalShadow

        // Icon Button
        val iconButtonSecondaryHover = themeColors.buttonPrimaryHover
        // Secondary icon buttons read the buttonPrimary trio, like secondary button text.
        val iconButtonSecondaryDefault = themeColors.buttonPrimaryDefault
        val iconButtonSecondaryPressed = themeColors.buttonPrimaryPressed

        // Icon Badge
        val iconBadgePrimary01 = themeColors.buttonPrimaryHover
        // Every icon badge key reads the same property as the text badge key with the same suffix,
        // so all sixteen iconBadge entries equal their textBadge counterparts.
        val iconBadgePrimary02Default = themeColors.buttonPrimaryDefault
        val iconBadgePrimary03 = themeColors.buttonPrimaryPressed
        val iconBadgeWarning01 = themeColors.badgeWarning01
        val iconBadgeWarning02Default = themeColors.badgeWarning02Default
        val iconBadgeWarning03 = themeColors.badgeWarning03
        val iconBadgeSuccess01 = themeColors.badgeSuccess01
        val iconBadgeSuccess02Default = themeColors.badgeSuccess02Default
        val iconBadgeSuccess03 = themeColors.badgeSuccess03
        val iconBadgeError01 = themeColors.badgeError01
        val iconBadgeError02Default = themeColors.badgeError02Default
        val iconBadgeError03 = themeColors.badgeError03
        val iconBadgeDisabled01 = themeColors.neutralLightSecondary
        val iconBadgeContrast01 = themeColors.neutralLightPrimary
        val iconBadgeGeneral01 = themeColors.accentDefault
        val iconBadgeBlack01 = themeColors.neutralDarkPrimary

        // Icon Control
        val iconControlPrimaryHover = themeColors.buttonPrimaryHover
        // Primary control icons read the buttonPrimary trio; the destructive default reads
        // badgeError02Default and the disabled icon reads textMuted.
        val iconControlPrimaryDefault = themeColors.buttonPrimaryDefault
        val iconControlPrimaryPressed = themeColors.buttonPrimaryPressed
        val iconControlDestructiveDefault = themeColors.badgeError02Default
        val iconControlDisabledDefault = themeColors.textMuted

        // Icon Message
        val iconMessageNeutral01 = themeColors.buttonPrimaryHover
        // The warning and success default message icons match the text, while
        // iconMessageDefaultError01 reads errorLight and the default error text reads
        // neutralLightPrimary.
        val iconMessageDefaultWarning01 = themeColors.generalOrange
        val iconMessageDefaultSuccess01 = themeColors.generalGreen
        val iconMessageDefaultError01 = themeColors.errorLight
        // All three muted message icons read neutralLightPrimary, like the muted message text.
        val iconMessageMutedWarning01 = themeColors.neutralLightPrimary
        val iconMessageMutedSuccess01 = themeColors.neutralLightPrimary
        val iconMessageMutedError01 = themeColors.neutralLightPrimary

        // Icon Primary
        val iconPrimaryHover = themeColors.accentHover
        // Primary icons use the accent trio, not the buttonPrimary trio used by control and link
        // icons.
        val iconPrimaryDefault = themeColors.accentDefault
        val iconPrimaryPressed = themeColors.accentPressed

        // Icon Destructive
        val iconDestructiveHover = themeColors.textDestructiveHover
        // textDestructiveHover and textDestructivePressed are read only here, while the default
        // destructive icon shares textDestructive with the input error text.
        val iconDestructiveDefault = themeColors.textDestructive
        val iconDestructivePressed = themeColors.textDestructivePressed

        // Icon Disabled
        val iconDisabled = themeColors.contentDisabled

        // Icon Link
        val iconLinkPrimaryHover = themeColors.buttonPrimaryHover
        // Link icons read exactly the properties of link text, state by state, so each iconLink
        // key equals the textTextLink key with the same suffix.
        val iconLinkPrimaryDefault = themeColors.buttonPrimaryDefault
        val iconLinkPrimaryPressed = themeColors.buttonPrimaryPressed
        val iconLinkDestructiveHover = themeColors.badgeError01
        val iconLinkDestructiveDefault = themeColors.badgeError02Default
        val iconLinkDestructivePressed = themeColors.badgeError03

        // Icon Input
        val iconInputDefault = themeColors.neutralLightPrimary
        // The disabled input icon shares contentDisabled with iconDisabled.
        val iconInputDisabled = themeColors.contentDisabled

        // Icon Challange
        val iconChallangeCardSubtle = themeColors.challengeCardSubtleContent

        // Icon Tierometer
        val iconTierometerHover = themeColors.neutralLightSecondary
        // Tierometer icons map hover, default and pressed onto the secondary, primary and tertiary
        // light neutral properties.
        val iconTierometerDefault = themeColors.neutralLightPrimary
        val iconTierometerPressed = themeColors.neutralLightTertiary

        // Tier Icon
        val iconTier01 = themeColors.containerOther01
        // tier02Icon, tier03Icon and tier04Icon are each read once.
        val iconTier02 = themeColors.tier02Icon
        val iconTier03 = themeColors.tier03Icon
        val iconTier04 = themeColors.tier04Icon

        // Mini Games Icons
        // Scratch Card
        val miniGamesScratchcardScratchcardLines = themeColors.textHintDefault

        // Fortune Wheel
        val miniGamesFWFortuneWheelBgPointer = themeColors.fortuneWheelBgPointer
        // Fortune wheel locals carry FW in their names but are published under keys starting with
        // miniGamesFortuneWheelFortuneWheel. The pointer background reads its own property, and
        // the light background reads neutralDarkPrimary.
        val miniGamesFWFortuneWheelBgLight = themeColors.neutralDarkPrimary
        val miniGamesFWFortuneWheelBgDark = themeColors.neutralDarkTertiary
        // gradientTop sets the fortune wheel top gradient, the PrizeSparkleAlpha0 key and the slot
        // machine top gradient, so those three keys are equal.
        val miniGamesFWFortuneWheelBgGradientTop = themeColors.gradientTop
        val miniGamesFWFortuneWheelBgGradientBottom = themeColors.buttonAdditionalWhitePressed
        // The wheel shadow reads textHintDefault, like the slot machine shadow and
        // surfaceStrokeFocused.
        val miniGamesFWFortuneWheelShadow = themeColors.textHintDefault
        val miniGamesFWFortuneWheelPrizeSparkleAlpha0 = themeColors.gradientTop
        // The sparkle reads buttonAdditionalWhiteDefault, while the Alpha0 sparkle above reads
        // gradientTop.
        val miniGamesFWFortuneWheelPrizeSparkle = themeColors.buttonAdditionalWhiteDefault
        val miniGamesFWFortuneWheelDecorSphere = themeColors.generalOtherLight01

        // Slot Machine
        val miniGamesSlotMachineSlotMachineHandle = themeColors.slotMachineHandle
        // slotMachineHandle is read only for the handle. Both light backgrounds read
        // neutralDarkPrimary, so BgLight and BgLight2 are equal.
        val miniGamesSlotMachineSlotMachineBgLight = themeColors.neutralDarkPrimary
        val miniGamesSlotMachineSlotMachineBgWindow = themeColors.neutralLightPrimary
        val miniGamesSlotMachineSlotMachineBgLight2 = themeColors.neutralDarkPrimary
        // The stroke uses accentDefault and the siren uses accentPressed, so the slot machine
        // follows the accent trio.
        val miniGamesSlotMachineSlotMachineStroke = themeColors.accentDefault
        val miniGamesSlotMachineSlotMachineSyren = themeColors.accentPressed
        val miniGamesSlotMachineSlotMachineBgDark = themeColors.neutralDarkTertiary
        val miniGamesSlotMachineSlotMachineBgGradientTop = themeColors.gradientTop
        // The slot machine gradient runs from gradientTop to textSecondary, while the fortune
        // wheel gradient ends at buttonAdditionalWhitePressed.
        val miniGamesSlotMachineSlotMachineBgGradientBottom = themeColors.textSecondary
        val miniGamesSlotMachineSlotMachineShadow = themeColors.textHintDefault

        // Illustration Icons
        val illustrationsDefaultBase = themeColors.generalOtherLight01
        // The default illustration light reads badgePrimary03, and the shadow reads defaultShadow,
        // which is read only here.
        val illustrationsDefaultLight = themeColors.badgePrimary03
        val illustrationsDefaultShadow = themeColors.defaultShadow
        val illustrationsSecondaryLight = themeColors.secondaryBase
        // SecondaryLight above and SecondaryBase both read secondaryBase, so the two keys are
        // equal.
        val illustrationsSecondaryBase = themeColors.secondaryBase
        val illustrationsSecondaryDark = themeColors.secondaryDark
        val illustrationsSecondaryShadow = themeColors.secondaryShadow
        // LinesSwitchWfb reads additionalShadow and LinesSwitchBfw reads backgroundMain04;
        // LinesSecondary and LinesConstantDark reuse those same two properties.
        val illustrationsLinesSwitchWfb = themeColors.additionalShadow
        val illustrationsLinesSwitchBfw = themeColors.backgroundMain04
        val illustrationsLinesSecondary = themeColors.additionalShadow
        // The illustration background reads buttonAdditionalWhiteDefault, like the input default
        // and menu main fills.
        val illustrationsBackground = themeColors.buttonAdditionalWhiteDefault
        val illustrationsLinesConstantDark = themeColors.backgroundMain04
        // The food properties are each read once.
        val illustrationsFoodBreadShadow = themeColors.foodBreadShadow
        val illustrationsFoodBreadBase = themeColors.foodBreadBase
        val illustrationsFoodBreadLight = themeColors.foodBreadLight
        val illustrationsFoodMeatBase = themeColors.foodMeatBase
        val illustrationsFoodMeatLight = themeColors.foodMeatLight
        val illustrationsFoodMustardBase = themeColors.foodMustardBase

        // Tier illustration Icons
        val illustrationsTier01Base = themeColors.tier01Base
        // Each tier illustration reads the tier Base, Light and Shadow properties of its number.
        // The Light properties are read only here, the Base ones also feed the bubble strokes, and
        // tier04Shadow also feeds a shadow effect.
        val illustrationsTier01Light = themeColors.tier01Light
        val illustrationsTier01Shadow = themeColors.tier01Shadow
        val illustrationsTier02Base = themeColors.tier02Base
        val illustrationsTier02Light = themeColors.tier02Light
        val illustrationsTier02Shadow = themeColors.tier02Shadow
        val illustrationsTier03Base = themeColors.tier03Base
        val illustrationsTier03Light = themeColors.tier03Light
        val illustrationsTier03Shadow = themeColors.tier03Shadow
        val illustrationsTier04Base = themeColors.tier04Base
        val illustrationsTier04Light = themeColors.tier04Light
        val illustrationsTier04Shadow = themeColors.tier04Shadow

        // State illustration Icons
        val illustrationsWarningBase = themeColors.warningBase
        // The warning and success illustration Light keys read generalOrange and generalGreen, the
        // message 01 colors, while the error Light key reads errorLight.
        val illustrationsWarningLight = themeColors.generalOrange
        val illustrationsWarningShadow = themeColors.warningShadow
        // errorBase is read only here.
        val illustrationsErrorBase = themeColors.errorBase
        val illustrationsErrorLight = themeColors.errorLight
        val illustrationsErrorShadow = themeColors.errorShadow
        val illustrationsSuccessBase = themeColors.successBase
        val illustrationsSuccessLight = themeColors.generalGreen
        val illustrationsSuccessShadow = themeColors.successShadow
        // The three disabled illustration colors come from ColorConstants, so they are not read
        // from the captured theme.
        val illustrationsDisabledBase = ColorConstants.disabledBase
        val illustrationsDisabledLight = ColorConstants.disabledLight
        // This is the last local before mapOf, which builds a new read-only map on every call and
        // keeps entries in the order written. A repeated key keeps its last value, so adding an
        // entry with an existing key silently replaces the earlier one.
        val illustrationsDisabledShadow = ColorConstants.disabledShadow

        // return all tokens for appearance
        return mapOf(
            "surfaceStrokeGeneralSolid" to surfaceStrokeGeneralSolid,
            "surfaceStrokeGeneralOtherLight01" to surfaceStrokeGeneralOtherLight01,
            "surfaceStrokeButtonPrimaryHover" to surfaceStrokeButtonPrimaryHover,
            "surfaceStrokeButtonPrimaryDefault" to surfaceStrokeButtonPrimaryDefault,
            "surfaceStrokeButtonPrimaryPressed" to surfaceStrokeButtonPrimaryPressed,
            "surfaceStrokeButtonSecondaryHover" to surfaceStrokeButtonSecondaryHover,
            "surfaceStrokeButtonSecondaryDefault" to surfaceStrokeButtonSecondaryDefault,
            "surfaceStrokeButtonSecondaryPressed" to surfaceStrokeButtonSecondaryPressed,
            "surfaceStrokeFocused" to surfaceStrokeFocused,
            "surfaceStrokeControlsPrimaryHover" to surfaceStrokeControlsPrimaryHover,
            "surfaceStrokeControlsPrimaryDefault" to surfaceStrokeControlsPrimaryDefault,
            "surfaceStrokeControlsPrimaryPressed" to surfaceStrokeControlsPrimaryPressed,
            "surfaceStrokeControlsDisabled01Default" to surfaceStrokeControlsDisabled01Default,
            "surfaceStrokeControlsDisabled02" to surfaceStrokeControlsDisabled02,
            "surfaceStrokeControlsDestructive" to surfaceStrokeControlsDestructive,
            "surfaceStrokeBadgePrimary02Default" to surfaceStrokeBadgePrimary02Default,
            "surfaceStrokeBadgeWarning02Default" to surfaceStrokeBadgeWarning02Default,
            "surfaceStrokeBadgeSuccess02Default" to surfaceStrokeBadgeSuccess02Default,
            "surfaceStrokeBadgeError02Default" to surfaceStrokeBadgeError02Default,
            "surfaceStrokeBadgeDisabled01" to surfaceStrokeBadgeDisabled01,
            "surfaceStrokeBadgeContrast01" to surfaceStrokeBadgeContrast01,
            "surfaceStrokeBadgeContrast02" to surfaceStrokeBadgeContrast02,
            "surfaceStrokeBadgeGeneral01" to surfaceStrokeBadgeGeneral01,
            "surfaceStrokeBadgeHighlighted01" to surfaceStrokeBadgeHighlighted01,
            "surfaceStrokeBadgeBlack01" to surfaceStrokeBadgeBlack01,
            "surfaceStrokeStoryStroke" to surfaceStrokeStoryStroke,
            "surfaceStrokeTierometerBase" to surfaceStrokeTierometerBase,
            "surfaceStrokeTierometerMainStroke" to surfaceStrokeTierometerMainStroke,
            "surfaceStrokeTierometerIncrementStroke" to surfaceStrokeTierometerIncrementStroke,
            "surfaceStrokeTierometerProgressLine" to surfaceStrokeTierometerProgressLine,
            "surfaceStrokeTierometerBubbleLightEffect" to surfaceStrokeTierometerBubbleLightEffect,
            "surfaceStrokeTierometerBubbleTier01" to surfaceStrokeTierometerBubbleTier01,
            "surfaceStrokeTierometerBubbleTier02" to surfaceStrokeTierometerBubbleTier02,
            "surfaceStrokeTierometerBubbleTier03" to surfaceStrokeTierometerBubbleTier03,
            "surfaceStrokeTierometerBubbleTier04" to surfaceStrokeTierometerBubbleTier04,
            "surfaceStrokeTierometerPointerBase" to surfaceStrokeTierometerPointerBase,
            "surfaceStrokeTierometerPointerBg" to surfaceStrokeTierometerPointerBg,
            "surfaceStrokeInputFocused" to surfaceStrokeInputFocused,
            "surfaceStrokeInputDisabled" to surfaceStrokeInputDisabled,
            "surfaceStrokeInputError" to surfaceStrokeInputError,
            "surfaceStrokeInputDefault" to surfaceStrokeInputDefault,
            "surfaceFillContainerBackgroundMain01" to surfaceFillContainerBackgroundMain01,
            "surfaceFillContainerBackgroundMain02" to surfaceFillContainerBackgroundMain02,
            "surfaceFillContainerBackgroundMain03" to surfaceFillContainerBackgroundMain03,
            "surfaceFillContainerBackgroundMain04" to surfaceFillContainerBackgroundMain04,
            "surfaceFillContainerBackgroundError01" to surfaceFillContainerBackgroundError01,
            "surfaceFillContainerBackgroundDisabled01" to surfaceFillContainerBackgroundDisabled01,
            "surfaceFillContainerBackgroundDisabled02" to surfaceFillContainerBackgroundDisabled02,
            "surfaceFillContainerPrimaryHover" to surfaceFillContainerPrimaryHover,
            "surfaceFillContainerPrimaryDefault" to surfaceFillContainerPrimaryDefault,
            "surfaceFillContainerPrimaryPressed" to surfaceFillContainerPrimaryPressed,
            "surfaceFillContainerPrimarySolid" to surfaceFillContainerPrimarySolid,
            "surfaceFillContainerSecondaryHover" to surfaceFillContainerSecondaryHover,
            "surfaceFillContainerSecondaryDefault" to surfaceFillContainerSecondaryDefault,
            "surfaceFillContainerSecondaryPressed" to surfaceFillContainerSecondaryPressed,
            "surfaceFillContainerTier01" to surfaceFillContainerTier01,
            "surfaceFillContainerTier02" to surfaceFillContainerTier02,
            "surfaceFillContainerTier03" to surfaceFillContainerTier03,
            "surfaceFillContainerTier04" to surfaceFillContainerTier04,
            "surfaceFillContainerStack01" to surfaceFillContainerStack01,
            "surfaceFillContainerStack02" to surfaceFillContainerStack02,
            "surfaceFillContainerStackDisabled01" to surfaceFillContainerStackDisabled01,
            "surfaceFillContainerStackDisabled02" to surfaceFillContainerStackDisabled02,
            "surfaceFillContainerOther01" to surfaceFillContainerOther01,
            "surfaceFillContainerOther02" to surfaceFillContainerOther02,
            "surfaceFillContainerOtherPartner01" to surfaceFillContainerOtherPartner01,
            "surfaceFillContainerOtherPartner02" to surfaceFillContainerOtherPartner02,
            "surfaceFillContainerOtherPartner03" to surfaceFillContainerOtherPartner03,
            "surfaceFillContainerOtherPartner04" to surfaceFillContainerOtherPartner04,
            "surfaceFillButtonPrimaryHover" to surfaceFillButtonPrimaryHover,
            "surfaceFillButtonPrimaryDefault" to surfaceFillButtonPrimaryDefault,
            "surfaceFillButtonPrimaryPressed" to surfaceFillButtonPrimaryPressed,
            "surfaceFillButtonSecondaryHover" to surfaceFillButtonSecondaryHover,
            "surfaceFillButtonSecondaryDefault" to surfaceFillButtonSecondaryDefault,
            "surfaceFillButtonSecondaryPressed" to surfaceFillButtonSecondaryPressed,
            "surfaceFillButtonPrimaryContrastHover" to surfaceFillButtonPrimaryContrastHover,
            "surfaceFillButtonPrimaryContrastDefault" to surfaceFillButtonPrimaryContrastDefault,
            "surfaceFillButtonPrimaryContrastPressed" to surfaceFillButtonPrimaryContrastPressed,
            "surfaceFillButtonDisabled01" to surfaceFillButtonDisabled01,
            "surfaceFillButtonDestructiveHover" to surfaceFillButtonDestructiveHover,
            "surfaceFillButtonDestructiveDefault" to surfaceFillButtonDestructiveDefault,
            "surfaceFillButtonDestructivePressed" to surfaceFillButtonDestructivePressed,
            "surfaceFillControlsDefault" to surfaceFillControlsDefault,
            "surfaceFillControlsFill" to surfaceFillControlsFill,
            "surfaceFillControlsToggleFillOff" to surfaceFillControlsToggleFillOff,
            "surfaceFillControlsFillPressed" to surfaceFillControlsFillPressed,
            "surfaceFillControlsDisabled" to surfaceFillControlsDisabled,
            "surfaceFillControlsDisabled02" to surfaceFillControlsDisabled02,
            "surfaceFillStepIndicatorInactive" to surfaceFillStepIndicatorInactive,
            "surfaceFillStepIndicatorActive" to surfaceFillStepIndicatorActive,
            "surfaceFillFilterPillInactiveDefault" to surfaceFillFilterPillInactiveDefault,
            "surfaceFillFilterPillInactivePressed" to surfaceFillFilterPillInactivePressed,
            "surfaceFillFilterPillActiveDefault" to surfaceFillFilterPillActiveDefault,
            "surfaceFillFilterPillActivePressed" to surfaceFillFilterPillActivePressed,
            "surfaceFillBottomNavigationBackground" to surfaceFillBottomNavigationBackground,
            "surfaceFillTabBarBackgroundMain" to surfaceFillTabBarBackgroundMain,
            "surfaceFillTabBarBackgroundGradientPoint1" to surfaceFillTabBarBackgroundGradientPoint1,
            "surfaceFillTabBarBackgroundGradientPoint2" to surfaceFillTabBarBackgroundGradientPoint2,
            "surfaceFillBadgePrimary01" to surfaceFillBadgePrimary01,
            "surfaceFillBadgePrimary02Default" to surfaceFillBadgePrimary02Default,
            "surfaceFillBadgePrimary03" to surfaceFillBadgePrimary03,
            "surfaceFillBadgeWarning01" to surfaceFillBadgeWarning01,
            "surfaceFillBadgeWarning02Default" to surfaceFillBadgeWarning02Default,
            "surfaceFillBadgeWarning03" to surfaceFillBadgeWarning03,
            "surfaceFillBadgeSuccess01" to surfaceFillBadgeSuccess01,
            "surfaceFillBadgeSuccess02Default" to surfaceFillBadgeSuccess02Default,
            "surfaceFillBadgeSuccess03" to surfaceFillBadgeSuccess03,
            "surfaceFillBadgeError01" to surfaceFillBadgeError01,
            "surfaceFillBadgeError02Default" to surfaceFillBadgeError02Default,
            "surfaceFillBadgeError03" to surfaceFillBadgeError03,
            "surfaceFillBadgeDisabled01" to surfaceFillBadgeDisabled01,
            "surfaceFillBadgeContrast01" to surfaceFillBadgeContrast01,
            "surfaceFillBadgeContrast02" to surfaceFillBadgeContrast02,
            "surfaceFillBadgeGeneral01" to surfaceFillBadgeGeneral01,
            "surfaceFillBadgeHighlighted01" to surfaceFillBadgeHighlighted01,
            "surfaceFillBadgeBlack01" to surfaceFillBadgeBlack01,
            "surfaceFillMessageNeutral01" to surfaceFillMessageNeutral01,
            "surfaceFillMessageNeutral02Default" to surfaceFillMessageNeutral02Default,
            "surfaceFillMessageNeutral03" to surfaceFillMessageNeutral03,
            "surfaceFillMessageDefaultWarning01" to surfaceFillMessageDefaultWarning01,
            "surfaceFillMessageDefaultWarning02Default" to surfaceFillMessageDefaultWarning02Default,
            "surfaceFillMessageDefaultWarning03" to surfaceFillMessageDefaultWarning03,
            "surfaceFillMessageDefaultSuccess01" to surfaceFillMessageDefaultSuccess01,
            "surfaceFillMessageDefaultSuccess02Default" to surfaceFillMessageDefaultSuccess02Default,
            "surfaceFillMessageDefaultSuccess03" to surfaceFillMessageDefaultSuccess03,
            "surfaceFillMessageDefaultError01" to surfaceFillMessageDefaultError01,
            "surfaceFillMessageDefaultError02Default" to surfaceFillMessageDefaultError02Default,
            "surfaceFillMessageDefaultError03" to surfaceFillMessageDefaultError03,
            "surfaceFillMessageMutedWarning01Default" to surfaceFillMessageMutedWarning01Default,
            "surfaceFillMessageMutedWarning02" to surfaceFillMessageMutedWarning02,
            "surfaceFillMessageMutedWarning03" to surfaceFillMessageMutedWarning03,
            "surfaceFillMessageMutedSuccess01Default" to surfaceFillMessageMutedSuccess01Default,
            "surfaceFillMessageMutedSuccess02" to surfaceFillMessageMutedSuccess02,
            "surfaceFillMessageMutedSuccess03" to surfaceFillMessageMutedSuccess03,
            "surfaceFillMessageMutedError01Default" to surfaceFillMessageMutedError01Default,
            "surfaceFillMessageMutedError02" to surfaceFillMessageMutedError02,
            "surfaceFillMessageMutedError03" to surfaceFillMessageMutedError03,
            "surfaceFillScratchCardBackgroundGradientPoint1" to surfaceFillScratchCardBackgroundGradientPoint1,
            "surfaceFillScratchCardBackgroundGradientPoint2" to surfaceFillScratchCardBackgroundGradientPoint2,
            "surfaceFillChallangeCardMain" to surfaceFillChallangeCardMain,
            "surfaceFillChallangeCardSubtle" to surfaceFillChallangeCardSubtle,
            "surfaceFillInputDefault" to surfaceFillInputDefault,
            "surfaceFillInputDefaultOnwhite" to surfaceFillInputDefaultOnwhite,
            "surfaceFillInputFocused" to surfaceFillInputFocused,
            "surfaceFillInputFocusedOnwhite" to surfaceFillInputFocusedOnwhite,
            "surfaceFillInputDisabled" to surfaceFillInputDisabled,
            "surfaceFillInputError" to surfaceFillInputError,
            "surfaceFillMenuMain" to surfaceFillMenuMain,
            "surfaceFillMenuItemDefault" to surfaceFillMenuItemDefault,
            "surfaceFillMenuItemHover" to surfaceFillMenuItemHover,
            "surfaceFillMenuItemSelected" to surfaceFillMenuItemSelected,
            "surfaceFillMenuItemDisabled" to surfaceFillMenuItemDisabled,
            "surfaceEffectShadowNeutral" to surfaceEffectShadowNeutral,
            "surfaceEffectShadowNeutral02" to surfaceEffectShadowNeutral02,
            "surfaceEffectShadowNeutral03" to surfaceEffectShadowNeutral03,
            "surfaceEffectShadowWarning" to surfaceEffectShadowWarning,
            "surfaceEffectShadowError" to surfaceEffectShadowError,
            "surfaceEffectShadow" to surfaceEffectShadow,
            "surfaceEffectTopGradientTopGradientPoint1" to surfaceEffectTopGradientTopGradientPoint1,
            "surfaceEffectTopGradientTopGradientPoint2" to surfaceEffectTopGradientTopGradientPoint2,
            "surfaceEffectTierometerBaseLight" to surfaceEffectTierometerBaseLight,
            "surfaceEffectTierometerBaseShadow" to surfaceEffectTierometerBaseShadow,
            "surfaceEffectTierometerBubbleShadow" to surfaceEffectTierometerBubbleShadow,
            "surfaceEffectTierometerBubbleTier01ShadowEffect" to surfaceEffectTierometerBubbleTier01ShadowEffect,
            "surfaceEffectTierometerBubbleTier02ShadowEffect" to surfaceEffectTierometerBubbleTier02ShadowEffect,
            "surfaceEffectTierometerBubbleTier03ShadowEffect" to surfaceEffectTierometerBubbleTier03ShadowEffect,
            "surfaceEffectTierometerBubbleTier04ShadowEffect" to surfaceEffectTierometerBubbleTier04ShadowEffect,
            "surfaceEffectPwgPictureGradientTop" to surfaceEffectPwgPictureGradientTop,
            "surfaceEffectPwgPictureGradientBottom" to surfaceEffectPwgPictureGradientBottom,
            TextDefaultPrimary,
            "textDefaultSecondary" to textDefaultSecondary,
            "textDefaultTertiary" to textDefaultTertiary,
            "textInversePrimary" to textInversePrimary,
            "textInverseSecondary" to textInverseSecondary,
            "textInverseTertiary" to textInverseTertiary,
            "textDisabled" to textDisabled,
            "textPrimaryHover" to textPrimaryHover,
            "textPrimaryDefault" to textPrimaryDefault,
            "textPrimaryPressed" to textPrimaryPressed,
            "textGeneralErrorMain" to textGeneralErrorMain,
            "textGeneralSuccessMain" to textGeneralSuccessMain,
            "textGeneralWarningMain" to textGeneralWarningMain,
            "textOnTier01" to textOnTier01,
            "textOnTier02" to textOnTier02,
            "textOnTier03" to textOnTier03,
            "textOnTier04" to textOnTier04,
            "textButtonNeutral" to textButtonNeutral,
            "textButtonDisabled" to textButtonDisabled,
            "textButtonPrimaryHover" to textButtonPrimaryHover,
            "textButtonPrimaryDefault" to textButtonPrimaryDefault,
            "textButtonPrimaryPressed" to textButtonPrimaryPressed,
            "textButtonSecondaryHover" to textButtonSecondaryHover,
            "textButtonSecondaryDefault" to textButtonSecondaryDefault,
            "textButtonSecondaryPressed" to textButtonSecondaryPressed,
            "textBadgePrimary01" to textBadgePrimary01,
            "textBadgePrimary02Default" to textBadgePrimary02Default,
            "textBadgePrimary03" to textBadgePrimary03,
            "textBadgeWarning01" to textBadgeWarning01,
            "textBadgeWarning02Default" to textBadgeWarning02Default,
            "textBadgeWarning03" to textBadgeWarning03,
            "textBadgeSuccess01" to textBadgeSuccess01,
            "textBadgeSuccess02Default" to textBadgeSuccess02Default,
            "textBadgeSuccess03" to textBadgeSuccess03,
            "textBadgeError01" to textBadgeError01,
            "textBadgeError02Default" to textBadgeError02Default,
            "textBadgeError03" to textBadgeError03,
            "textBadgeDisabled01" to textBadgeDisabled01,
            "textBadgeContrast01" to textBadgeContrast01,
            "textBadgeGeneral01" to textBadgeGeneral01,
            "textBadgeBlack01" to textBadgeBlack01,
            "textMessageNeutral01" to textMessageNeutral01,
            "textMessageDefaultWarning01" to textMessageDefaultWarning01,
            "textMessageDefaultSuccess01" to textMessageDefaultSuccess01,
            "textMessageDefaultError01" to textMessageDefaultError01,
            "textMessageMutedSuccess01Default" to textMessageMutedSuccess01Default,
            "textMessageMutedError01Default" to textMessageMutedError01Default,
            "textTextLinkDisabled" to textTextLinkDisabled,
            "textTextLinkPrimaryHover" to textTextLinkPrimaryHover,
            "textTextLinkPrimaryDefault" to textTextLinkPrimaryDefault,
            "textTextLinkPrimaryPressed" to textTextLinkPrimaryPressed,
            "textTextLinkDestructiveHover" to textTextLinkDestructiveHover,
            "textTextLinkDestructiveDefault" to textTextLinkDestructiveDefault,
            "textTextLinkDestructivePressed" to textTextLinkDestructivePressed,
            "textTagPrimaryHover" to textTagPrimaryHover,
            "textTagPrimaryDefault" to textTagPrimaryDefault,
            "textTagPrimaryPressed" to textTagPrimaryPressed,
            "textFilterPillInactiveDefault" to textFilterPillInactiveDefault,
            "textFilterPillInactivePressed" to textFilterPillInactivePressed,
            "textFilterPillActiveDefault" to textFilterPillActiveDefault,
            "textFilterPillActivePressed" to textFilterPillActivePressed,
            "textConstantNeutralLightPrimary" to textConstantNeutralLightPrimary,
            "textConstantNeutralLightSecondary" to textConstantNeutralLightSecondary,
            "textConstantNeutralLightTertiary" to textConstantNeutralLightTertiary,
            "textConstantNeutralDarkPrimary" to textConstantNeutralDarkPrimary,
            "textConstantNeutralDarkSecondary" to textConstantNeutralDarkSecondary,
            "textConstantNeutralDarkTertiary" to textConstantNeutralDarkTertiary,
            "textChallangeCardSubtle" to textchallangeCardSubtle,
            "textInputLabelDefault" to textInputLabelDefault,
            "textInputLabelFocused" to textInputLabelFocused,
            "textInputLabelDisabled" to textInputLabelDisabled,
            "textInputLabelError" to textInputLabelError,
            "textInputValueDefault" to textInputValueDefault,
            "textInputValueFocused" to textInputValueFocused,
            "textInputValueFilled" to textInputValueFilled,
            "textInputValueDisabled" to textInputValueDisabled,
            "textInputValueError" to textInputValueError,
            "textInputHintDefault" to textInputHintDefault,
            "textInputHintDisabled" to textInputHintDisabled,
            "textInputHintError" to textInputHintError,
            "iconNeutral01" to iconNeutral01,
            "iconNeutral02" to iconNeutral02,
            "iconButtonSecondaryHover" to iconButtonSecondaryHover,
            "iconButtonSecondaryDefault" to iconButtonSecondaryDefault,
            "iconButtonSecondaryPressed" to iconButtonSecondaryPressed,
            "iconBadgePrimary01" to iconBadgePrimary01,
            "iconBadgePrimary02Default" to iconBadgePrimary02Default,
            "iconBadgePrimary03" to iconBadgePrimary03,
            "iconBadgeWarning01" to iconBadgeWarning01,
            "iconBadgeWarning02Default" to iconBadgeWarning02Default,
            "iconBadgeWarning03" to iconBadgeWarning03,
            "iconBadgeSuccess01" to iconBadgeSuccess01,
            "iconBadgeSuccess02Default" to iconBadgeSuccess02Default,
            "iconBadgeSuccess03" to iconBadgeSuccess03,
            "iconBadgeError01" to iconBadgeError01,
            "iconBadgeError02Default" to iconBadgeError02Default,
            "iconBadgeError03" to iconBadgeError03,
            "iconBadgeDisabled01" to iconBadgeDisabled01,
            "iconBadgeContrast01" to iconBadgeContrast01,
            "iconBadgeGeneral01" to iconBadgeGeneral01,
            "iconBadgeBlack01" to iconBadgeBlack01,
            "iconControlPrimaryHover" to iconControlPrimaryHover,
            "iconControlPrimaryDefault" to iconControlPrimaryDefault,
            "iconControlPrimaryPressed" to iconControlPrimaryPressed,
            "iconControlDestructiveDefault" to iconControlDestructiveDefault,
            "iconControlDisabledDefault" to iconControlDisabledDefault,
            "iconMessageNeutral01" to iconMessageNeutral01,
            "iconMessageDefaultWarning01" to iconMessageDefaultWarning01,
            "iconMessageDefaultSuccess01" to iconMessageDefaultSuccess01,
            "iconMessageDefaultError01" to iconMessageDefaultError01,
            "iconMessageMutedWarning01" to iconMessageMutedWarning01,
            "iconMessageMutedSuccess01" to iconMessageMutedSuccess01,
            "iconMessageMutedError01" to iconMessageMutedError01,
            "iconPrimaryHover" to iconPrimaryHover,
            "iconPrimaryDefault" to iconPrimaryDefault,
            "iconPrimaryPressed" to iconPrimaryPressed,
            "iconDestructiveHover" to iconDestructiveHover,
            "iconDestructiveDefault" to iconDestructiveDefault,
            "iconDestructivePressed" to iconDestructivePressed,
            "iconDisabled" to iconDisabled,
            "iconLinkPrimaryHover" to iconLinkPrimaryHover,
            "iconLinkPrimaryDefault" to iconLinkPrimaryDefault,
            "iconLinkPrimaryPressed" to iconLinkPrimaryPressed,
            "iconLinkDestructiveHover" to iconLinkDestructiveHover,
            "iconLinkDestructiveDefault" to iconLinkDestructiveDefault,
            "iconLinkDestructivePressed" to iconLinkDestructivePressed,
            "iconInputDefault" to iconInputDefault,
            "iconInputDisabled" to iconInputDisabled,
            "iconChallangeCardSubtle" to iconChallangeCardSubtle,
            "iconTierometerHover" to iconTierometerHover,
            "iconTierometerDefault" to iconTierometerDefault,
            "iconTierometerPressed" to iconTierometerPressed,
            "iconTier01" to iconTier01,
            "iconTier02" to iconTier02,
            "iconTier03" to iconTier03,
            "iconTier04" to iconTier04,
            "miniGamesScratchcardScratchcardLines" to miniGamesScratchcardScratchcardLines,
            "miniGamesFortuneWheelFortuneWheelBgPointer" to miniGamesFWFortuneWheelBgPointer,
            "miniGamesFortuneWheelFortuneWheelBgLight" to miniGamesFWFortuneWheelBgLight,
            "miniGamesFortuneWheelFortuneWheelBgDark" to miniGamesFWFortuneWheelBgDark,
            "miniGamesFortuneWheelFortuneWheelBgGradientTop" to miniGamesFWFortuneWheelBgGradientTop,
            "miniGamesFortuneWheelFortuneWheelBgGradientBottom" to miniGamesFWFortuneWheelBgGradientBottom,
            "miniGamesFortuneWheelFortuneWheelShadow" to miniGamesFWFortuneWheelShadow,
            "miniGamesFortuneWheelFortuneWheelPrizeSparkleAlpha0" to miniGamesFWFortuneWheelPrizeSparkleAlpha0,
            "miniGamesFortuneWheelFortuneWheelPrizeSparkle" to miniGamesFWFortuneWheelPrizeSparkle,
            "miniGamesFortuneWheelFortuneWheelDecorSphere" to miniGamesFWFortuneWheelDecorSphere,
            "miniGamesSlotMachineSlotMachineHandle" to miniGamesSlotMachineSlotMachineHandle,
            "miniGamesSlotMachineSlotMachineBgLight" to miniGamesSlotMachineSlotMachineBgLight,
            "miniGamesSlotMachineSlotMachineBgWindow" to miniGamesSlotMachineSlotMachineBgWindow,
            "miniGamesSlotMachineSlotMachineBgLight2" to miniGamesSlotMachineSlotMachineBgLight2,
            "miniGamesSlotMachineSlotMachineStroke" to miniGamesSlotMachineSlotMachineStroke,
            "miniGamesSlotMachineSlotMachineSyren" to miniGamesSlotMachineSlotMachineSyren,
            "miniGamesSlotMachineSlotMachineBgDark" to miniGamesSlotMachineSlotMachineBgDark,
            "miniGamesSlotMachineSlotMachineBgGradientTop" to miniGamesSlotMachineSlotMachineBgGradientTop,
            "miniGamesSlotMachineSlotMachineBgGradientBottom" to miniGamesSlotMachineSlotMachineBgGradientBottom,
            "miniGamesSlotMachineSlotMachineShadow" to miniGamesSlotMachineSlotMachineShadow,
            "illustrationsDefaultBase" to illustrationsDefaultBase,
            "illustrationsDefaultLight" to illustrationsDefaultLight,
            "illustrationsDefaultShadow" to illustrationsDefaultShadow,
            "illustrationsSecondaryLight" to illustrationsSecondaryLight,
            "illustrationsSecondaryBase" to illustrationsSecondaryBase,
            "illustrationsSecondaryDark" to illustrationsSecondaryDark,
            "illustrationsSecondaryShadow" to illustrationsSecondaryShadow,
            "illustrationsLinesSwitchWfb" to illustrationsLinesSwitchWfb,
            "illustrationsLinesSwitchBfw" to illustrationsLinesSwitchBfw,
            "illustrationsLinesSecondary" to illustrationsLinesSecondary,
            "illustrationsBackground" to illustrationsBackground,
            "illustrationsLinesConstantDark" to illustrationsLinesConstantDark,
            "illustrationsFoodBreadShadow" to illustrationsFoodBreadShadow,
            "illustrationsFoodBreadBase" to illustrationsFoodBreadBase,
            "illustrationsFoodBreadLight" to illustrationsFoodBreadLight,
            "illustrationsFoodMeatBase" to illustrationsFoodMeatBase,
            "illustrationsFoodMeatLight" to illustrationsFoodMeatLight,
            "illustrationsFoodMustardBase" to illustrationsFoodMustardBase,
            "illustrationsTier01Base" to illustrationsTier01Base,
            "illustrationsTier01Light" to illustrationsTier01Light,
            "illustrationsTier01Shadow" to illustrationsTier01Shadow,
            "illustrationsTier02Base" to illustrationsTier02Base,
            "illustrationsTier02Light" to illustrationsTier02Light,
            "illustrationsTier02Shadow" to illustrationsTier02Shadow,
            "illustrationsTier03Base" to illustrationsTier03Base,
            "illustrationsTier03Light" to illustrationsTier03Light,
            "illustrationsTier03Shadow" to illustrationsTier03Shadow,
            "illustrationsTier04Base" to illustrationsTier04Base,
            "illustrationsTier04Light" to illustrationsTier04Light,
            "illustrationsTier04Shadow" to illustrationsTier04Shadow,
            "illustrationsWarningBase" to illustrationsWarningBase,
            "illustrationsWarningLight" to illustrationsWarningLight,
            "illustrationsWarningShadow" to illustrationsWarningShadow,
            "illustrationsErrorBase" to illustrationsErrorBase,
            "illustrationsErrorLight" to illustrationsErrorLight,
            "illustrationsErrorShadow" to illustrationsErrorShadow,
            "illustrationsSuccessBase" to illustrationsSuccessBase,
            "illustrationsSuccessLight" to illustrationsSuccessLight,
            "illustrationsSuccessShadow" to illustrationsSuccessShadow,
            "illustrationsDisabledBase" to illustrationsDisabledBase,
            "illustrationsDisabledLight" to illustrationsDisabledLight,
            "illustrationsDisabledShadow" to illustrationsDisabledShadow,
        )
    }
}
