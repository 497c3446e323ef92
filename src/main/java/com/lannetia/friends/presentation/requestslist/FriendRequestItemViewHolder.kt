/*
 * Binds one friend request row: the avatar, the user info line, the city, a background chosen by
 * VIP status, the add and hide buttons, and a popup menu. Every user action goes to the shared
 * IFriendsListMainViewModel with the item's user id. Add and hide also pass the item's statSource.
 * bind reassigns each click handler every time, because the holder can be reused for another item.
 * The popup entries are built only when the dot menu is tapped.
 */
package com.lannetia.friends.presentation.requestslist

import com.lannetia.friends.R
import com.lannetia.friends.databinding.FriendRequestListItemViewBinding
import com.lannetia.friends.presentation.IFriendsListMainViewModel
import com.lannetia.friends.presentation.RequestItem
import drug.vokrug.L10n
import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.menu.MenuItemWithIcon
import drug.vokrug.uikit.widget.menu.buildPopupMenuWithIcons
import drug.vokrug.uikit.widget.shape.ShapeProvider

class FriendRequestItemViewHolder(private val binding: FriendRequestListItemViewBinding,
        private val viewModel: IFriendsListMainViewModel
) : ViewHolder<RequestItem>(binding.root) {

    override fun bind(item: RequestItem) {
        binding.avatar.showUserAvatar(item.user, ShapeProvider.CIRCLE, AvatarSize.Small)
        // The nickname is passed through the view model's span builder. The text colour is a theme
        // attribute resolved against this row's context.
        binding.userInfoView.setUser(
                viewModel.getUserNicknameSpan(item.user.nick),
                item.user.age,
                item.user.sex,
                item.user.vipLevel,
                getAttrColor(itemView.context, R.attr.themeOnSurfaceHigh)
        )
        binding.geoTextInfo.text = item.userCity
        // This lambda captures the item bound now, so setting it again on each bind keeps the
        // profile target current for a recycled row.
        binding.itemCell.setOnClickListener { viewModel.showProfile(itemView.context, item.user.userId) }

        // Both branches set a colour, so a reused row that last showed a VIP user does not keep
        // that background for a non-VIP user.
        handleVipBg(item.user.isVip)
        initButtons(item)
    }

    /**
     * Builds three entries: message, present and complaint. The complaint icon uses the red tint
     * and the other two use the secondary label colour. Each action lambda captures userId, so the
     * menu acts on the user it was opened for.
     */
    private fun getMenuItems(userId: Long): List<MenuItemWithIcon> = listOf(
            MenuItemWithIcon(
                    MENU_SEND_MESSAGE_ID,
                    L10n.localize("action_button_send_message"),
                    R.drawable.ic_message_white,
                    getAttrColor(itemView.context, R.attr.themeLabelsSecondary),
                    { viewModel.sendMessage(itemView.context, userId, true) }
            ),
            MenuItemWithIcon(
                    MENU_SEND_PRESENT_ID,
                    L10n.localize("action_button_present"),
                    R.drawable.ic_gift_white,
                    getAttrColor(itemView.context, R.attr.themeLabelsSecondary),
                    { viewModel.sendPresent(itemView.context, userId) }
            ),
            MenuItemWithIcon(
                    MENU_COMPLAIN_ID,
                    L10n.localize("dialog_action_complain"),
                    R.drawable.ic_complaint_white,
                    getAttrColor(itemView.context, R.attr.themeTintsRed),
                    { viewModel.complaintOnUser(itemView.context, userId) }
            )
    )

    private fun handleVipBg(isVip: Boolean) {
        val attr = when (isVip) {
            true -> R.attr.themeVipChatMessage
            false -> R.attr.themeElevation01dp
        }
        val color = getAttrColor(itemView.context, attr)
        binding.itemCell.setBackgroundColor(color)
    }

    /**
     * Labels are localized on every bind. Add and hide differ only in the view model call; both
     * pass the same user id and statSource.
     */
    private fun initButtons(item: RequestItem) = with(binding) {
        btnAdd.text = L10n.localize("action_add")
        btnHide.text = L10n.localize("action_hide")
        btnAdd.setOnDebouncedClickListener {
            viewModel.addFriend(item.user.userId, item.statSource)
        }
        btnHide.setOnDebouncedClickListener {
            viewModel.rejectFriend(item.user.userId, item.statSource)
        }
        dotMenu.setOnDebouncedClickListener {
            setupMenu(item.user.userId)
        }
    }

    /**
     * Each tap builds a fresh popup anchored to the dot button, with menu items rebuilt for the
     * given user.
     */
    private fun setupMenu(userId: Long) {
        val menuItems = getMenuItems(userId)
        buildPopupMenuWithIcons(
                itemView.context,
                binding.dotMenu,
                menuItems
        ).show()
    }

    /**
     * Ids 0, 1 and 2 tag the three menu entries passed to MenuItemWithIcon.
     */
    companion object {
        private const val MENU_SEND_MESSAGE_ID = 0L
        private const val MENU_SEND_PRESENT_ID = 1L
        private const val MENU_COMPLAIN_ID = 2L
    }

}
