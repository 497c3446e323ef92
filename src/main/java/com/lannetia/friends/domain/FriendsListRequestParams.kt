/*
 * Paging parameters for a friends list fetch: ten items from offset zero by default.
 */
package com.lannetia.friends.domain

data class FriendsListRequestParams (
    val limit: Long = 10,
    val offset: Long = 0
)
