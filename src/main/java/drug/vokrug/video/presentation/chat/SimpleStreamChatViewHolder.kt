/*
 * Renders one-line info rows in a stream chat: bind sets a click that passes the item to onClick
 * and sets the text. It then chooses an icon from the item's concrete type, and for join and
 * subscribe-info items also a dark rectangle background.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.video.R

class SimpleStreamChatViewHolder(
    view: View,
    private val onClick: (ChatItem) -> Unit
) : ViewHolder<ChatItem>(view) {

    private val textView: TextView = view.findViewById(R.id.text)
    private val time: TextView = view.findViewById(R.id.time)
    private val timeWrapper: LinearLayout = view.findViewById(R.id.time_wrapper)
    private val icon: ImageView = view.findViewById(R.id.icon)

    override fun bind(item: ChatItem?) {
        item?.let { chatItem ->
            itemView.setOnClickListener { onClick(chatItem) }
            textView.setText(chatItem.text)
        }
        // A null item skips the click and text above and reaches the empty else, so the row keeps
        // what it showed before.
        when (item) {
            is JoinInfoItem -> {
                icon.setImageResource(R.drawable.ic_stream_users)
                // Join and subscribe-info rows are the only ones given the dark rectangle
                // background here.
                itemView.background =
                    AppCompatResources.getDrawable(itemView.context, R.drawable.rectangle_dark_bg)
            }
            is InfoItem -> {
                // Only the VIEWERS and LIKES info types set an icon; any other InfoType keeps the
                // icon from the last bind.
                if (item.type == InfoType.VIEWERS) {
                    icon.setImageResource(R.drawable.ic_stream_users)
                }
                if (item.type == InfoType.LIKES) {
                    icon.setImageResource(R.drawable.ic_stream_hearts)
                }
            }
            is RuleItem -> {
                icon.setImageResource(R.drawable.ic_info_gold)
            }
            is SubscribeInfoItem -> {
                icon.setImageResource(R.drawable.ic_stream_checkbox)
                itemView.background =
                    AppCompatResources.getDrawable(itemView.context, R.drawable.rectangle_dark_bg)
            }
            is UserBannedInfoItem -> {
                icon.setImageResource(R.drawable.ic_stream_block)
            }
            is StreamGoalInfoItem -> {
                icon.setImageResource(R.drawable.ic_stream_goal)
            }
            else -> {}
        }
    }

}
