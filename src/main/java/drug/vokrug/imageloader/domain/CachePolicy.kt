/*
 * Pairs a default time-to-live with time-to-live values keyed by string.
 */
package drug.vokrug.imageloader.domain

data class CachePolicy(
        val defaultTtl: Long,
        val specificTtl: Map<String, Long>
)
