/*
 * Paging for friendship request lists, 100 items from offset zero by default, plus a required
 * direction.
 */
package com.lannetia.friends.domain

data class FriendshipListRequestParams(
    val limit: Long = 100,
    val offset: Long = 0,
    val direction: FriendshipRequestDirection
)
