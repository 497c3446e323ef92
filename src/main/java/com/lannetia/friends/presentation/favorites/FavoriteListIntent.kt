/*
 * Lists the actions the favorites list can request: loading favorite users, idling, opening VIP
 * from the screen or from its stub, removing a user by id, and showing a removal dialog for a
 * user.
 */
package com.lannetia.friends.presentation.favorites

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import drug.vokrug.user.User

sealed class FavoriteListIntent {
    object RequestFavoriteUsers : FavoriteListIntent()
    object Idle : FavoriteListIntent()

    data class ShowVip(val activity: FragmentActivity) : FavoriteListIntent()
    data class ShowVipFromStub(val activity: FragmentActivity) : FavoriteListIntent()
    data class RemoveUserFromFavorites(val userId: Long) : FavoriteListIntent()

    data class ShowRemoveUserDialog(
            val fragmentManager: FragmentManager,
            val user: User) : FavoriteListIntent()
}
