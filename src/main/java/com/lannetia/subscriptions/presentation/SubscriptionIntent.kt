/*
 * Lists the user actions the subscriptions view model accepts as intents. Every subclass except
 * Idle carries a Type, which selects the list the action applies to.
 */
package com.lannetia.subscriptions.presentation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import drug.vokrug.user.User

sealed class SubscriptionIntent {
    object Idle : SubscriptionIntent()
    /**
     * Holds the FragmentActivity itself, so this intent should not outlive that activity.
     */
    data class OpenVideoStreams(
        val activity: FragmentActivity,
        val type: SubscriptionsBottomSheetFragment.Type
    ) : SubscriptionIntent()
    data class RequestSubs(val type: SubscriptionsBottomSheetFragment.Type) : SubscriptionIntent()
    /**
     * Equality of this data class compares the FragmentManager and User it holds, along with the
     * type.
     */
    data class ShowRemoveDialog(
        val fragmentManager: FragmentManager,
        val user: User,
        val type: SubscriptionsBottomSheetFragment.Type
    ) : SubscriptionIntent()
    data class DeleteUserFromList(
        val userId: Long,
        val type: SubscriptionsBottomSheetFragment.Type
    ) : SubscriptionIntent()
}
