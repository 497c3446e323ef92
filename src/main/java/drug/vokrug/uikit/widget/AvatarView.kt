package drug.vokrug.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.AvatarViewBinding
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

/**
 * A user's round avatar with what may stand on it: the user's badge, a mark while the user is
 * online, and the ring and "live" label while the user streams. Each mark shows only when the
 * caller asks for it.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated straight into this view, so its marks stack over the avatar.
     */
    private val binding = AvatarViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // avatarBinding holds the online mark; its art is set once here and only its visibility
        // changes later.
        binding.avatarBinding.setImageResource(R.drawable.ic_notification_online)
        // Every mark starts hidden until setAvatar asks for one.
        showMarks(showOnline = false, isStreaming = false)
    }

    /**
     * Shows [user]'s avatar in a circle, with the user's badge when [showBadge], the online mark
     * when [showOnline] and the streaming ring and label when [isStreaming].
     */
    @JvmOverloads
    fun setAvatar(
        user: User,
        showOnline: Boolean = false,
        showBadge: Boolean = true,
        isStreaming: Boolean = false
    ) {
        // The avatar is always drawn small and round; only the badge is up to the caller.
        binding.avatar.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Small, showBadge = showBadge)
        showMarks(showOnline, isStreaming)
    }

    /**
     * Sets all four marks from the two flags on every call, so a reused view drops the marks of
     * its previous user.
     */
    private fun showMarks(showOnline: Boolean, isStreaming: Boolean) {
        // While streaming, the ring and label replace the online mark, even when showOnline is
        // true.
        binding.avatarBinding.visibility = if (showOnline && !isStreaming) View.VISIBLE else View.GONE
        val streamingVisibility = if (isStreaming) View.VISIBLE else View.GONE
        binding.streamCircle.visibility = streamingVisibility
        binding.streamingBadge.visibility = streamingVisibility
        binding.streamLabel.visibility = streamingVisibility
    }
}
