package hu.jalbenex.core.util

/** An item that a delegating list adapter shows; each delegate picks the items of its type. */
interface Listable
