/*
 * Shared millisecond durations, plus a helper that turns a type-and-alternatives pair into
 * TypeWithAlternatives.
 */
@file:JvmName("ImageTypeKt")

package drug.vokrug.imageloader.domain

import java.util.concurrent.TimeUnit

internal val day = TimeUnit.DAYS.toMillis(1)
internal val month = TimeUnit.DAYS.toMillis(30)

fun Pair<String, List<String>>.toTypeWithAlternatives() = TypeWithAlternatives(first, second)
