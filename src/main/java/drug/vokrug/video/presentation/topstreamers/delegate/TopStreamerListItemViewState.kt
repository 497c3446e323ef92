package drug.vokrug.video.presentation.topstreamers.delegate

import android.text.SpannableString
import androidx.fragment.app.FragmentActivity
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.user.ExtendedUser
import kotlin.reflect.KClass

class TopStreamerListItemViewState(
    val streamer: ExtendedUser,
    val nick: SpannableString,
    val place: Int,
    val withdrawalEarned: String,
    val withdrawalIconImageRef: ImageReference,
    val btnIconResId: Int,
    val btnIconTint: Int,
    val onButtonClick: (ExtendedUser) -> Unit,
    val onItemClick: (FragmentActivity, Long) -> Unit
) : IComparableItem {

    /**
     * Rows are matched by user id, so the same streamer keeps its identity across list updates.
     */
    override fun id(): Long = streamer.user.userId
    override fun type(): KClass<*> = TopStreamerListItemViewState::class
    /**
     * The streamer's hash, place, earnings and the button icon and tint feed the content value, so a
     * change to nick alone does not mark the row as changed.
     */
    override fun content(): Int = streamer.hashCode() + btnIconResId + btnIconTint + place + withdrawalEarned.hashCode()
}
