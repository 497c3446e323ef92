/*
 * Keeps the user-scoped favorites list in memory inside a BehaviorProcessor seeded with an empty
 * response, so each new subscriber gets the latest list at once. Every mutation reads the current
 * value, builds a new list and emits a copy of the response. Queries read that same latest
 * snapshot, and destroy completes the stream.
 */
package drug.vokrug.profile.data.favorites

import com.lannetia.favorites.data.FavoriteUsersResponse
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.user.User
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

@UserScope
internal class FavoriteLocalDataSource : IDestroyable {

    private val favoriteUsersProcessor = BehaviorProcessor.createDefault(FavoriteUsersResponse())

    val favoriteUsersFlow: Flowable<FavoriteUsersResponse> get() = favoriteUsersProcessor

    fun setFavoriteUsers(favorites: FavoriteUsersResponse) {
        // Server pages are appended after the cached users, while the remaining response fields
        // come from the incoming page. For example, 20 cached users plus a page of 10 gives 30.
        // Duplicates are not removed.
        val currentFavoriteUsersResponse = favoriteUsersProcessor.value ?: FavoriteUsersResponse()
        val newList = currentFavoriteUsersResponse.favoriteUsers + favorites.favoriteUsers
        val newResponse = favorites.copy(
            favoriteUsers = newList,
        )
        favoriteUsersProcessor.onNext(newResponse)
    }

    /**
     * The repository uses this size as the offset for the next page request.
     */
    val favoriteUsersCount: Long
        get() = favoriteUsersProcessor.value?.favoriteUsers?.size?.toLong() ?: 0L

    fun addToFavorites(user: User) {
        val favoriteUsersResponse = favoriteUsersProcessor.value ?: FavoriteUsersResponse()
        // There is no duplicate check here; callers check isFavorite first.
        val newList = favoriteUsersResponse.favoriteUsers + user
        val newResponse = favoriteUsersResponse.copy(
            favoriteUsers = newList,
        )
        favoriteUsersProcessor.onNext(newResponse)
    }

    fun removeFromFavorites(userId: Long) {
        val favoriteUsersResponse = favoriteUsersProcessor.value ?: FavoriteUsersResponse()
        // Removes every entry with the given id, and does nothing if none match.
        val newList = favoriteUsersResponse.favoriteUsers.filter { it.userId != userId }
        val newResponse = favoriteUsersResponse.copy(
            favoriteUsers = newList,
        )
        favoriteUsersProcessor.onNext(newResponse)
    }

    fun isFavorite(userId: Long): Boolean =
        favoriteUsersProcessor.value?.favoriteUsers?.map { user -> user.userId }?.contains(userId) ?: false

    override fun destroy() {
        favoriteUsersProcessor.onComplete()
    }
}
