/*
 * Builds the action menu that a bottom sheet shows for one stream participant. getItems reads the
 * args (the roles of both users, the moderation switch, and the online, comment and
 * moderator-limit flags) and appends items in a fixed order. Each helper picks an action, a
 * localization key, an icon and optional theme colors. getItem turns these into an
 * IconTextBSActionItem, resolving the drawable, the text and the colors against the sheet's
 * context.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import drug.vokrug.L10n
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CommandProcessorBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.IconTextBSActionItem
import drug.vokrug.video.R
import drug.vokrug.video.domain.StreamUserRole

/**
 * BottomSheet со списком возможных действий над выбранным пользователем стрима:
 * - выдать роль модератора
 * - приглашение на эфир
 * - исключение из зрителей
 * - запрет или разрешение на отправку сообщений
 * - пожаловаться на пользователя
 * - заблокировать пользователя
 */
class StreamUserActionsBS: CommandProcessorBasedActionListBottomSheet<StreamUserBSAction, StreamUserActionsBSArgs>() {
    /**
     * Fallback icon tint for secondary items; it comes from the video module's R, while the text
     * default below comes from the base module's R.
     */
    private val defaultIconColorAttrRes: Int = R.attr.themeLabelsSecondary
    /**
     * Default text color, used for the moderator item when it is not dimmed.
     */
    private val defaultTextColorAttrRes: Int = drug.vokrug.R.attr.themeOnSurfaceHigh

    /**
     * The sheet has no caption: the empty string is returned whatever the args.
     */
    override fun getCaption(args: StreamUserActionsBSArgs?): String {
        return ""
    }

    /**
     * Returns an empty array when args is null; otherwise the append order below is the order of
     * the returned array.
     */
    override fun getItems(args: StreamUserActionsBSArgs?): Array<BSActionItem<StreamUserBSAction>> {
        val items = mutableListOf<BSActionItem<StreamUserBSAction>>()
        args?.let { streamUserArgs ->
            if (streamUserArgs.currentUserRole == StreamUserRole.STREAMER &&
                streamUserArgs.userModerationEnabled
            ) {
                // Only a streamer with user moderation enabled gets here. A moderator target first
                // gets kick-and-revoke if online, or an invite back if offline, ahead of the
                // moderator toggle.
                val isHavingModeratorRole = streamUserArgs.targetUserRole == StreamUserRole.MODERATOR
                if (isHavingModeratorRole) {
                    if (streamUserArgs.isOnline) {
                        items += getKickAndRevokeModerationItem(streamUserArgs.userId)
                    } else {
                        items += getInviteItem(streamUserArgs.userId)
                    }
                }
                // The toggle flips the target's current status: a viewer gets a grant item, a
                // moderator a revoke item.
                items += getModerationActionItem(
                    userId = streamUserArgs.userId,
                    moderatorStatus = !isHavingModeratorRole,
                    maxModersAssigned = streamUserArgs.maxModeratorsAssigned
                )
            }
            // Decides who may lock comments or kick: with moderation enabled any non-viewer role,
            // otherwise only the streamer. For example, enabled=false with current=MODERATOR gives
            // false.
            val moderationRules = if (streamUserArgs.userModerationEnabled) {
                streamUserArgs.currentUserRole != StreamUserRole.VIEWER
            } else {
                streamUserArgs.currentUserRole == StreamUserRole.STREAMER
            }
            // Only viewer targets get comment-lock and kick items; moderator and streamer targets
            // never do.
            if (streamUserArgs.targetUserRole == StreamUserRole.VIEWER && moderationRules) {
                items += getCommentsAllowedActionItem(streamUserArgs.userId, !streamUserArgs.commentsAllowed)
                items += getKickItem(streamUserArgs.userId)
            }
            // A complaint is offered in every case except a streamer looking at a moderator.
            if (!(
                    streamUserArgs.currentUserRole == StreamUserRole.STREAMER &&
                        streamUserArgs.targetUserRole == StreamUserRole.MODERATOR
                    )
            ) {
                items += getComplaintItem(streamUserArgs.userId)
            }
            // Blocking is reserved to the streamer, whatever the target's role or the moderation
            // setting.
            if (streamUserArgs.currentUserRole == StreamUserRole.STREAMER) {
                items += getBlockItem(streamUserArgs.userId)
            }
        }
        return items.toTypedArray()
    }

    /**
     * Kick and kick-and-revoke pass no icon color attribute, so their icon tint stays null.
     */
    private fun getKickItem(userId: Long): BSActionItem<StreamUserBSAction> {
        return getItem(
            action = StreamUserBSAction.KickFromStream(userId),
            key = "stream_kick_user",
            imageId = R.drawable.ic_chat_actions_leave
        )
    }

