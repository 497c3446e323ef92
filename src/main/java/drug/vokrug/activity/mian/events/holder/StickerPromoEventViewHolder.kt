/*
 * Shows a sticker-pack promotion event: up to six sticker previews and a plural caption based on
 * the pack's full sticker count. The whole row is clickable. A tap logs a statistic and then sends
 * the pack id saved in onBind to the stickers navigator's purchase flow.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.dagger.Components
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.system.events.StickerPromoEvent
import drug.vokrug.stats.Statistics
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class StickerPromoEventViewHolder(view: View, presenter: IEventViewHolderPresenter) : EventViewHolder(view, presenter), View.OnClickListener {

    private val info: TextView = view.findViewById(R.id.info)

    private val images = arrayOf<ImageView>(
            view.findViewById(R.id.sticker_1),
            view.findViewById(R.id.sticker_2),
            view.findViewById(R.id.sticker_3),
            view.findViewById(R.id.sticker_4),
            view.findViewById(R.id.sticker_5),
            view.findViewById(R.id.sticker_6)
    )

    /**
     * Set in onBind and read by onClick, so it holds 0 until the first bind.
     */
    private var packId: Long = 0

    init {
        view.rootView.background = ColorDrawable(ContextCompat.getColor(view.context, R.color.elevation_01dp))
        view.setOnClickListener(this)
    }

    override fun onBind() {
        packId = (event as StickerPromoEvent).packId
        val stickers = (event as StickerPromoEvent).stickerIds

        var shownStickers = stickers.size
        // The caption uses the count before clamping. For example, 9 stickers give the plural text
        // for 9, while only 6 images load.
        info.text = L10n.localizePlural("event_sticker_promo_action", shownStickers)
        // Clamps the count to the six slots so the index below stays inside images.
        if (images.size <= shownStickers) shownStickers = images.size

        var i = 0
        while (i < shownStickers) {
            images[i].visibility = View.VISIBLE
            images[i].showServerImage(
                    ImageType.STICKER.getChoiceRef(stickers[i]),
                    ShapeProvider.ORIGINAL)
            i++
        }
        // With 4 stickers, slots 5 and 6 are hidden. With zero stickers this block is skipped, and
        // the slots keep their previous visibility.
        if (shownStickers > 0 && shownStickers < images.size) {
            i = shownStickers
            while (i < images.size) {
                images[i].visibility = View.GONE
                i++
            }
        }
    }

    override fun onClick(v: View) {
        Statistics.userAction("sticker." + sourceStatName)
        // The safe call skips the purchase flow when no navigator is available, but the statistic
        // is still logged.
        Components.getStickersNavigator()?.purchaseStickerPack(activity, packId, "promoEvent")
    }
}
