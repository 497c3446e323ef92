package drug.vokrug.profile.data.favorites

import com.lannetia.favorites.data.FavoriteUsersResponse
import drug.vokrug.IServerDataParser
import drug.vokrug.ServerDataUtils
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Maybe

internal class FavoriteServerDataSource(
    private val serverDataSource: IServerDataSource,
    private val serverDataParser: IServerDataParser
) {

    companion object {

        /**
         * Request code for a page of favorites. Add and remove use codes 165 and 167.
         */
        private const val REQUEST_FAVORITES_LIST = 166
    }

    /**
     * @param limit количество запрашиваемых данных
     * @param offset количество уже полученных данных
     */
    fun requestFavoriteUsers(limit: Long, offset: Long): Maybe<Result<FavoriteUsersResponse>> = serverDataSource
        .request(
            REQUEST_FAVORITES_LIST,
            arrayOf(limit, offset), 1L,
        )
        .map { rawData ->
            // the first element holds the two response flags, the second one the users
            val data = (ServerDataUtils.parse<Array<*>>(rawData.getOrNull(0)) as Array<Boolean>?)
                ?: emptyArray()
            // Element 0 holds the flags in fixed order: complete first, hasMore second.
            val complete = data[0]
            val hasMore = data[1]

            val users = serverDataParser.parseUsers(rawData[1] as Array<*>)
            val response = FavoriteUsersResponse(users, complete, hasMore)
            Result.success(response)
        }
        .onErrorReturn { Result.failure(it) }

    fun addToFavorites(userId: Long) {
        // Fire-and-forget: the reply is ignored and local state is not rolled back on failure.
        serverDataSource.requestWithIgnoreResult(165, userId)
    }

    fun removeFromFavorites(userId: Long) {
        serverDataSource.requestWithIgnoreResult(167, userId)
    }
}
