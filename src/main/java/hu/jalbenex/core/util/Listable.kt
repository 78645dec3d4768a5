package hu.jalbenex.core.util

/** An item of the app's delegate-driven lists (ListDelegationAdapter<List<Listable>>). */
interface Listable
