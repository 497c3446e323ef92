/*
 * Holds the URL of a single avatar image.
 */
package dgvg.profiletest.entity

data class Avatar(
        val avatarUrl: String
)
