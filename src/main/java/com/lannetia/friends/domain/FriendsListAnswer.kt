/*
 * Result of a friends list fetch: completeness flag, total count and friends.
 */
package com.lannetia.friends.domain

data class FriendsListAnswer(
    val complete: Boolean,
    val totalCount: Long,
    val friends: Set<Friend>
)
