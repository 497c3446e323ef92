/*
 * Renders the combined friends screen as one list holding headers, friends, friend requests,
 * familiar-user requests and a footer stub. Each row gets its view type from the item's class, and
 * for requests also from isFamiliar. onCreateViewHolder uses that type to pick the layout and
 * holder, and onBindViewHolder uses it to pick the cast and bind call. The adapter also marks
 * header rows as sticky, and it hands the shared view model to every holder except the header one.
 */
package com.lannetia.friends.presentation.friendslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lannetia.friends.databinding.FriendListGroupItemViewBinding
import com.lannetia.friends.databinding.FriendRequestListItemViewBinding
import com.lannetia.friends.databinding.FriendsListItemViewBinding
import com.lannetia.friends.databinding.ViewSearchFriendsFooterBinding
import com.lannetia.friends.presentation.FriendItem
import com.lannetia.friends.presentation.FriendsListHeaderViewHolder
import com.lannetia.friends.presentation.FriendsListStubViewHolder
import com.lannetia.friends.presentation.HeaderItem
import com.lannetia.friends.presentation.IFriendListItem
import com.lannetia.friends.presentation.IFriendsListMainViewModel
import com.lannetia.friends.presentation.RequestItem
import com.lannetia.friends.presentation.StubItem
import com.lannetia.friends.presentation.requestslist.FriendRequestItemViewHolder
import drug.vokrug.uikit.recycler.sticky.IStickyHeaderAdapter

class FriendsListAdapter(private val viewModel: IFriendsListMainViewModel) : ListAdapter<IFriendListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<IFriendListItem>() {
    /**
     * Rows are matched only by user id; items whose user is null, such as headers or stubs, all
     * compare as the same item. For example, two headers both yield null == null, so only
     * areContentsTheSame then decides whether to rebind.
     */
    override fun areItemsTheSame(oldItem: IFriendListItem, newItem: IFriendListItem): Boolean {
        return oldItem.user?.userId == newItem.user?.userId
    }

    override fun areContentsTheSame(oldItem: IFriendListItem, newItem: IFriendListItem): Boolean {
        // A matched row is rebound when anything it shows changed, such as a header's title.
        return oldItem == newItem
    }

}), IStickyHeaderAdapter {

    // FAMILIAR_ITEM and REQUEST_ITEM share one layout and holder but stay distinct types, so
    // per-type decorations can treat them separately.
    companion object {
        const val HEADER = 0
        const val FRIEND_ITEM = 1
        const val REQUEST_ITEM = 2
        const val FAMILIAR_ITEM = 3
        const val STUB = 4
    }

    override fun getItemViewType(position: Int): Int {
        // A negative position, for example -1, is read as 0, so the first item's type is returned
        // instead of failing on the lookup.
        return when (val item = getItem(if (position >= 0) position else 0)) {
            is HeaderItem -> HEADER
            is RequestItem -> if (item.isFamiliar) FAMILIAR_ITEM else REQUEST_ITEM
            is StubItem -> STUB
            else -> FRIEND_ITEM
        }
    }

    // Only rows of type HEADER are reported as sticky to the sticky-header layout manager.
    override fun isStickyHeader(position: Int): Boolean {
        return getItemViewType(position) == HEADER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the same type used in onCreateViewHolder, so each cast matches the holder
        // that was created for that type.
        when (getItemViewType(position)) {
            HEADER -> {
                (holder as FriendsListHeaderViewHolder).bind((getItem(position) as HeaderItem).title)
            }
            REQUEST_ITEM, FAMILIAR_ITEM -> {
                (holder as FriendRequestItemViewHolder).bind(getItem(position) as RequestItem)
            }
            STUB -> {
                (holder as FriendsListStubViewHolder).bind()
            }
            else -> {
                (holder as FriendsListItemViewHolder).bind(getItem(position) as FriendItem)
            }
        }
    }

    // Any type other than HEADER, request, familiar or STUB falls through to the friend row, the
    // same fallback that getItemViewType uses.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            HEADER -> {
                val binding = FriendListGroupItemViewBinding.inflate(inflater, parent, false)
                FriendsListHeaderViewHolder(binding)
            }

            REQUEST_ITEM, FAMILIAR_ITEM -> {
                val binding = FriendRequestListItemViewBinding.inflate(inflater, parent, false)
                FriendRequestItemViewHolder(binding, viewModel)
            }

            STUB -> {
                val binding = ViewSearchFriendsFooterBinding.inflate(inflater, parent, false)
                FriendsListStubViewHolder(binding, viewModel)
            }

            else -> {
                val binding = FriendsListItemViewBinding.inflate(inflater, parent, false)
                FriendsListItemViewHolder(binding, viewModel)
            }
        }
        return viewHolder
    }
}
