/*
 * Declares the subscriptions data contract: follows and subscribers each have an offset getter, a
 * stream of SubsRequestAnswer, a request call and a delete call. Request methods return nothing
 * and default to offset 0, while answers come through the Flowable getters.
 */
package com.lannetia.subscriptions.domain

import com.lannetia.subscriptions.data.SubsRequestAnswer
import com.lannetia.subscriptions.data.SubsUserData
import drug.vokrug.user.ExtendedUser
import io.reactivex.Flowable

interface ISubscriptionsRepository {
    fun getFollows(): List<SubsUserData>
    fun getFollowsOffset(): Long
    fun getSubscribersOffset(): Long
    fun getFollowsFlow(): Flowable<SubsRequestAnswer>
    fun getSubscribersFlow(): Flowable<SubsRequestAnswer>

    fun requestSubscribers(offset: Long = 0L)
    fun deleteSubscriber(userId: Long)
    fun requestFollows(offset: Long = 0L)
    fun deleteFollow(userId: Long)
    fun updateFollows(follows: List<ExtendedUser>)
}
