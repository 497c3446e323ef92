/*
 * Renders one moderator row in a viewers list bottom sheet. onCreateViewHolder builds a
 * ViewerItemViewHolder that carries both click callbacks and wraps it in ViewerDelegateViewHolder.
 * The wrapper keeps the inner holder, so onBindViewHolder can reach bind and onRecycled can clear
 * the avatar. Each row's identity is the moderator's userId, and its content value reflects the
 * showOptions and online flags.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.databinding.BsModeratorsListItemBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.getAttrColor
import drug.vokrug.setVisibility
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate
import drug.vokrug.uikit.widget.image.clear
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.videostreams.StreamUserModer

/**
 * Both callbacks are handed to every holder this delegate creates, so all rows report clicks to
 * the same two functions.
 */
@StabilityInferred(parameters = 0)
class ViewersListBSModerItemDelegate(
    private val onClick: (ViewState) -> Unit,
    private val onClickMore: (ViewState) -> Unit,
) : IDelegate<ViewersListBSModerItemDelegate.ViewState> {

    /**
     * isCurrentUser decides the name text and its colour, moderNickSpan is shown only for other
     * users, and online drives the status line and its colour.
     */
    @StabilityInferred(parameters = 0)
    class ViewState(
        val moderator: StreamUserModer,
        val isCurrentUser: Boolean,
        val showOptions: Boolean,
        val online: Boolean,
        val moderNickSpan: SpannableString,
    ) : IComparableItem {
        /**
         * The userId is combined with 1231 or 1237 for each of the two flags, so any change in
         * showOptions or online changes the value. moderNickSpan
         * and isCurrentUser never enter the value.
         */
        override fun content(): Int =
            moderator.user.userId.toInt()
                .times(31).plus(if (showOptions) 1231 else 1237)
                .times(31).plus(if (online) 1231 else 1237)

        /**
         * The id stays the raw userId while the flags change, so only content differs. For
         * example, userId 1 with showOptions true and online false gives content
         * (1·31+1231)·31+1237 = 40359.
         */
        override fun id(): Any =
            moderator.user.userId

        override fun type(): Any =
            ViewState::class
    }

    override fun isForViewType(item: Any): Boolean {
        return item is ViewState
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DelegateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = BsModeratorsListItemBinding.inflate(inflater, parent, false)
        val viewHolder = ViewerItemViewHolder(viewBinding, onClick, onClickMore)
        return ViewerDelegateViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        // A holder of any other type fails the safe cast and is skipped silently instead of
        // throwing.
        val viewHolder = holder as? ViewerDelegateViewHolder
        viewHolder?.viewHolder?.bind(item)
    }

    class ViewerDelegateViewHolder(val viewHolder: ViewerItemViewHolder) :
        DelegateViewHolder(viewHolder.itemView) {

        /**
         * Clearing the avatar before reuse keeps a recycled row from showing the previous
         * moderator's image.
         */
        override fun onRecycled() {
            viewHolder.binding.avatar.clear()
            super.onRecycled()
        }

    }

    @StabilityInferred(parameters = 0)
    class ViewerItemViewHolder(
        val binding: BsModeratorsListItemBinding,
        private val onClick: (ViewState) -> Unit,
        private val onClickMore: (ViewState) -> Unit,
    ) : ViewHolder<ViewState>(binding.root) {

        override fun bind(item: ViewState) {
            val user = item.moderator.user
            // The avatar's own online indicator is turned off because online state is shown
            // through the status text below.
            binding.avatar.showSmallUserAva(user, shape = ShapeProvider.CIRCLE, showOnlineStatus = false)

            val nameColor = if (item.isCurrentUser) R.attr.themePrimary else R.attr.themeOnSurfacePrimary

            binding.root.context
                .getAttrColor(nameColor)
                .let(binding.name::setTextColor)

            // For the current user, the localized "you" string replaces the nickname span.
            val moderNick = if (item.isCurrentUser) L10n.localize("you") else item.moderNickSpan
            binding.name.text = moderNick


            // localizeSex picks the gendered form of the status string from user.isMale.
            val statusText = if (item.online) {
                L10n.localizeSex("stream_moderator_active_status", user.isMale)
            } else {
                L10n.localizeSex("stream_moderator_inactive_status", user.isMale)
            }
            binding.activityStatus.text = statusText

            // The disabled colour attribute comes from the video module's R, while the primary
            // colour comes from the app's R.
            val statusTextColor = if (item.online) R.attr.themePrimary else drug.vokrug.video.R.attr.themeOnSurfaceDisabled
            binding.root.context
                .getAttrColor(statusTextColor)
                .let(binding.activityStatus::setTextColor)


            // The listener is replaced on every bind and captures the newly bound item, so a click
            // reports the row's latest state.
            binding.root.setOnClickListener {
                onClick.invoke(item)
            }

            binding.btnMore.setVisibility(item.showOptions)

            // The more button's listener is attached only when showOptions is true; otherwise
            // setVisibility above hides the button.
            if (item.showOptions) {
                binding.btnMore.setOnClickListener {
                    onClickMore.invoke(item)
                }
            }
        }
    }
}
