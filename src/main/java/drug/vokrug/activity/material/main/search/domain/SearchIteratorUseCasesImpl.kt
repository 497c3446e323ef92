/*
 * Picks the next user id after a given one, either from the geo search list or from the search
 * presenter registered under an id. The geo path reads one snapshot of the list and drops
 * everything through the current user. It asks for more results when few remain, preloads a few
 * avatars and yields the first remaining id.
 */
package drug.vokrug.activity.material.main.search.domain

import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases
import drug.vokrug.activity.material.main.search.SearchPresenter
import drug.vokrug.annotations.UserScope
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.shape.ShapeProvider
import mvp.PresenterManager
import io.reactivex.Maybe

@UserScope
class SearchIteratorUseCasesImpl(
    private val geoSearchUseCases: IGeoSearchUseCases,
    private val userUseCases: UserUseCases,
    private val presenterManager: PresenterManager
) : ISearchIteratorUseCases {

    /**
     * Threshold on how many users remain after the current one. Below it, more geo results are
     * requested. For example, with 30 listed and the current user at index 10, 19 remain, so a
     * request is made.
     */
    private val limit = 25

    private fun getNextGeoUser(userId: Long): Maybe<Long> =
        geoSearchUseCases.getSearchList()
            .take(1)
            .map { (searchList, _) ->
                searchList.list
                    .map { userWithDistance ->
                        userUseCases.getUser(userWithDistance.userId)
                    }
            }
            .flatMapIterable { it }
            // skip everything up to and including the current user
            .skipWhile { user -> user.userId == null || user.userId != userId }
            .skip(1)
            .toList()
            .doOnSuccess { users ->
                if (users.size < limit) {
                    geoSearchUseCases.requestList(false)
                }
            }
            .toFlowable()
            .flatMapIterable { it }
            .take(3)
            .doOnNext { user ->
                val (id, key) = ImageType.AVATAR.getListRef(user.photoId)
                IImageLoader.instance.preLoadImage(key, id, ShapeProvider.ORIGINAL)
            }
            .toList()
            .flatMapMaybe { users ->
                val first = users.take(1)
                // Only the first of the up to three preloaded users is returned. An empty
                // remainder gives an empty Maybe, and this includes the case where the current
                // user is not in the list at all.
                if (first.isEmpty()) Maybe.empty() else Maybe.just(first.first().userId)
            }

    /**
     * A presenter id that is not registered yields an empty Maybe instead of an error.
     */
    private fun getNextUser(userId: Long, presenterId: Long): Maybe<Long> =
        (presenterManager.presenters[presenterId] as SearchPresenter?)
            ?.subscribeOnNextUser(userId)
            ?: Maybe.empty()

    override fun getNextUser(userId: Long, presenterId: Long, fromGeoSearch: Boolean): Maybe<Long> {
        return if (fromGeoSearch) {
            getNextGeoUser(userId)
        } else {
            getNextUser(userId, presenterId)
        }
    }
}
