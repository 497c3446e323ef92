/*
 * Caches the follows and subscribers lists: setters replace a list, deletes drop one user by id,
 * and getters return a nullable snapshot or an update stream.
 */
package com.lannetia.subscriptions.data

import io.reactivex.Flowable

interface ISubscriptionsLocalDataSource {
    fun setFollows(subscriptions: SubsRequestAnswer)
    fun setSubscribers(subscribers: SubsRequestAnswer)
    fun deleteFollow(userId: Long): Boolean
    fun deleteSubscriber(userId: Long)
    fun getFollows(): SubsRequestAnswer?
    fun getSubscribers(): SubsRequestAnswer?
    fun getFollowsFlow(): Flowable<SubsRequestAnswer>
    fun getSubscribersFlow(): Flowable<SubsRequestAnswer>
}
