/*
 * Holds the list items plus the list, stub and loader visibility flags for one subscriptions
 * screen.
 */
package com.lannetia.subscriptions.presentation

import drug.vokrug.delegateadapter.IComparableItem

data class SubscriptionsFragmentViewState(
    val listItems: List<IComparableItem>,
    val showList: Boolean,
    val showStub: Boolean,
    val showLoader: Boolean,
)
