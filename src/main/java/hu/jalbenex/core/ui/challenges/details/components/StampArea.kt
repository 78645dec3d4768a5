/*
 * Lays out a challenge's stamp card as centered rows of tilted stamps, one for each number from 1
 * to the total. It picks a row width of 5, 4 or 3. Each stamp number goes to stampItem with three
 * flags: whether it is collected, whether a milestone sits at that number, and a tilt drawn from a
 * Random seeded by the challenge id plus seedOffset. The same challenge and offset therefore give
 * the same tilts.
 */
package hu.jalbenex.core.ui.challenges.details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import hu.jalbenex.core.domain.model.ChallengeDetails
import hu.jalbenex.core.extensions.toSeed
import kotlin.math.min
import kotlin.random.Random

@Composable
fun StampArea(
    challenge: ChallengeDetails,
    seedOffset: Long = 0L,
) {
    val seed = challenge.id.toSeed() + seedOffset
    val random = remember(seed) { Random(seed) }
    // Keyed by threshold so each stamp number can be looked up directly; when thresholds repeat,
    // the last milestone wins.
    val milestones = challenge.milestones.associateBy { milestone ->
        milestone.purchaseThreshold
    }

    // With no total nothing is drawn; a total of 0 gives 0 rows.
    val total = challenge.totalStamps ?: return
    val collected = challenge.collectedStamps ?: 0

    val options = listOf(5, 4, 3)
    val divisors = options
        .filter { number ->
            total % number == 0
        }
    // Prefer a row size that divides the total evenly, otherwise pick the closest fit
    val stampsPerRow = if (divisors.isNotEmpty()) {
        divisors.first()
    } else {
        // Ranks by fewest empty slots in the last row, then fewest rows, then the wider row. For 7
        // stamps, 5 leaves 3 empty, 4 leaves 1 and 3 leaves 2, so the rows hold 4 and 3.
        options.minWithOrNull(
            compareBy<Int>(
                remember(total) { { number: Int -> number - total % number } },
                remember(total) { { number: Int -> (total + number - 1) / number } },
                remember { { number: Int -> -number } },
            )
        )
            ?: 5
    }
    // Ceiling division: 7 stamps at 4 per row gives 2 rows.
    val rows = (total + stampsPerRow - 1) / stampsPerRow

    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        (0 until rows).forEach { row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    12.dp,
                    Alignment.CenterHorizontally,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Stamp numbers are 1-based and the last row is clamped to the total; row 1 of 7
                // stamps at 4 per row covers 5 to 7.
                val from = row * stampsPerRow + 1
                val to = min(from + stampsPerRow - 1, total)
                (from..to).forEach { number ->
                    // Seeded tilt so each stamp keeps its rotation across recompositions
                    val rotation = remember(seed) {
                        // The upper bound is exclusive, so tilts run from -45 to 44 degrees; each
                        // value depends on the order in which stamps first draw from the shared
                        // generator.
                        random.nextInt(-45, 45).toFloat()
                    }

                    stampItem(
                        collected >= number,
                        challenge,
                        milestones.containsKey(number),
                        rotation,
                    )
                }
            }
        }
    }
}
