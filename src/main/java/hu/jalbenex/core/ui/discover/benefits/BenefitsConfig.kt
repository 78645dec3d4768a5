/*
 * Holds the fixed content of the benefits screen as three top-level read-only lists: four
 * permanent benefits, two surprises and fourteen tier-by-tier benefit rows. Kotlin builds these
 * lists once, when the file's generated class is first loaded, so every reader shares the same
 * instances. No entry holds logic, only ids and navigation targets. Each benefit row is judged by
 * its own BenefitRow.isEmpty, and its modal is read through modalTarget. Of the permanent
 * benefits, only the fourth has a link button, and that button points to
 * FreeRoadsideAssistanceModal, so it is the only one that can open a modal.
 */
package hu.jalbenex.core.ui.discover.benefits

import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.ui.discover.DiscoverProgramNavigationTarget

// All numeric values below are drawable and string resource ids.

val permanentBenefits = listOf(
    PermanentBenefit(
        icon = 2131231894,
        title = 2132086229,
        bodyText = 2132086228
    ),
    PermanentBenefit(
        icon = 2131231860,
        title = 2132086237,
        bodyText = 2132086235
    ),
    PermanentBenefit(
        icon = 2131231886,
        title = 2132086239,
        bodyText = 2132086238
    ),
    PermanentBenefit(
        icon = 2131231881,
        title = 2132086226,
        bodyText = 2132086225,
        linkButton = PermanentBenefitLinkButton(
            buttonText = 2132086224,
            programModal = DiscoverProgramNavigationTarget.FreeRoadsideAssistanceModal
        )
    )
)

/**
 * Both surprises give just an icon, a title and a description, with no tier map or navigation
 * target. That means neither can vary by tier or open anything. Adding a third entry here only
 * lengthens the list, because nothing in the shown code fixes how many surprises there are.
 */
val surprises = listOf(
    Surprise(
        icon = 2131231888,
        title = 2132086246,
        description = 2132086243
    ),
    Surprise(
        icon = 2131231878,
        title = 2132086247,
        description = 2132086244
    )
)

/**
 * Each of the fourteen rows keys the same four TierLevel values, Tier_Level_1 to Tier_Level_4, in
 * its rewardMap. Every Reward takes two ids. Only the first three rows set a hint; the rest keep
 * the default null. Only the eighth row sets modal, to CarWashUpdateModal. Because modalTarget
 * applies !! to modal, the eighth row is the only one here where that call returns; on any other
 * row it throws NullPointerException. BenefitRow.isEmpty applies all() over the map values. A row
 * stays in the table as soon as one of its four rewards is not empty. A row whose map had no
 * entries at all would count as empty, since all() on no values is true. mapOf keeps the last
 * value for a repeated key, so listing a tier twice in one row would silently drop the earlier
 * Reward.
 */
