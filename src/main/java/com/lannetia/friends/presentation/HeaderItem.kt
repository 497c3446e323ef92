/*
 * List row that carries only a section title, with user null by default.
 */
package com.lannetia.friends.presentation

import drug.vokrug.user.User

data class HeaderItem(
    override val user: User? = null,
    val title: String,
): IFriendListItem
