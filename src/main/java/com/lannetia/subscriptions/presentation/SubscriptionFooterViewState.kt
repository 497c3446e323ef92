/*
 * Describes the footer row for diffing. Id and content both come from the identity hashCode
 * inherited from Any, because the class is not a data class.
 */
package com.lannetia.subscriptions.presentation

import drug.vokrug.delegateadapter.IComparableItem
import kotlin.reflect.KClass

class SubscriptionFooterViewState : IComparableItem {
    override fun id(): Int {
        return hashCode()
    }

    override fun content(): Int {
        return hashCode()
    }

    override fun type(): KClass<SubscriptionFooterViewState> {
        return SubscriptionFooterViewState::class
    }
}
