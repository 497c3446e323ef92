/*
 * Profile keyed by id; equality and hashing use only id, not posts or avatars.
 */
package dgvg.profiletest.entity

import drug.vokrug.profile.presentation.my.testentity.Avatar

data class Profile(
    val id: Long
) {
    var posts: Array<Post>? = null
    var avatars: Array<Avatar>? = null
}
