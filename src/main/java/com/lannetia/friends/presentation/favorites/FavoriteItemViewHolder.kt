package com.lannetia.friends.presentation.favorites

import android.view.View
import com.lannetia.friends.databinding.FavoritesItemBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.user.User

/**
 * Row of the favourites list. removeFromFavorites is called from the row's menu.
 */
class FavoriteItemViewHolder(
    view: View,
    val removeFromFavorites: (User) -> Unit
) : DelegateViewHolder(view) {
    /**
     * Binds the row view the holder was built with, so the binding and itemView share one root.
     */
    val binding: FavoritesItemBinding = FavoritesItemBinding.bind(view)
}