    private fun getInviteItem(userId: Long): BSActionItem<StreamUserBSAction> {
        return getItem(
            action = StreamUserBSAction.InviteToStream(userId),
            key = "moderators_invite_to_stream",
            imageId = drug.vokrug.R.drawable.ic_inner_share,
            iconColorAttr = defaultIconColorAttrRes
        )
    }

    /**
     * status is the inverse of the current permission, so the item offers the opposite state:
     * commentsAllowed=false gives status=true, the allow key and ic_message.
     */
    private fun getCommentsAllowedActionItem(userId: Long, status: Boolean): BSActionItem<StreamUserBSAction> {
        return getItem(
            action = StreamUserBSAction.SetCommentsLock(userId, status),
            key = if (status) "stream_user_allow_comment" else "stream_user_block_comment",
            imageId = if (status) R.drawable.ic_message else R.drawable.ic_message_off,
            iconColorAttr = defaultIconColorAttrRes
        )
    }

    private fun getKickAndRevokeModerationItem(userId: Long): BSActionItem<StreamUserBSAction> {
        return getItem(
            action = StreamUserBSAction.KickFromStreamAndRevokeModeration(userId),
            key = "stream_kick_user_and_revoke_moderation",
            imageId = R.drawable.ic_chat_actions_leave
        )
    }

    /**
     * Dims both icon and text with the Dilute3 attribute only when granting while the moderator
     * limit is reached. Revoking is never dimmed, so maxModersAssigned=true with
     * moderatorStatus=false keeps the default colors.
     */
    private fun getModerationActionItem(
        userId: Long,
        moderatorStatus: Boolean,
        maxModersAssigned: Boolean
    ): BSActionItem<StreamUserBSAction> {
        return getItem(
            action = StreamUserBSAction.SetModerator(userId, moderatorStatus),
            key = if (moderatorStatus) "stream_apply_moderator_status" else "stream_revoke_moderator_status",
            imageId = if (moderatorStatus) R.drawable.ic_moderator_shield else R.drawable.ic_user_minus,
            iconColorAttr = if ((maxModersAssigned && moderatorStatus)) {
                R.attr.themeLightBackgroundText_Dilute3
            } else {
                defaultIconColorAttrRes
            },
            textColorAttr = if (!(maxModersAssigned && moderatorStatus)) {
                defaultTextColorAttrRes
            } else {
                R.attr.themeLightBackgroundText_Dilute3
            }
        )
    }

    private fun getComplaintItem(userId: Long): BSActionItem<StreamUserBSAction> {
        // This is the only item in this class that sets showArrow.
        return getItem(
            action = StreamUserBSAction.ComplaintOnUser(userId),
            key = "dialog_action_complain",
            imageId = R.drawable.ic_chat_actions_complaint_and_delete,
            showArrow = true
        )
    }

    /**
     * This is the only item tinted red in both icon and text.
     */
    private fun getBlockItem(userId: Long): BSActionItem<StreamUserBSAction> {
        return getItem(
            action = StreamUserBSAction.BlockUser(userId),
            key = "streaming_ban_comment",
            imageId = R.drawable.ic_block,
            iconColorAttr = drug.vokrug.R.attr.themeTintsRed,
            textColorAttr = drug.vokrug.R.attr.themeTintsRed
        )
    }

    /**
     * Shared factory: unset color attributes stay null instead of falling back to the defaults
     * above, and showArrow defaults to false.
     */
    private fun getItem(
        action: StreamUserBSAction,
        key: String,
        imageId: Int,
        iconColorAttr: Int? = null,
        textColorAttr: Int? = null,
        showArrow: Boolean = false
    ): BSActionItem<StreamUserBSAction> {
        val context: Context = requireContext()
        // Resolves a theme color attribute into a color state list
        val resolveAttrColorStateList = { attrId: Int ->
            ColorStateList.valueOf(getAttrColor(context, attrId))
        }
        // Each attribute becomes a single-color ColorStateList, with the same color in every
        // state.
        val iconColor: ColorStateList? = iconColorAttr?.let { resolveAttrColorStateList(it) }
        val textColor: ColorStateList? = textColorAttr?.let { resolveAttrColorStateList(it) }
        // AppCompatResources may return null here, and the item is built with whatever comes back.
        val icon: Drawable? = AppCompatResources.getDrawable(requireContext(), imageId)
        // The label is the localized string for the key, so changing a key changes the shown text.
        val text = L10n.localize(key)
        return IconTextBSActionItem(
            action,
            text,
            icon,
            iconColor,
            textColor,
            showArrow,
        )
    }
}