val benefitRows = listOf(
    BenefitRow(
        icon = 2131231850,
        title = 2132086016,
        hint = 2132086017,
        rewardMap = mapOf(
            TierLevel.Tier_Level_1 to Reward(2132086018, 2132086019),
            TierLevel.Tier_Level_2 to Reward(2132086020, 2132086021),
            TierLevel.Tier_Level_3 to Reward(2132086022, 2132086023),
            TierLevel.Tier_Level_4 to Reward(2132086024, 2132086025)
        )
    ),
    BenefitRow(
        icon = 2131231872,
        title = 2132086006,
        hint = 2132086007,
        rewardMap = mapOf(
            TierLevel.Tier_Level_1 to Reward(2132086008, 2132086009),
            TierLevel.Tier_Level_2 to Reward(2132086010, 2132086011),
            TierLevel.Tier_Level_3 to Reward(2132086012, 2132086013),
            TierLevel.Tier_Level_4 to Reward(2132086014, 2132086015)
        )
    ),
    BenefitRow(
        icon = 2131231845,
        title = 2132085996,
        hint = 2132085997,
        rewardMap = mapOf(
            TierLevel.Tier_Level_1 to Reward(2132085998, 2132085999),
            TierLevel.Tier_Level_2 to Reward(2132086000, 2132086001),
            TierLevel.Tier_Level_3 to Reward(2132086002, 2132086003),
            TierLevel.Tier_Level_4 to Reward(2132086004, 2132086005)
        )
    ),
    BenefitRow(
        icon = 2131231856,
        title = 2132086080,
        rewardMap = mapOf(
            TierLevel.Tier_Level_1 to Reward(2132086081, 2132086082),
            TierLevel.Tier_Level_2 to Reward(2132086083, 2132086084),
            TierLevel.Tier_Level_3 to Reward(2132086085, 2132086086),
            TierLevel.Tier_Level_4 to Reward(2132086087, 2132086088)
        )
    ),
    BenefitRow(
        icon = 2131231857,
        title = 2132086071,
        rewardMap = mapOf(
            TierLevel.Tier_Level_1 to Reward(2132086072, 2132086073),
            TierLevel.Tier_Level_2 to Reward(2132086074, 2132086075),
            TierLevel.Tier_Level_3 to Reward(2132086076, 2132086077),
            TierLevel.Tier_Level_4 to Reward(2132086078, 2132086079)
        )
    ),
    BenefitRow(
        icon = 2131231853,
        title = 2132086062,
        rewardMap = mapOf(
            TierLevel.Tier_Level_1 to Reward(2132086063, 2132086064),
            TierLevel.Tier_Level_2 to Reward(2132086065, 2132086066),
            TierLevel.Tier_Level_3 to Reward(2132086067, 2132086068),
            TierLevel.Tier_Level_4 to Reward(2132086069, 2132086070)
        )
    ),
    BenefitRow(
        icon = 2131231829,
        title = 2132086044,
        rewardMap = mapOf(
            TierLevel.Tier_Level_1 to Reward(2132086045, 2132086046),
            TierLevel.Tier_Level_2 to Reward(2132086047, 2132086048),
            TierLevel.Tier_Level_3 to Reward(2132086049, 2132086050),
            TierLevel.Tier_Level_4 to Reward(2132086051, 2132086052)
        )
    ),
    BenefitRow(
        icon = 2131231831,
        title = 2132086053,
        modal = DiscoverProgramNavigationTarget.CarWashUpdateModal,
        rewardMap = mapOf(
            TierLevel.Tier_Level_1 to Reward(2132086054, 2132086055),
            TierLevel.Tier_Level_2 to Reward(2132086056, 2132086057),
            TierLevel.Tier_Level_3 to Reward(2132086058, 2132086059),
            TierLevel.Tier_Level_4 to Reward(2132086060, 2132086061)
        )
    ),
    BenefitRow(
        icon = 2131231828,
        title = 2132086035,
        rewardMap = mapOf(
            TierLevel.Tier_Level_1 to Reward(2132086036, 2132086037),
            TierLevel.Tier_Level_2 to Reward(2132086038, 2132086039),
            TierLevel.Tier_Level_3 to Reward(2132086040, 2132086041),
            TierLevel.Tier_Level_4 to Reward(2132086042, 2132086043)
        )
    ),
    BenefitRow(
        icon = 2131231897,
        title = 2132086116,
        rewardMap = mapOf(
            TierLevel.Tier_Level_1 to Reward(2132086117, 2132086118),
            TierLevel.Tier_Level_2 to Reward(2132086119, 2132086120),
            TierLevel.Tier_Level_3 to Reward(2132086121, 2132086122),
            TierLevel.Tier_Level_4 to Reward(2132086123, 2132086124)
        )
    ),
    BenefitRow(
        icon = 2131231826,
        title = 2132086026,
        rewardMap = mapOf(
            TierLevel.Tier_Level_1 to Reward(2132086027, 2132086028),
            TierLevel.Tier_Level_2 to Reward(2132086029, 2132086030),
            TierLevel.Tier_Level_3 to Reward(2132086031, 2132086032),
            TierLevel.Tier_Level_4 to Reward(2132086033, 2132086034)
        )
    ),
    BenefitRow(
        icon = 2131231868,
        title = 2132086098,
        rewardMap = mapOf(
            TierLevel.Tier_Level_1 to Reward(2132086099, 2132086100),
            TierLevel.Tier_Level_2 to Reward(2132086101, 2132086102),
            TierLevel.Tier_Level_3 to Reward(2132086103, 2132086104),
            TierLevel.Tier_Level_4 to Reward(2132086105, 2132086106)
        )
    ),
    BenefitRow(
        icon = 2131231882,
        title = 2132086089,
        rewardMap = mapOf(
            TierLevel.Tier_Level_1 to Reward(2132086090, 2132086091),
            TierLevel.Tier_Level_2 to Reward(2132086092, 2132086093),
            TierLevel.Tier_Level_3 to Reward(2132086094, 2132086095),
            TierLevel.Tier_Level_4 to Reward(2132086096, 2132086097)
        )
    ),
    BenefitRow(
        icon = 2131231876,
        title = 2132086107,
        rewardMap = mapOf(
            TierLevel.Tier_Level_1 to Reward(2132086108, 2132086109),
            TierLevel.Tier_Level_2 to Reward(2132086110, 2132086111),
            TierLevel.Tier_Level_3 to Reward(2132086112, 2132086113),
            TierLevel.Tier_Level_4 to Reward(2132086114, 2132086115)
        )
    )
)
