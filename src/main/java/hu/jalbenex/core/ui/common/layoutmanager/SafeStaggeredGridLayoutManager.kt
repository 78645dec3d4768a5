package hu.jalbenex.core.ui.common.layoutmanager

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** The grid the selectable amounts are laid out in: three columns, top to bottom. */
class SafeStaggeredGridLayoutManager : StaggeredGridLayoutManager(3, VERTICAL)
