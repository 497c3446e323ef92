/*
 * Joins the local favorites cache with the server requests. Fetched pages are merged into the
 * cache, and add or remove updates the cache first and then sends a request whose result is
 * ignored. Consumers read only the cached flow. The page size is read from config once per
 * instance, and subscriptions end on destroy.
 */
package drug.vokrug.profile.data.favorites

import com.lannetia.favorites.domain.IFavoritesRepository
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.profile.domain.favorites.FavoritesListConfig
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.User
import com.lannetia.favorites.data.FavoriteUsersResponse
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

@UserScope
internal class FavoritesRepository(
    private val localDataSource: FavoriteLocalDataSource,
    private val serverDataSource: FavoriteServerDataSource,
    configUseCases: IConfigUseCases,
) : IFavoritesRepository, IDestroyable {
    private val requestLimit = configUseCases.getSafeJson(
        Config.FAVORITES_LIST_CONFIG,
        FavoritesListConfig::class.java
    ).favoritesListRequestLimit

    private val compositeDisposable = CompositeDisposable()

    /**
     * Failed results are dropped, so the cache stays unchanged and nothing is retried.
     */
    override fun requestFavoriteUsers(offset: Long) {
        serverDataSource.requestFavoriteUsers(requestLimit, offset)
            .subscribeOnIO()
            .subscribeWithLogError { result ->
                val response = result.getOrNull() ?: return@subscribeWithLogError
                localDataSource.setFavoriteUsers(response)
            }
            .run(compositeDisposable::add)
    }

    override fun addToFavorites(user: User) {
        // This guard prevents duplicate entries and redundant server calls.
        if (localDataSource.isFavorite(user.userId)) return
        // The local update comes first so observers see the change at once. No rollback happens if
        // the server request fails.
        localDataSource.addToFavorites(user)
        serverDataSource.addToFavorites(user.userId)
    }

    override fun removeFromFavorites(userId: Long) {
        if (!localDataSource.isFavorite(userId)) return
        localDataSource.removeFromFavorites(userId)
        serverDataSource.removeFromFavorites(userId)
    }

    /**
     * Wraps the local flow through the Reactive Streams Publisher interface.
     */
    override fun getFavoriteUsersFlow(): Flowable<FavoriteUsersResponse> = Flowable.fromPublisher(localDataSource.favoriteUsersFlow)

    /**
     * The offset equals the cached count, so after two pages of 20 the next request starts at 40.
     */
    override fun getFavoriteUsersOffset(): Long = localDataSource.favoriteUsersCount

    override fun destroy() {
        compositeDisposable.dispose()
    }
}
