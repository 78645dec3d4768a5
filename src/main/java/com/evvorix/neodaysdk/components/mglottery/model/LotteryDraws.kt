/*
 * Wraps draws; @Keep keeps shrinkers from renaming its field.
 */
package com.evvorix.neodaysdk.components.mglottery.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class LotteryDraws(val draws: ArrayList<LotteryDraw>)
