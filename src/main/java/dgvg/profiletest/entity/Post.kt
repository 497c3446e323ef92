/*
 * Immutable value holding one photo URL string for a post.
 */
package dgvg.profiletest.entity

data class Post(
    val photoUrl: String
)
