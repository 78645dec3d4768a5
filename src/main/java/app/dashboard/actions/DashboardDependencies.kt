package app.dashboard.actions

import android.content.Context
import app.data.PersistentDataSource
import app.subscription.AzureBlobStorageInteractor
import app.subscription.DashboardInteractor
import app.subscription.FuelingInteractor
import app.subscription.StationFilterInteractor
import app.subscription.MileTorInteractor
import hu.jalbenex.core.data.network.model.dashboard.DashboardBlock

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
            return returnList + listOf(block.name)
        }
    }
}
