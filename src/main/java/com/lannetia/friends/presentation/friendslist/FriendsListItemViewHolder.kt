/*
 * Binds one friend row: the avatar with online state, the nickname span with VIP level, and a
 * secondary name-or-status line that loads in the background from the main view model. Taps on the
 * row or on the send-message button pass the bound user's id to that view model. Holders are
 * reused, so every bind disposes the previous lookup before it starts a new one. A late result for
 * the user shown before is then dropped rather than written into the current row.
 */
package com.lannetia.friends.presentation.friendslist

import android.text.SpannableString
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import com.lannetia.friends.R
import com.lannetia.friends.databinding.FriendsListItemViewBinding
import com.lannetia.friends.presentation.FriendItem
import com.lannetia.friends.presentation.IFriendsListMainViewModel

import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.cast
import drug.vokrug.disposeOnDestroy
import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.recycler.ViewHolder

class FriendsListItemViewHolder(
    private val binding: FriendsListItemViewBinding,
    private val viewModel: IFriendsListMainViewModel
) : ViewHolder<FriendItem>(binding.root) {

    /**
     * Disposes the lookup from the latest bind. It is null before the first bind, and it stays
     * null when the context is not a LifecycleOwner.
     */
    private var cancelNameOrStatus: (() -> Unit)? = null

    override fun bind(item: FriendItem) {
        with(binding) {
            avatar.setAvatar(item.user, item.isOnline)
            userInfo.setUser(
                userName = viewModel.getUserNicknameSpan(item.user.nick),
                vipLevel = item.user.vipLevel,
                nameColor = itemView.context.getAttrColor(R.attr.themeOnSurfaceHigh)
            )
            // Listeners are set again on each bind so the lambdas capture the current item, not
            // the item a recycled holder showed earlier.
            setUserNameOrStatus(item.user.userId)
            btnSendMessage.setOnDebouncedClickListener {
                onSendMessageClick(item, it)
            }
            root.setOnClickListener {
                onShowProfileClick(item, it)
            }
        }
    }

    private fun setUserNameOrStatus(userId: Long) {
        // Cancel first, because a recycled holder may still have a lookup running for its previous
        // user.
        cancelNameOrStatus?.invoke()
        cancelNameOrStatus = null
        // When no LifecycleOwner comes back, no lookup starts and the name-or-status view keeps
        // whatever the previous bind left in it.
        val activity: LifecycleOwner = binding.root.context.cast()
            ?: return
        // The lookup runs on the IO scheduler and the result is applied on the UI scheduler. It is
        // disposed when this holder is rebound or when the activity is destroyed.
        val lookup = IOScheduler.subscribeOnIO(viewModel.getUserNameOrStatusSpanMaybe(userId))
            .observeOn(UIScheduler)
            .subscribeDefault(::applyNameOrStatus)
        cancelNameOrStatus = { lookup.dispose() }
        lookup.disposeOnDestroy(activity)
    }

    private fun applyNameOrStatus(nameOrStatus: SpannableString) {
        // An empty span hides the line, and any other text shows it, so the row never reserves
        // space for a blank status.
        binding.nameOrStatus.isVisible = nameOrStatus.isNotEmpty()
        binding.nameOrStatus.text = nameOrStatus
    }

    private fun onShowProfileClick(item: FriendItem, it: View) {
        viewModel.showProfile(
            context = itemView.context,
            userId = item.user.userId
        )
    }

    private fun onSendMessageClick(item: FriendItem, view: View) {
        viewModel.sendMessage(
            context = itemView.context,
            userId = item.user.userId,
            false
        )
    }
}
