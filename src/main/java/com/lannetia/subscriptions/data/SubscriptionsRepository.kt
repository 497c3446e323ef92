/*
 * Keeps the follows and subscribers lists in a local store and pages more of each in from the
 * server. Construction starts a first fetch of both lists. Each fetch runs on the IO scheduler and
 * merges the server chunk into the latest local list. The result is written back to the local
 * store on the UI scheduler. The offset for the next page is the size of the stored list. All
 * fetch subscriptions are held until destroy disposes them. Deletes and follow updates change the
 * local store and notify the user use cases.
 */
package com.lannetia.subscriptions.data

import io.reactivex.disposables.CompositeDisposable
import com.lannetia.subscriptions.domain.ISubscriptionsRepository
import com.lannetia.subscriptions.domain.SubscriptionsRequestConfig
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.subscribeDefault
import drug.vokrug.user.ExtendedUser
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable

@UserScope
class SubscriptionsRepository(
    private val localDataSource: ISubscriptionsLocalDataSource,
    private val serverDataSource: SubscriptionsServerDataSource,
    private val userUseCases: IUserUseCases,
    private val configUseCases: IConfigUseCases
) : ISubscriptionsRepository, IDestroyable {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Read from config on first use and kept for the life of this instance, so every page request
     * uses the same limit.
     */
    private val requestLimit by lazy {
        configUseCases.getSafeJson(Config.SUBSCRIPTIONS_CHUNK_SIZE_CONFIG, SubscriptionsRequestConfig::class.java).limit
    }

    init {
        requestSubscribers()
        requestFollows()
    }

    override fun getFollows(): List<SubsUserData> = localDataSource.getFollows()?.subsData ?: emptyList()

    override fun getFollowsFlow(): Flowable<SubsRequestAnswer> = localDataSource.getFollowsFlow()

    /**
     * Next page starts after what is stored, e.g. 30 stored follows give offset 30; 0 when nothing
     * is stored yet.
     */
    override fun getFollowsOffset() = localDataSource.getFollows()?.subsData?.size?.toLong() ?: 0L

    override fun getSubscribersFlow(): Flowable<SubsRequestAnswer> = localDataSource.getSubscribersFlow()

    override fun getSubscribersOffset(): Long = localDataSource.getSubscribers()?.subsData?.size?.toLong() ?: 0L

    override fun requestFollows(offset: Long) {
        val params = SubscriptionsRequestParams(offset = offset, type = SubscriptionRequestType.FOLLOWS, limit = requestLimit)
        // withLatestFrom pairs the server answer with the latest local follows. If the local flow
        // has not emitted yet, the answer is dropped and nothing is stored.
        val disposable = serverDataSource.requestSubscriptions(params)
            .toFlowable()
            .withLatestFrom(getFollowsFlow(), ::mergeWithLocalData)
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribeDefault { answer -> localDataSource.setFollows(answer) }
        compositeDisposable.add(disposable)
    }

    override fun requestSubscribers(offset: Long) {
        val params = SubscriptionsRequestParams(offset = offset, type = SubscriptionRequestType.SUBSCRIBERS, limit = requestLimit)
        val disposable = serverDataSource.requestSubscriptions(params)
            .toFlowable()
            .withLatestFrom(getSubscribersFlow(), ::mergeWithLocalData)
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribeDefault { answer -> localDataSource.setSubscribers(answer) }
        compositeDisposable.add(disposable)
    }

    /**
     * Runs unconditionally, unlike deleteFollow, which only reaches the server when the local
     * delete reports a change.
     */
    override fun deleteSubscriber(userId: Long) {
        serverDataSource.deleteSubscriber(userId)
        localDataSource.deleteSubscriber(userId)
        userUseCases.notifySubscriberRemoved()
    }

    override fun deleteFollow(userId: Long) {
        if (localDataSource.deleteFollow(userId)) {
            serverDataSource.deleteFollow(userId)
            userUseCases.notifyFollowRemoved()
        }
    }

    override fun updateFollows(follows: List<ExtendedUser>) {
        userUseCases.setSharedUsersFromExtendedUsers(follows)
        val localFollows = localDataSource.getFollows()

        // New follows are appended after existing ones, so distinctBy, which keeps the first entry
        // per userId, lets the stored entry win.
        val newSubsData = localFollows?.subsData?.toMutableList() ?: arrayListOf()
        newSubsData.addAll(follows.map { SubsUserData(it) })

        // only stored when follows were already loaded
        localFollows?.let { answer ->
            localDataSource.setFollows(answer.copy(subsData = newSubsData.distinctBy { it.userId }))
        }
    }

    /**
     * Local entries come first, so duplicates keep the local copy: local ids [1,2] and server ids
     * [2,3] give [1,2,3]. A failed result adds nothing and keeps the current complete and hasMore
     * flags.
     */
    fun mergeWithLocalData(result: Result<SubsRequestAnswer>, currentDataState: SubsRequestAnswer) =
        result.getOrNull().let { answer ->
            SubsRequestAnswer(
                subsData = (currentDataState.subsData + (answer?.subsData ?: emptyList())).distinctBy { it.userId },
                complete = answer?.complete ?: currentDataState.complete,
                hasMore = answer?.hasMore ?: currentDataState.hasMore
            )
        }

    override fun destroy() {
        compositeDisposable.dispose()
    }
}
