/*
 * Defines the favorites cache contract: a stream of the current list, its size, page merging,
 * single add and remove, and a membership check by user id.
 */
package drug.vokrug.profile.data.favorites

import com.lannetia.favorites.data.FavoriteUsersResponse
import drug.vokrug.user.User
import io.reactivex.rxjava3.core.Flowable

internal interface IFavoriteLocalDataSource {

    val favoriteUsersFlow: Flowable<FavoriteUsersResponse>

    val favoriteUsersCount: Long

    fun setFavoriteUsers(favorites: FavoriteUsersResponse)

    fun addToFavorites(user: User)

    fun removeFromFavorites(userId: Long)

    fun isFavorite(userId: Long): Boolean
}
