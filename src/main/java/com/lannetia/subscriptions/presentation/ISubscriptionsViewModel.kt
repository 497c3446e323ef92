package com.lannetia.subscriptions.presentation

import yl.h

interface ISubscriptionsViewModel {
    /**
     * Separate view-state stream for each list type; element type is left unspecified.
     */
    fun getViewState(type: SubscriptionsBottomSheetFragment.Type): h<*>
    fun sendIntent(intent: SubscriptionIntent)
}
