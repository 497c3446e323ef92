/*
 * Pairs a user with an online flag as one friends-list entry.
 */
package com.lannetia.friends.presentation

import drug.vokrug.user.User

data class FriendItem(override val user: User, val isOnline: Boolean) : IFriendListItem
