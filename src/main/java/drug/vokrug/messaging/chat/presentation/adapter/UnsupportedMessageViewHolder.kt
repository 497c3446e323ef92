/*
 * Displays UnsupportedMessage items using the generic MessageViewHolder behaviour and adds nothing
 * of its own.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.messaging.chat.domain.UnsupportedMessage
import drug.vokrug.messaging.chat.presentation.IContract

class UnsupportedMessageViewHolder(view: View, presenter: IContract.IChatPresenter): MessageViewHolder<UnsupportedMessage>(view, presenter)
