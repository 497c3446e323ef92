/*
 * Renders a sticker message with its time. The sticker is loaded from the server behind a loader
 * placeholder, and taps on the sticker go to the presenter.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.presentation.IContract.IChatPresenter
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class StickerViewHolder(root: View, presenter: IChatPresenter)
    : MessageViewHolder<StickerMessage>(root, presenter) {

    private val timeView: TextView = itemView.findViewById(R.id.time)
    private val stickerView: ImageView = itemView.findViewById(R.id.image)
    /**
     * Decoded once per holder and shared by every bind; each bind wraps it in a new drawable.
     */
    private val loaderBitmap = BitmapFactory.decodeResource(itemView.resources, R.drawable.loader_new)

    override fun onViewClicked(v: View): Boolean {
        // Only taps on the sticker are handled here; any other view returns false.
        return if (v == stickerView) {
            presenter.clickOnSticker(message)
            true
        } else {
            false
        }
    }

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        // Clears the image left from an earlier bind so it does not show while the new sticker
        // loads.
        stickerView.setImageBitmap(null)
        stickerView.setOnClickListener(this)
        // message is read only after super.onBind, and the !! throws if it is still null.
        timeView.text = presenter.getMessageTime(message!!)
        val serverRef = ImageType.STICKER.getMessageRef(message!!.mediaId)
        val value = BitmapDrawable(itemView.resources, loaderBitmap)
        stickerView.showServerImage(serverRef, ShapeProvider.ORIGINAL, value)
    }
}
