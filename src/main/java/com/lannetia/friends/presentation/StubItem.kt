/*
 * A friend list placeholder entry whose user defaults to null.
 */
package com.lannetia.friends.presentation

import drug.vokrug.user.User

data class StubItem(
    override val user: User? = null
) : IFriendListItem
