/*
 * Holder for sent audio messages: all behaviour comes from AudioViewHolder, and only the bubble
 * background is replaced with the outgoing chat bubble.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.graphics.drawable.Drawable
import android.view.View

import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.messaging.ChatBubbleDrawable
import drug.vokrug.messaging.chat.presentation.IContract

class AudioOutcomeViewHolder(root: View, presenter: IContract.IChatPresenter, dateTimeUseCases: IDateTimeUseCases) : AudioViewHolder(root, presenter, dateTimeUseCases) {
    override val bg: Drawable = ChatBubbleDrawable.createOutcome(root.context)
}
