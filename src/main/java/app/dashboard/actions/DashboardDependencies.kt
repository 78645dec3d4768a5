/*
 * Bundles the context, interactors and persistent store used by dashboard code, and offers static
 * helpers that turn a nested tree of dashboard blocks into a flat depth-first list of names.
 * flattenBlocks runs flattenBlock on each top-level block and, along the way, fills a map supplied
 * by the caller from each parent name to all of its descendants.
 */
package app.dashboard.actions

import android.content.Context
import hu.jalbenex.core.data.network.model.dashboard.DashboardBlock
import hu.jalbenex.core.data.persistent.PersistentDataSource
import hu.jalbenex.core.domain.interactor.AzureBlobStorageInteractor
import hu.jalbenex.core.domain.interactor.DashboardInteractor
import hu.jalbenex.core.domain.interactor.FuelingInteractor
import hu.jalbenex.core.domain.interactor.MileTorInteractor
import hu.jalbenex.core.domain.interactor.StationFilterInteractor

class DashboardDependencies(
    val context: Context,
    val dashboardInteractor: DashboardInteractor,
    mileTorInteractor: MileTorInteractor,
    val stationFilterInteractor: StationFilterInteractor,
    val azureBlobStorageInteractor: AzureBlobStorageInteractor,
    val fuelingInteractor: FuelingInteractor,
    val persistentDataSource: PersistentDataSource
) {
    companion object {
        // Flattens the block tree into a list of names; a block with nested blocks also records them in subBlocks.
        @JvmStatic
        fun flattenBlocks(blocks: List<DashboardBlock>, subBlocks: LinkedHashMap<String, List<String>>): ArrayList<String> {
            val returnList = ArrayList<String>()
            blocks.forEach { block ->
                val list = flattenBlock(block)
                if (list.size > 1) {
                    // For a top-level block A with children B (which holds C) and D, list is [A,
                    // B, C, D] and A maps to [B, C, D]; a later block with the same name replaces
                    // the earlier entry.
                    subBlocks[block.name] = list.subList(1, list.size - 1 + 1)
                }
                returnList.addAll(list)
            }
            return returnList
        }

        @JvmStatic
        fun flattenBlock(block: DashboardBlock): List<String> {
            val returnList = ArrayList<String>()
            block.blocks?.forEach { returnList.addAll(flattenBlock(it)) }
            // Pre-order: the block's own name comes first, then each child's flattened names in
            // order, so a leaf or a block with null blocks yields just its name.
            return listOf(block.name) + returnList
        }
    }
}
