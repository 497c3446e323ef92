/*
 * Groups several (Long, String) id pairs under one shared type string.
 */
package drug.vokrug.imageloader.domain

import kotlin.Pair

data class MultipleImagesReference(
        val ids: List<Pair<Long, String>>,
        val type: String
)
