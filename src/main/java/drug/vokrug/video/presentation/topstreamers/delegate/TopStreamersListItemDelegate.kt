/*
 * Shows one TopStreamerListItemViewState per recycler row. The delegate claims items by type and
 * inflates the row layout into a holder that keeps its view binding. On bind it copies the avatar,
 * nick, place, earnings and button icon into the views, then wires two debounced clicks to the
 * lambdas the item carries. The delegate keeps no state of its own.
 */
package drug.vokrug.video.presentation.topstreamers.delegate

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.video.databinding.TopStreamersListItemBinding

class TopStreamersListItemDelegate :
    DelegateBase<TopStreamerListItemViewState>() {

    override fun getLayoutId(): Int = R.layout.top_streamers_list_item

    override fun isForViewType(item: Any): Boolean = item is TopStreamerListItemViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // Passing false leaves attaching the view to the RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return TopStreamerViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: TopStreamerListItemViewState) {
        // A holder of any other type is left untouched.
        if (holder is TopStreamerViewHolder) {
            val binding = holder.binding

            binding.avatar.setAvatar(item.streamer.user)
            binding.nick.setUser(
                item.nick,
                vipLevel = item.streamer.user.vipLevel,
                nameColor = holder.itemView.context.getAttrColor(R.attr.themeLabelsPrimary)
            )
            binding.place.text = item.place.toString()
            binding.withdrawalIcon.showServerImage(item.withdrawalIconImageRef, ShapeProvider.ORIGINAL)
            binding.withdrawalAmount.text = item.withdrawalEarned

            binding.btnAction.setImageResource(item.btnIconResId)
            // btnIconTint is passed to getAttrColor as an attribute, so the color comes from the
            // row's theme.
            binding.btnAction.imageTintList = ColorStateList.valueOf(holder.itemView.context.getAttrColor(item.btnIconTint))
            // The listener is set again on each bind, so a recycled row calls the current item's
            // callback.
            binding.btnAction.setOnDebouncedClickListener {
                item.onButtonClick(item.streamer)
            }
            (holder.itemView.context as? FragmentActivity)?.let { activity ->
                binding.root.setOnDebouncedClickListener {
                    item.onItemClick(activity, item.streamer.user.userId)
                }
            }
        }
    }

    /**
     * Holds the row's binding, made once per holder.
     */
    class TopStreamerViewHolder(view: View) : DelegateViewHolder(view) {
        val binding = TopStreamersListItemBinding.bind(view)
    }
}
