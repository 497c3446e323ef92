/*
 * Holds one row of the subscriptions list for the delegate adapter. It carries the user, the
 * prepared rich-text nick and name or status, the stat source, the streaming flag and the click
 * callback.
 */
package com.lannetia.subscriptions.presentation

import android.app.Activity
import android.text.SpannableString
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.kotlin.toVisibility
import drug.vokrug.user.User
import kotlin.reflect.KClass

class SubscriptionsViewState(
    val user: User,
    val nickname: SpannableString,
    val nameOrStatus: SpannableString,
    val statSource: String,
    val isStreaming: Boolean,
    val onClick: (Activity, Long, String) -> Unit
) : IComparableItem {

    override fun id(): Long {
        return user.userId
    }

    /**
     * Row identity comes from id() as the user id, while content adds the user's hash code to the
     * streaming flag converted by toVisibility.
     */
    override fun content(): Int {
        return user.hashCode() + isStreaming.toVisibility()
    }

    override fun type(): KClass<*> = SubscriptionsViewState::class
}
