package viewext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A nested list of the home feed: one horizontal row that scrolls page by page. */
fun RecyclerView.applyDefaults() {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
}
