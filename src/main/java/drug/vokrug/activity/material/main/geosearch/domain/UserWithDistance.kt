/*
 * Pairs a user id with its distance, kept as a Long.
 */
package drug.vokrug.activity.material.main.geosearch.domain

data class UserWithDistance(
        val userId: Long,
        val distance: Long
)
