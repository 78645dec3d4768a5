package hu.jalbenex.core.ui.compose.modifier.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Adds the modifiers [block] makes only when [condition] holds. */
@Composable
fun Modifier.optional(condition: Boolean, block: @Composable Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.block()) else this


/** [optional] under the form the discover tabs call it: the condition, then the modifiers to add. */
@Composable
fun Modifier.optionalWithPredicate(predicate: Boolean, optionalModifierFactory: @Composable Modifier.() -> Modifier): Modifier =
    optional(predicate, optionalModifierFactory)
