/*
 * Favorite users result whose defaults give an empty list with both flags false.
 */
package com.lannetia.favorites.data

import drug.vokrug.user.User

data class FavoriteUsersResponse(
    val favoriteUsers: List<User> = emptyList(),
    val complete: Boolean = false,
    val hasMore: Boolean = false
)
