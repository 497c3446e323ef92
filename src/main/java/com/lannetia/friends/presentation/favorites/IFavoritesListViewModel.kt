/*
 * Contract for the favorites screen: observe its state, check VIP favorites access and send
 * intents.
 */
package com.lannetia.friends.presentation.favorites

import io.reactivex.Flowable

interface IFavoritesListViewModel {
    fun getViewState(): Flowable<FavoritesListViewState>

    fun isFavoritesAvailable(): Boolean

    fun sendIntent(intent: FavoriteListIntent)
}
