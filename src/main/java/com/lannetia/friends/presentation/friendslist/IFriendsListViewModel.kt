/*
 * Exposes friends list view states as an RxJava Flowable for observers to subscribe to.
 */
package com.lannetia.friends.presentation.friendslist

import io.reactivex.Flowable

interface IFriendsListViewModel {
    val friendsListViewStateFlow: Flowable<FriendsListViewState>
}
