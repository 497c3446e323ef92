/*
 * Holds the follows and subscribers lists in memory, each in a BehaviorProcessor seeded with an
 * empty SubsRequestAnswer. Setters push replacements, deletes push a copy minus one user, and the
 * flows replay the latest list to each new subscriber; destroy completes both.
 */
package com.lannetia.subscriptions.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

@UserScope
class SubscriptionsLocalDataSource: ISubscriptionsLocalDataSource, IDestroyable {
    /**
     * Seeded so that getters see an empty list rather than null before the first set.
     */
    private val followsProcessor = BehaviorProcessor.createDefault(SubsRequestAnswer())
    private val subscribersProcessor = BehaviorProcessor.createDefault(SubsRequestAnswer())

    // Emits the current state without the given user; returns false if the user was not present
    private fun handleRemoving(processor: BehaviorProcessor<SubsRequestAnswer>, currentDataState: SubsRequestAnswer, userId: Long): Boolean {
        val workingList = currentDataState.subsData.toMutableList()
        // Only the first match is removed, so later entries with a duplicate id stay; a miss emits
        // nothing.
        val foundSubsUserData = workingList.find { it.userId == userId } ?: return false
        workingList.remove(foundSubsUserData)
        // The copy keeps complete and hasMore unchanged.
        processor.onNext(currentDataState.copy(subsData = workingList))
        return true
    }

    override fun setFollows(subscriptions: SubsRequestAnswer) {
        followsProcessor.onNext(subscriptions)
    }

    override fun setSubscribers(subscribers: SubsRequestAnswer) {
        subscribersProcessor.onNext(subscribers)
    }

    override fun deleteFollow(userId: Long): Boolean {
        val currentFollows = followsProcessor.value
        // The value is null once destroy has completed the processor, which gives false.
        return currentFollows?.let { handleRemoving(followsProcessor, it, userId) } ?: false
    }

    /**
     * Unlike deleteFollow, whether a user was removed is discarded.
     */
    override fun deleteSubscriber(userId: Long) {
        val currentSubscribers = subscribersProcessor.value
        currentSubscribers?.let { handleRemoving(subscribersProcessor, it, userId) }
    }

    override fun getFollows(): SubsRequestAnswer? {
        return followsProcessor.value
    }

    override fun getSubscribers(): SubsRequestAnswer? {
        return subscribersProcessor.value
    }

    override fun getFollowsFlow(): Flowable<SubsRequestAnswer> {
        return followsProcessor
    }

    override fun getSubscribersFlow(): Flowable<SubsRequestAnswer> {
        return subscribersProcessor
    }

    override fun destroy() {
        followsProcessor.onComplete()
        subscribersProcessor.onComplete()
    }
}
