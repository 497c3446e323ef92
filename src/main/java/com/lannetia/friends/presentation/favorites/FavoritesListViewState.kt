/*
 * Immutable screen snapshot: user rows, with an optional loading footer, plus visibility flags.
 */
package com.lannetia.friends.presentation.favorites

import drug.vokrug.delegateadapter.IComparableItem

data class FavoritesListViewState(
    val listItems: List<IComparableItem>,
    val showList: Boolean,
    val showStub: Boolean,
    val showLoader: Boolean,
    val showStubButton: Boolean
)
