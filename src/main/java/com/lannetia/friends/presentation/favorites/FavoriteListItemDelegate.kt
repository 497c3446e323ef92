/*
 * Adapter delegate for favorites rows. It claims only FavoritesItemViewState items and inflates
 * the favorites_item layout into a FavoriteItemViewHolder that carries the removal callback. On
 * bind it fills the avatar and user info, then attaches debounced click listeners to the row and
 * its menu button.
 */
package com.lannetia.friends.presentation.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lannetia.friends.R
import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.user.User

class FavoriteListItemDelegate(
    private val removeFromFavorites: (User) -> Unit
) : DelegateBase<FavoritesItemViewState>() {
    override fun getLayoutId() = R.layout.favorites_item

    override fun isForViewType(item: Any): Boolean {
        return item is FavoritesItemViewState
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return FavoriteItemViewHolder(view, removeFromFavorites)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: FavoritesItemViewState) {
        // The cast relies on onCreateViewHolder having built a FavoriteItemViewHolder; a holder of
        // any other type would throw ClassCastException.
        val vh = holder as FavoriteItemViewHolder

        vh.binding.apply {
            avatar.setAvatar(item.user)
            // Only the nickname, VIP level and text color vary per item; the remaining arguments
            // are fixed constants.
            userInfo.setUser(
                item.nickname,
                0,
                false,
                item.user.vipLevel,
                getAttrColor(vh.itemView.context, R.attr.themeOnSurfaceHigh),
                false
            )
            // 0 handles a click on the whole item, 1 a click on the menu button
            root.setOnDebouncedClickListener(FavoriteItemClickListener(item, vh, 0))
            btnMenu.setOnDebouncedClickListener(FavoriteItemClickListener(item, vh, 1))
        }
    }
}
