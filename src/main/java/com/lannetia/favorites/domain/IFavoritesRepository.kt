/*
 * Contract for reading, requesting, adding and removing the user's favorites.
 */
package com.lannetia.favorites.domain

import drug.vokrug.user.User
import com.lannetia.favorites.data.FavoriteUsersResponse
import io.reactivex.Flowable

interface IFavoritesRepository {

    fun getFavoriteUsersFlow(): Flowable<FavoriteUsersResponse>
    /**
     * Returns nothing, and uses an offset of 0 when none is given.
     */
    fun requestFavoriteUsers(offset: Long = 0)
    fun getFavoriteUsersOffset(): Long

    fun addToFavorites(user: User)
    fun removeFromFavorites(userId: Long)
}
