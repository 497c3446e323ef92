/*
 * Shows broadcast templates as list rows: each text template gets its own row, and all sticker
 * templates share one row. That row shows the first few stickers and, when there are more, a
 * counter. `updateItems` fills the list and redraws every row. Click listeners are set once per
 * view holder and look up the current item by `adapterPosition` when clicked, so they follow
 * whatever item is bound at that moment.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import drug.vokrug.IRichTextInteractor
import drug.vokrug.R
import drug.vokrug.broadcast.BroadcastTemplate
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.MessageBuilder

class SelectTemplateAdapter(
    val onTemplateClick: (BroadcastTemplate) -> Unit,
    val onStickersMoreClicked: () -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    private var items: List<Item> = listOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a `StickersItem` gets the category type, so only `TemplateItem`
        // rows use `CategoryViewHolder`.
        return when (items[position]) {
            is StickersItem -> VIEW_TYPE_STICKERS
            else -> VIEW_TYPE_CATEGORY
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = items[position]) {
            is TemplateItem -> {
                // This cast depends on `getItemViewType` sending every `TemplateItem` to
                // `VIEW_TYPE_CATEGORY`, which creates a `CategoryViewHolder`.
                val vh = holder as CategoryViewHolder
                vh.text.text =
                    MessageBuilder.build(item.template.text, IRichTextInteractor.BuildType.SMILES)
            }
            else -> {
                val vh = holder as StickersViewHolder
                vh.bind(item as StickersItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_CATEGORY) {
            CategoryViewHolder(inflater.inflate(R.layout.item_template_category, parent, false)).also {
                // The image is hidden once, when the holder is created, and binding never shows it
                // again, so text rows only ever display text.
                it.img.isGone = true
            }
        } else {
            StickersViewHolder(inflater.inflate(R.layout.item_template_stickers, parent, false))
        }
    }

    fun updateItems(newItems: List<BroadcastTemplate>) {
        val textItems = mutableListOf<Item>()
        val stickerItems = arrayListOf<BroadcastTemplate.Sticker>()
        newItems.forEach {
            when (it) {
                is BroadcastTemplate.Empty -> {}
                is BroadcastTemplate.Sticker -> stickerItems.add(it)
                is BroadcastTemplate.Text -> textItems.add(TemplateItem(it))
            }
        }
        // All stickers are grouped into one item, placed after at most three text templates
        if (stickerItems.isNotEmpty()) {
            val stickersItem = StickersItem(stickerItems)
            // Worked example: with 5 text templates the sticker row goes at index 3; with 1 it
            // goes at index 1, after that row; with none it goes at index 0.
            textItems.add(minOf(3, textItems.size), stickersItem)
        }
        this.items = textItems
        // The whole list is replaced and every row is rebound, with no per-item change tracking.
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(
        itemView: View,
    ) : ViewHolder(itemView) {

        val img: ImageView = itemView.findViewById(R.id.img)
        val text: TextView = itemView.findViewById(R.id.text)

        init {
            itemView.setOnClickListener {
                // The position is read when the click happens rather than when the holder is
                // built, so a reused holder reports its current template.
                val item = items[adapterPosition] as TemplateItem
                onTemplateClick(item.template)
            }
        }
    }

    inner class StickersViewHolder(
        itemView: View,
    ) : ViewHolder(itemView) {

        private val firstThreeStickers: LinearLayout = itemView.findViewById(R.id.first_three_stickers)
        val counter: TextView = itemView.findViewById(R.id.counter)
        /**
         * The item is looked up again on every access, so the listeners set up once in `init` act
         * on the item bound at click time.
         */
        private val boundItem: StickersItem
            get() = items[adapterPosition] as StickersItem

        init {
            counter.setOnClickListener { onStickersMoreClicked() }
            // Each child slot keeps its own `index`, so tapping the second image sends the second
            // sticker of the bound item.
            repeat(firstThreeStickers.childCount) { index ->
                firstThreeStickers.getChildAt(index).setOnClickListener {
                    onTemplateClick(boundItem.stickers[index])
                }
            }
        }

        fun bind(item: StickersItem) {
            repeat(firstThreeStickers.childCount) { index ->
                val view = firstThreeStickers.getChildAt(index) as ImageView
                // Slots past the sticker count are hidden. For example, 2 stickers with 3 slots
                // leaves the third slot invisible.
                if (index < item.stickers.size) {
                    val sticker = item.stickers[index]
                    view.showServerImage(ImageType.STICKER.getMessageRef(sticker.stickerId), ShapeProvider.ORIGINAL)
                    view.isVisible = true
                } else {
                    view.isVisible = false
                }
            }
            // The counter shows the total sticker count, not the number left over. For example, 5
            // stickers with 3 slots shows "5". Tapping it calls `onStickersMoreClicked`.
            if (item.stickers.size <= firstThreeStickers.childCount) {
                counter.isGone = true
            } else {
                counter.isVisible = true
                counter.text = item.stickers.size.toString()
            }
        }
    }

    inner class TemplateItem(val template: BroadcastTemplate.Text) : Item()
    inner class StickersItem(val stickers: ArrayList<BroadcastTemplate.Sticker>) : Item()

    /**
     * Common base for both row kinds. `getItemViewType` and `onBindViewHolder` choose how to
     * handle an item by checking its subtype.
     */
    abstract inner class Item()

    companion object {

        /**
         * These values are passed between `getItemViewType` and `onCreateViewHolder`; only
         * `VIEW_TYPE_CATEGORY` is checked explicitly.
         */
        const val VIEW_TYPE_STICKERS = 0
        const val VIEW_TYPE_CATEGORY = 1
    }
}
