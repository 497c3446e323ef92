/*
 * Shows a keyboard overlay with a five-column grid of stickers taken from hardcoded message
 * templates, and reports a tapped sticker to the callback. At construction, init keeps only
 * templates whose param is a Sticker, one per sticker id. It then inflates the layout and attaches
 * the grid, the spacing decoration and the adapter. The adapter gets a list copied from the
 * HashSet, so grid order follows that set's iteration order rather than the template order.
 */
package drug.vokrug.views.keyboardOverlays.impl

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.R
import drug.vokrug.broadcast.LiveTemplate
import drug.vokrug.dagger.Components
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.Utils

class KeyboardOverlayWallSticker(messagePanel: MessagePanel, private val callback: IKeyboardOverlayWallStickerCallback) : KeyboardOverlayBase(messagePanel) {

    private var root: View? = null
    /**
     * May be null, which the safe calls in init allow for; in that case no stickers are collected
     * and the grid is empty.
     */
    private val templates =  Components.getHardcodedMessages()
    private val stickers = hashSetOf<LiveTemplate>()

    init {
        templates?.messages?.forEach {
            val param = it.param
            if (param is LiveTemplate.Sticker) {
                // Deduplicates by sticker id rather than by set equality. For example, templates
                // with ids 7, 7 and 9 leave two entries, and the first id-7 template is the one
                // kept. The cast holds because only Sticker templates are ever added to the set.
                if (!stickers.map { (it.param as LiveTemplate.Sticker).stickerId }.contains(param.stickerId)) {
                    stickers.add(it)
                }
            }
        }

        contentView = internalGetContentView()
        setContentView(contentView)
    }

    private fun internalGetContentView(): View? {
        root = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_wall_sticker, null)
        root?.findViewById<RecyclerView>(R.id.stickers)?.layoutManager = GridLayoutManager(context, 5)
        root?.findViewById<RecyclerView>(R.id.stickers)?.addItemDecoration(InsetDecorator())
        root?.findViewById<RecyclerView>(R.id.stickers)?.adapter = Adapter(ArrayList(stickers), context)
        return root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: FragmentActivity) {
        // nothing
    }

    private inner class InsetDecorator: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            // Gives every side 4dp through the chained assignments, so neighbouring stickers end
            // up 8dp apart and outer items sit 4dp from the grid edge.
            outRect.left = Utils.dp(4, context)
            outRect.right = outRect.left
            outRect.top = outRect.right
            outRect.bottom = outRect.top
        }
    }

    private inner class Adapter(val templates: List<LiveTemplate>, val ctx: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView){
            init {
                itemView.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(view: View?) {
                        // Reads the holder's current position on each tap, so the listener set
                        // once at creation still matches whichever template the recycled row now
                        // shows.
                        callback.onStickerSelected(templates[adapterPosition])
                    }
                })
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return VH(LayoutInflater.from(ctx).inflate(R.layout.item_select_message_sticker, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as VH
            // The cast holds because the list contains only the Sticker templates filtered in
            // init. The item layout's root is expected to be an ImageView.
            val sticker = templates[position].param as LiveTemplate.Sticker
            (holder.itemView as ImageView).showServerImage(ImageType.STICKER.getMessageRef(sticker.stickerId), ShapeProvider.ORIGINAL)
        }

        override fun getItemCount(): Int {
            return templates.size
        }
    }

    /**
     * Implemented by the overlay's owner to receive the template of the tapped sticker.
     */
    interface IKeyboardOverlayWallStickerCallback {
        fun onStickerSelected(selectedSticker: LiveTemplate)
    }
}
