/*
 * Rows follow live action state rather than list contents. Binding a holder subscribes it to its
 * action's processor, and recycling or rebinding disposes that subscription, so each row listens
 * to at most one action at a time. The list diff compares bare ids, so a changed action never
 * reaches the row through submitList. It arrives only through the processor, delivered on the main
 * thread.
 */
package drug.vokrug.uikit.widget.keyboard

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.uikit.databinding.ViewMessagePanelActionBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor

/**
 * One row of MessagePanel's action buttons (start, end or bottom list). The list holds action ids;
 * each item follows its action in [actions] (icon, text, colour, enabled and selected state) while
 * it is shown, and a tap on an enabled item goes to [onClick] with the id.
 */
class ActionListAdapter(
    private val context: Context,
    private val actions: Map<Long, BehaviorProcessor<MessagePanel.Action>>,
    private val onClick: (Long) -> Unit
) : ListAdapter<Long, ActionListAdapter.ActionItemHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionItemHolder =
        ActionItemHolder(ViewMessagePanelActionBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ActionItemHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: ActionItemHolder) {
        holder.unbind()
    }

    inner class ActionItemHolder(private val binding: ViewMessagePanelActionBinding) : RecyclerView.ViewHolder(binding.root) {

        private var subscription: Disposable? = null

        fun bind(id: Long) {
            // Drops the previous action's subscription first, so a reused holder doesn't keep
            // drawing the id it showed before.
            unbind()
            // An id missing from actions leaves the row as it was last drawn, with no
            // subscription.
            val action = actions[id] ?: return
            // A BehaviorProcessor replays its latest value to a new subscriber, so a row whose
            // action already holds one draws at once.
            subscription = action
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(it) }, ActionItemHolderBindLogError)
        }

        fun unbind() {
            subscription?.dispose()
            subscription = null
        }

        private fun show(action: MessagePanel.Action) {
            // Enabled state picks between the two colours, and the one chosen tints both the icon
            // and the text.
            val color = ContextCompat.getColor(context, if (action.enabled) action.color else action.disabledcolor)
            val icon = action.icon
            if (icon != null) {
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageResource(icon)
                ImageViewCompat.setImageTintList(binding.icon, ColorStateList.valueOf(color))
            } else {
                binding.icon.visibility = View.GONE
            }
            binding.text.visibility = if (action.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.text.text = action.text
            binding.text.setTextColor(color)
            itemView.isSelected = action.selected
            itemView.isEnabled = action.enabled
            // Each emission replaces the listener, so a tap sees the enabled flag of the latest
            // action.
            itemView.setOnClickListener { if (action.enabled) onClick(action.id) }
        }
    }

    private companion object {
        /**
         * Equal ids also count as equal contents, so the diff never rebinds a row because its
         * action changed.
         */
        val DIFF = object : DiffUtil.ItemCallback<Long>() {
            override fun areItemsTheSame(oldItem: Long, newItem: Long) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Long, newItem: Long) = oldItem == newItem
        }
    }
}
