/*
 * Feeds a stream chat RecyclerView from submitted lists of ChatItem. ListAdapter diffs each new
 * list with the callback below, getItemViewType maps every item to one of seven view type
 * constants, onCreateViewHolder inflates the layout and holder for that constant, and
 * onBindViewHolder binds the item into it. onClick reaches every holder except the tip holder and
 * both VIP-joined holders, hasMessageTint reaches only the extended holder, and forStreamer only
 * chooses the layout of the fallback holder.
 */
package drug.vokrug.video.presentation.chat

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.R
import drug.vokrug.videostreams.CommentType

class StreamChatAdapter(
    private val forStreamer: Boolean,
    private val onClick: (ChatItem) -> Unit,
    private val hasMessageTint: (UserVipLevel?) -> Boolean
) : ListAdapter<ChatItem, ViewHolder<ChatItem>>(
    object : DiffUtil.ItemCallback<ChatItem>() {
        /**
         * Decides for DiffUtil whether old and new items are the same row. Comments, rules, joins
         * and subscribe-info items match by id, banned-user rows by userId, and info, tip, goal
         * and VIP-joined rows by time. Subscribe and share action items match any item of the same
         * class. For example, two InfoItems with equal time count as one row, and
         * areContentsTheSame then decides whether that row is re-bound.
         */
        override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
            // This when has no else branch, so it must name every ChatItem subtype; a new subtype
            // needs a branch here, in areContentsTheSame and in getItemViewType.
            return when (oldItem) {
                is CommentChatItem -> newItem is CommentChatItem && oldItem.id == newItem.id
                is SubscribeActionItem -> newItem is SubscribeActionItem
                is ShareActionItem -> newItem is ShareActionItem
                is RuleItem -> newItem is RuleItem && oldItem.id == newItem.id
                is InfoItem -> newItem is InfoItem && oldItem.time == newItem.time
                is JoinInfoItem -> newItem is JoinInfoItem && oldItem.id == newItem.id
                is SubscribeInfoItem -> newItem is SubscribeInfoItem && oldItem.id == newItem.id
                is UserBannedInfoItem -> newItem is UserBannedInfoItem && oldItem.userId == newItem.userId
                is TipItem -> newItem is TipItem && oldItem.time == newItem.time
                is StreamGoalInfoItem -> newItem is StreamGoalInfoItem && oldItem.time == newItem.time
                is VipJoinedChatItem -> newItem is VipJoinedChatItem && oldItem.time == newItem.time
                is VipJoinedUpgradedChatItem -> newItem is VipJoinedUpgradedChatItem && oldItem.time == newItem.time
            }
        }

        /**
         * Compares items by equality for every type, so a row whose identity matched is re-bound
         * when its content changed.
         */
        override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
            when (oldItem) {
                is CommentChatItem,
                is SubscribeActionItem,
                is ShareActionItem,
                is RuleItem,
                is InfoItem,
                is JoinInfoItem,
                is SubscribeInfoItem,
                is UserBannedInfoItem,
                is TipItem,
                is StreamGoalInfoItem,
                is VipJoinedChatItem,
                is VipJoinedUpgradedChatItem -> oldItem == newItem
            }
    }
) {

    // onCreateViewHolder and onBindViewHolder switch on these same values, so each constant must
    // map to the same holder class in both.
    companion object {
        private const val SIMPLE_TYPE = 0
        private const val EXTENDED_TYPE = 1
        private const val ACTION_TYPE = 2
        private const val TIP_TYPE = 3
        private const val TTS_TYPE = 4
        private const val VIP_JOINED_TYPE = 5
        private const val VIP_JOINED_UPGRADED_TYPE = 6
    }

    // Picks the holder kind for the item at position. A SubscribeInfoItem with exactly one user id
    // becomes EXTENDED_TYPE, while userIds of size 0 or 3 give SIMPLE_TYPE.
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is CommentChatItem -> when (item.commentType) {
                // Text-to-speech comments use the TTS holder; every other comment type uses the
                // extended holder.
                CommentType.TEXT_TO_SPEECH -> TTS_TYPE
                else -> EXTENDED_TYPE
            }
            is SubscribeActionItem,
            is ShareActionItem -> ACTION_TYPE
            is RuleItem,
            is InfoItem, 
            is JoinInfoItem -> SIMPLE_TYPE
            is SubscribeInfoItem -> if (item.userIds.size == 1) EXTENDED_TYPE else SIMPLE_TYPE
            is UserBannedInfoItem -> SIMPLE_TYPE
            is TipItem -> TIP_TYPE
            is StreamGoalInfoItem -> SIMPLE_TYPE
            is VipJoinedChatItem -> VIP_JOINED_TYPE
            is VipJoinedUpgradedChatItem -> VIP_JOINED_UPGRADED_TYPE
        }
    }

    // Each layout is inflated without attaching it to parent, because RecyclerView attaches the
    // holder's view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ChatItem> {
        return when (viewType) {
            SIMPLE_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.stream_chat_simple_item, parent, false)
                SimpleStreamChatViewHolder(view, onClick)
            }
            EXTENDED_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.stream_chat_extended_item, parent, false)
                ExtendedStreamChatViewHolder(view, onClick, hasMessageTint)
            }
            ACTION_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.stream_chat_action_item, parent, false)
                ActionStreamChatViewHolder(view, onClick)
            }
            TIP_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.stream_chat_tip_item, parent, false)
                TipStreamChatViewHolder(view)
            }
            TTS_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.stream_chat_tts_item, parent, false)
                TtsStreamChatViewHolder(view, onClick)
            }
            VIP_JOINED_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.stream_chat_vip_joined_item, parent, false)
                VipJoinedViewHolder(view)
            }
            VIP_JOINED_UPGRADED_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.stream_chat_vip_joined_upgraded_item, parent, false)
                VipJoinedUpgradedViewHolder(view)
            }
            else -> {
                // Any other view type inflates the streamer or viewer message layout according to
                // forStreamer and wraps it in StreamChatViewHolder.
                val view = LayoutInflater.from(parent.context).inflate(
                    if (forStreamer) {
                        R.layout.stream_chat_message_streamer_item
                    } else {
                        R.layout.stream_chat_message_item
                    },
                    parent, false
                )
                StreamChatViewHolder(view, onClick)
            }
        }
    }

    // Recomputes the view type for position and casts holder to the class onCreateViewHolder made
    // for that type. The cast holds because RecyclerView hands back only a holder created for the
    // same view type; a mismatched mapping would throw ClassCastException. VIP-joined types and
    // any other value use the base ViewHolder bind.
    override fun onBindViewHolder(holder: ViewHolder<ChatItem>, position: Int) {
        when (getItemViewType(position)) {
            SIMPLE_TYPE -> (holder as SimpleStreamChatViewHolder).bind(getItem(position))
            EXTENDED_TYPE -> (holder as ExtendedStreamChatViewHolder).bind(getItem(position))
            ACTION_TYPE -> (holder as ActionStreamChatViewHolder).bind(getItem(position))
            TIP_TYPE -> (holder as TipStreamChatViewHolder).bind(getItem(position))
            TTS_TYPE -> (holder as TtsStreamChatViewHolder).bind(getItem(position))
            else -> holder.bind(getItem(position))
        }
    }

}
