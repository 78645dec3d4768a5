package hu.jalbenex.core.extensions

/** 1 for true, 0 for false: how the analytics events report a flag. */
fun Boolean.booleanToInt(): Int = if (this) 1 else 0
