package com.lannetia.friends.presentation.favorites

import yl.h

/**
 * Views read state from getViewState and report every action through sendIntent.
 */
interface IFavoritesListViewModel {
    fun getViewState(): h<FavoritesListViewState>

    fun isFavoritesAvailable(): Boolean

    fun sendIntent(intent: FavoriteListIntent)
}
