package app.dashboard.items

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

/**
 * The base of a list row's view holder: it keeps the row's adapter-delegate holder, whose views it
 * looks up once.
 */
open class BaseAdapterViewHolder<T>(val delegate: AdapterDelegateViewHolder<*>)
