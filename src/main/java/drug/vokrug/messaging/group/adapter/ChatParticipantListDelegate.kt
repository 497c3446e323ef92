/*
 * Binds a ParticipantViewModel into a recycler row inflated from the supplied layout id, filling
 * only the views that layout actually contains (avatar, user info, info text, add-friend button)
 * and skipping any missing ones. Taps on the row body, long presses and add-friend taps report the
 * participant's user id through three callback properties. These callbacks are read when a click
 * happens, not when the row is bound, so they must be assigned before the first click.
 */
package drug.vokrug.messaging.group.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import drug.vokrug.IRichTextInteractor
import drug.vokrug.getAttrColor
import drug.vokrug.messaging.R
import drug.vokrug.setVisibility
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases

class ChatParticipantListDelegate(
    private val userUseCases: IUserUseCases,
    private val richTextInteractor: IRichTextInteractor,
    private val layoutId: Int
) : DelegateBase<ParticipantViewModel>() {

    /**
     * Left unassigned, a click throws UninitializedPropertyAccessException because the listener
     * lambdas read these properties at click time.
     */
    lateinit var onClick: (userId: Long) -> Unit
    lateinit var onLongClick: (userId: Long) -> Unit
    lateinit var onAddToFriendClick: (userId: Long) -> Unit

    override fun getLayoutId() = layoutId

    override fun isForViewType(item: Any) = item is ParticipantViewModel

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ParticipantViewModel) {
        holder.itemView.apply {
            findViewById<ImageView>(R.id.avatar)?.apply {
                showUserAvatar(item.user, ShapeProvider.CIRCLE, AvatarSize.Small)
            }
            findViewById<View>(R.id.item_body)?.apply {
                setOnClickListener { onClick(item.user.userId) }
                // Returning true marks the long press as handled.
                setOnLongClickListener { onLongClick(item.user.userId); true }
            }
            findViewById<UserInfoView>(R.id.user_info)?.apply {
                setUser(item.user, richTextInteractor, userUseCases)
            }
            findViewById<TextView>(R.id.info_text)?.apply {
                text = item.text
                // Hidden when the text is empty, which is the model's default.
                setVisibility(item.text.isNotEmpty())
            }
            findViewById<AppCompatImageView>(R.id.add_friend)?.apply {
                // The brand tint is resolved from the current theme on every bind.
                val iconColor = holder.itemView.context.getAttrColor(drug.vokrug.uikit.R.attr.themeTintsBrand)
                showTintDrawable(drawableResId = R.drawable.ic_person_add_white_24dp, color = iconColor)
                // Shown only for non-friends, but the listener is attached either way.
                setVisibility(!item.isFriend)
                setOnClickListener { onAddToFriendClick(item.user.userId) }
            }
        }
    }
}
