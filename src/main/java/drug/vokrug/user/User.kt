/*
 * Models a user as an immutable data class with two derived flags; the companion factory fills
 * every omitted field with a placeholder.
 */
package drug.vokrug.user

data class User(
    val userId: Long,
    val photoId: Long,
    val age: Long,
    val badgeId: Long,
    val nick: String,
    val status: String,
    val sex: Boolean,
    val deleted: Boolean,
    val vipLevel: UserVipLevel,
    val role: UserRole
) {

    /**
     * A true sex value means male; no other field is consulted.
     */
    val isMale get() = sex
    /**
     * Every level except NONE, LEVEL_1 included, counts as VIP.
     */
    val isVip get() = vipLevel != UserVipLevel.NONE

    companion object {

        fun default(
            userId: Long = 0,
            photoId: Long = 0,
            age: Long = 0,
            badgeId: Long = 0,
            nick: String = "Nick",
            status: String = "status",
            sex: Boolean = true,
            deleted: Boolean = false,
            vipLevel: UserVipLevel = UserVipLevel.NONE,
            role: UserRole = UserRole.USUAL
        ) = User(userId, photoId, age, badgeId, nick, status, sex, deleted, vipLevel, role)
    }
}
