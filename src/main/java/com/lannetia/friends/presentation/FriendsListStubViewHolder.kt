/*
 * View holder for the friends list footer. It labels its single button and, on a debounced click,
 * asks the view model to open the contacts analyzer with the row's context.
 */
package com.lannetia.friends.presentation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lannetia.friends.databinding.ViewSearchFriendsFooterBinding

import drug.vokrug.L10n
import drug.vokrug.setOnDebouncedClickListener

class FriendsListStubViewHolder(
    private val binding: ViewSearchFriendsFooterBinding,
    private val viewModel: IFriendsListMainViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets the text and listener again on every bind.
     */
    fun bind() {
        binding.btnSearchFriends.text = L10n.localize("search_friends")
        binding.btnSearchFriends.setOnDebouncedClickListener(::onSearchFriendsClicked)
    }

    private fun onSearchFriendsClicked(view: View) = viewModel.startContactsAnalyzer(itemView.context)

}
