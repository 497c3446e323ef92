/*
 * A vote message row that shows the presenter's vote text for a positive or negative vote.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.TextView
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.VoteMessage
import drug.vokrug.messaging.chat.presentation.IContract

open class VoteViewHolder(root: View, presenter: IContract.IChatPresenter, positive: Boolean) : MessageViewHolder<VoteMessage>(root, presenter) {

    /**
     * The text is set once in init and not on bind, so a reused holder always keeps the polarity
     * it was created with.
     */
    init {
        itemView.findViewById<TextView>(R.id.text).apply {
            text = presenter.getVoteText(positive)
        }
    }
}
