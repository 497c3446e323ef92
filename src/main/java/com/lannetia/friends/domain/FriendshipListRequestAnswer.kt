/*
 * One page of friendship requests: the users and whether more remain.
 */
package com.lannetia.friends.domain

import drug.vokrug.user.ExtendedUser

data class FriendshipListRequestAnswer(
    val hasMore: Boolean,
    val users: Set<ExtendedUser>
)
