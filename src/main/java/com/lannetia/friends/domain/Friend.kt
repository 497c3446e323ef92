/*
 * Holds one friend: the user, online flag, bitmask and last online time.
 */
package com.lannetia.friends.domain

import drug.vokrug.user.ExtendedUser

data class Friend(
    val user: ExtendedUser,
    val online: Boolean,
    val bitmask: Long,
    val lastTimeOnline: Long
)
