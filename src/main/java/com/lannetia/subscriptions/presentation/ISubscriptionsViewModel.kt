/*
 * Defines how the screen reads per-type view state streams and sends user intents back.
 */
package com.lannetia.subscriptions.presentation

import io.reactivex.Flowable

interface ISubscriptionsViewModel {
    fun getViewState(type: SubscriptionsBottomSheetFragment.Type): Flowable<SubscriptionsFragmentViewState>
    fun sendIntent(intent: SubscriptionIntent)
}
