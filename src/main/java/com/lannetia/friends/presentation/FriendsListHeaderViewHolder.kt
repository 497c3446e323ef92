package com.lannetia.friends.presentation

import androidx.recyclerview.widget.RecyclerView
import com.lannetia.friends.databinding.FriendListGroupItemViewBinding

/**
 * Sticky group header of the friends list: shows the group's title.
 */
class FriendsListHeaderViewHolder(
    private val binding: FriendListGroupItemViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Called on every rebind, so the title overwrites whatever a recycled header showed before.
     */
    fun bind(title: String) {
        binding.title.text = title
    }
}
