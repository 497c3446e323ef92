/*
 * Shows a text chat message as a bubble with its text and send time, and routes taps on it. onBind
 * colors and fills the text through the presenter, refreshes the bubble background, and makes this
 * holder the click and long-click listener of both the text and the bubble; onRecycled clears
 * those listeners. onClick opens the error sheet for failed messages, and onViewClicked turns a
 * tap on the text into a link click.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.getAttrColor
import drug.vokrug.messaging.ChatBubbleDrawable
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.MessageStatus
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem

class TextViewHolder(
    root: View,
    private val income: Boolean,
    presenter: IContract.IChatPresenter,
    private val dataTimeUseCases: IDateTimeUseCases
) : MessageViewHolder<TextMessage>(root, presenter) {
    internal var bubble: LinearLayout
    internal var text: TextView
    internal var time: TextView
    /**
     * Records whether the bubble currently carries the to-top drawable, so updateItemBackground
     * can skip rebuilding the drawable when the bound item's flag is unchanged.
     */
    private var mttBackgroundEnabled = false

    init {
        bubble = root.findViewById(R.id.bubble) as LinearLayout
        text = root.findViewById(R.id.text) as TextView
        time = root.findViewById(R.id.time) as TextView
        updateItemBackground()
    }

    /**
     * Setting a background drawable can replace the view's padding with the drawable's own
     * padding, so the four paddings are saved first and put back afterwards.
     */
    private fun setBackgroundWithPaddingRespect(v: View, background: Drawable) {
        val paddingBottom = v.paddingBottom
        val paddingTop = v.paddingTop
        val paddingRight = v.paddingRight
        val paddingLeft = v.paddingLeft

        v.background = background
        v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    private fun updateItemBackground() {
        // Example: if the stored flag is false and the item's flag is false, the method returns at
        // once; if the item's flag is true, it goes on and sets the to-top drawable. With no item
        // bound, as in init, the income or outcome bubble is set.
        if (item != null && mttBackgroundEnabled == (item as MessageChatItem).hasMessageToTopDecoration) return
        val context = bubble.context ?: return
        val item = this.item
        // The to-top decoration uses the outcome variant whatever the value of income is.
        if (item != null && item.hasMessageToTopDecoration) {
            setBackgroundWithPaddingRespect(bubble, ChatBubbleDrawable.createOutcomeMessageToTop(context))
        } else {
            setBackgroundWithPaddingRespect(bubble, if (income) ChatBubbleDrawable.createIncome(context) else ChatBubbleDrawable.createOutcome(context))
        }
        mttBackgroundEnabled = this.item?.hasMessageToTopDecoration ?: false
    }

    override fun onClick(v: View) {
        if (messageStatus is MessageStatus.Error) {
            message?.let { presenter.showMessageErrorBottomSheet(it, root.context) }
        } else {
            super.onClick(v)
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        bubble.setOnClickListener(null)
        bubble.setOnLongClickListener(null)
        text.setOnClickListener(null)
        text.setOnLongClickListener(null)
    }

    override fun onViewClicked(v: View): Boolean {
        if (v === text) {
            val url = message?.link
            if (url != null) {
                presenter.clickOnLink(url)
                return true
            }
        }
        return false
    }

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        val message = message
        if (message != null) {
            val styleId =
                if (item.clickable) R.attr.themeTintsBlue else R.attr.themeOnSurfaceHigh
            text.setTextColor(text.context.getAttrColor(styleId))

            text.text = presenter.getMessageText(message)
            time.text = dataTimeUseCases.getTimeText(message.time, true)
            presenter.parseUrlIfNeed(text, message)
        }

        updateItemBackground()

        text.setOnClickListener(this)
        text.setOnLongClickListener(this)

        bubble.invalidate()
        bubble.setOnClickListener(this)
        bubble.setOnLongClickListener(this)

        // Link tapping through LinkMovementMethod is enabled only when the presenter reports that
        // the sender is not a usual user.
        if (presenter.isUsualUser(message?.senderId)) {
            return
        }

        text.setLinksClickable(true)
        text.movementMethod = LinkMovementMethod.getInstance()
    }
}
