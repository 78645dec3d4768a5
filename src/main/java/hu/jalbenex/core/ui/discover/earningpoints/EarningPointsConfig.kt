/*
 * Defines the static content of the earning-points section as two read-only top-level lists built
 * once at class load. The first holds EarningPointsGridEntry values that pair a title, icon and
 * main text, some with a secondary text or a MoreInfoModal. The second holds
 * AdditionalPointsRowConfig values, each pairing an icon and text with a
 * DiscoverProgramNavigationTarget. Anything that reads them gets the same shared instances, and
 * data classes keep each entry immutable.
 */
package hu.jalbenex.core.ui.discover.earningpoints

import hu.jalbenex.core.ui.R
import hu.jalbenex.core.ui.discover.DiscoverProgramNavigationTarget

/**
 * Ten entries. Catalog, product codes and MOLLimo set secondaryText, and birthday, Plugee and
 * MOLLimo set modal. Readers must therefore handle null in both fields for the other entries, and
 * MOLLimo is the only entry that sets both. Its modal points to MOLLimoInfoModal, whose body is
 * LimoInfoModalContent.
 */
val earningPointsGrid = listOf(
    EarningPointsGridEntry(
        title = 2132086271,
        icon = R.drawable.ic_catalog,
        mainText = R.string.get_points_earn_more_with_MOLDrivers_catalog,
        secondaryText = 2132086266
    ),
    EarningPointsGridEntry(
        title = 2132086272,
        icon = R.drawable.ic_barcode,
        mainText = R.string.get_points_earn_more_with_MOLDrivers_productCodes,
        secondaryText = 2132086267
    ),
    EarningPointsGridEntry(
        title = 2132086273,
        icon = R.drawable.ic_accessories,
        mainText = R.string.get_points_earn_more_with_MOLDrivers_accessories
    ),
    EarningPointsGridEntry(
        title = 2132086275,
        icon = R.drawable.ic_fuel,
        mainText = R.string.get_points_earn_more_with_MOLDrivers_fuel
    ),
    EarningPointsGridEntry(
        title = 2132086270,
        icon = R.drawable.ic_coins,
        mainText = R.string.get_points_earn_more_with_MOLDrivers_MOLClub
    ),
    EarningPointsGridEntry(
        title = 2132086269,
        icon = R.drawable.ic_birthday,
        mainText = R.string.get_points_earn_more_with_MOLDrivers_birthday,
        modal = MoreInfoModal(
            moreInfoText = 2132086252,
            moreInfoModal = DiscoverProgramNavigationTarget.BirthdaySurpriseModal
        )
    ),
    EarningPointsGridEntry(
        title = 2132086276,
        icon = R.drawable.ic_mol_plugee,
        mainText = R.string.get_points_earn_more_with_MOLDrivers_MOLPlugee,
        modal = MoreInfoModal(
            moreInfoText = 2132086254,
            moreInfoModal = DiscoverProgramNavigationTarget.PlugeeInfoModal
        )
    ),
    EarningPointsGridEntry(
        title = 2132086274,
        icon = R.drawable.ic_molLimo,
        mainText = R.string.get_points_earn_more_with_MOLDrivers_MOLLimo,
        secondaryText = 2132086268,
        modal = MoreInfoModal(
            moreInfoText = 2132086253,
            moreInfoModal = DiscoverProgramNavigationTarget.MOLLimoInfoModal
        )
    ),
    EarningPointsGridEntry(
        title = 2132086277,
        icon = R.drawable.ic_lubeCare,
        mainText = R.string.get_points_earn_more_with_MOLDrivers_lubeCare
    ),
    EarningPointsGridEntry(
        title = 2132086278,
        icon = R.drawable.ic_tire_care,
        mainText = R.string.get_points_earn_more_with_MOLDrivers_tireCare
    )
)

/**
 * Three rows, each carrying the DiscoverProgramNavigationTarget it stands for. The invite-a-friend
 * and earn-a-badge rows share the ic_user_add icon, so they differ only in text and target.
 */
val additionalPointsRows = listOf(
    AdditionalPointsRowConfig(
        icon = R.drawable.ic_user_add,
        mainText = R.string.points_how_to_collect_invite_a_friend,
        navigationTarget = DiscoverProgramNavigationTarget.GoToInviteAFriend
    ),
    AdditionalPointsRowConfig(
        icon = R.drawable.ic_checklist,
        mainText = R.string.points_how_to_collect_fill_out_a_survey,
        navigationTarget = DiscoverProgramNavigationTarget.FillOutASurvey
    ),
    AdditionalPointsRowConfig(
        icon = R.drawable.ic_user_add,
        mainText = R.string.points_how_to_collect_earn_a_badge,
        navigationTarget = DiscoverProgramNavigationTarget.EarnABadge
    )
)
