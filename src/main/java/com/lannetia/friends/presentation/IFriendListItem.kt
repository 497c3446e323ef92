/*
 * Common type for friends list rows, exposing the user a row shows, which may be null.
 */
package com.lannetia.friends.presentation

import drug.vokrug.user.User

interface IFriendListItem {

    val user: User?

}
