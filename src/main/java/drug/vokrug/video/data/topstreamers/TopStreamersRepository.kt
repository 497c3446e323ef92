/*
 * Loads pages of top streamers from the server and keeps local state in step with the results.
 * Each result, success or failure, is first merged into the local data source, and then the
 * subscribed users it lists are passed to the subscriptions repository. The streamer state is read
 * only from the local data source, so it changes only after a list request succeeds.
 */
package drug.vokrug.video.data.topstreamers

import com.lannetia.subscriptions.domain.ISubscriptionsRepository

import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.video.domain.topstreamers.ITopStreamersRepository
import drug.vokrug.video.domain.topstreamers.TopStreamerState

import io.reactivex.Flowable
import io.reactivex.Maybe

@UserScope
class TopStreamersRepository(
        private val serverDataSource: TopStreamersServerDataSource,
        private val localDataSource: ITopStreamersLocalDataSource,
        private val subscriptionsRepository: ISubscriptionsRepository,
        configUseCases: IConfigUseCases
): ITopStreamersRepository {

    /**
     * Read from config on first use and then reused; the config default is 20.
     */
    private val chunkSize: Long by lazy {
        configUseCases.getSafeJson(Config.TOP_STREAMERS, TopStreamersConfig::class.java).chunkSize
    }

    override fun getTopStreamerState(streamerId: Long): Flowable<TopStreamerState> =
            localDataSource.getTopStreamerState(streamerId)

    /**
     * The side effects run before the result reaches the subscriber, so local state is already
     * updated when the caller sees it.
     */
    override fun getTopStreamers(streamerId: Long, ratingType: TopStreamersRatingType, offset: Long): Maybe<Result<TopStreamersResponse>> =
            serverDataSource.requestTopStreamersList(streamerId, ratingType.code, chunkSize, offset)
                    .doOnSuccess { requestResult ->
                        localDataSource.setTopStreamersLocalState(streamerId, ratingType, requestResult)
                        // This is null when the request failed, and otherwise holds only the users
                        // marked as subscribed.
                        val completedUsers = requestResult.getOrNull()?.users?.filter { it.isSubscribed }?.map { it.user }
                        // Skips the call when the request failed or no listed user is subscribed.
                        if (completedUsers?.isNotEmpty() == true) {
                            subscriptionsRepository.updateFollows(completedUsers)
                        }
                    }
}
