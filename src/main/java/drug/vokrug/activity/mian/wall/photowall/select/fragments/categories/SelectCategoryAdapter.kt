/*
 * Builds the list of broadcast template choices: one tile per category plus at most one shared
 * stickers row. updateData turns a map of category to templates into the item list, then
 * onCreateViewHolder and onBindViewHolder pick and fill a holder by view type. Click listeners in
 * the holders read the shared items list at the clicked position and pass the result to the
 * constructor callbacks. Items start empty, so nothing shows until updateData runs.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.broadcast.BroadcastTemplate
import drug.vokrug.broadcast.BroadcastTemplate.Sticker
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class SelectCategoryAdapter(
    val onCategoryClick: (CategoryItem) -> Unit,
    val onTemplateClick: (BroadcastTemplate) -> Unit,
    val onMoreStickersClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Item> = emptyList()

    override fun getItemCount() = items.size

    /**
     * Only the stickers row gets VIEW_TYPE_STICKERS; every other item is drawn as a category tile.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is StickersItem) {
        VIEW_TYPE_STICKERS
    } else {
        VIEW_TYPE_CATEGORY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is CategoryItem) {
            (holder as CategoryViewHolder).apply {
                val category = item.category
                // The localization key is built from the category number, e.g. category 5 gives
                // "notice_template_category.5".
                text.setText(L10n.localize("notice_template_category." + category.toString()))
                img.showServerImage(
                    ImageType.NOTICE_TEMPLATE.getRef(category),
                    ShapeProvider.ORIGINAL
                )
            }
        } else {
            (holder as StickersViewHolder).apply {
                // The layout's child count sets how many sticker slots exist; any slot beyond the
                // list's size is hidden with GONE.
                val childCount = firstThreeStickers.childCount
                val stickersItem = item as StickersItem
                for (i in 0 until childCount) {
                    (firstThreeStickers.getChildAt(i) as ImageView).apply {
                        if (i < stickersItem.stickers.size) {
                            val sticker = stickersItem.stickers[i]
                            showServerImage(
                                ImageType.STICKER.getMessageRef(sticker.stickerId),
                                ShapeProvider.ORIGINAL
                            )
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
                // The counter appears only when there are more stickers than slots, and it shows
                // the total, not the remainder: with 3 slots and 5 stickers it reads "5".
                if (stickersItem.stickers.size <= childCount) {
                    counter.visibility = View.GONE
                } else {
                    counter.visibility = View.VISIBLE
                    counter.text = stickersItem.stickers.size.toString()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_CATEGORY) {
            val root = layoutInflater.inflate(R.layout.item_template_category, parent, false)
            CategoryViewHolder(root)
        } else {
            val root = layoutInflater.inflate(R.layout.item_template_stickers, parent, false)
            StickersViewHolder(root)
        }
    }

    fun updateData(data: Map<Long, List<BroadcastTemplate>>) {
        val items = mutableListOf<Item>()
        val stickers = HashSet<Sticker>()

        data.forEach { (category, groupedTemplates) ->
            val isSpecialCategory = (category == 0L || category == 10L)
            if (!isSpecialCategory) {
                items += CategoryItem(category)
            }
            groupedTemplates.forEach { t ->
                if (t is Sticker) {
                    // Matching is by stickerId, so the first template seen for an id is kept and
                    // later ones are dropped. The set's iteration order decides the row's sticker
                    // order, not the map order.
                    val stickerIds = stickers.map { it.stickerId }
                    if (!stickerIds.contains(t.stickerId)) {
                        stickers += t
                    }
                }
            }
        }

        if (stickers.isNotEmpty()) {
            val item = StickersItem(ArrayList(stickers))
            // With 5 category tiles the stickers row goes to index 3, the fourth row; with 2 tiles
            // it is appended at index 2.
            items.add(Math.min(3, items.size), item)
        }
        this.items = items
        // The whole list is replaced, so every visible row is rebound.
        notifyDataSetChanged()
    }

    abstract inner class Item
    inner class CategoryItem(val category: Long) : Item()
    inner class StickersItem(val stickers: ArrayList<Sticker>) : Item()

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.img)
        val text: TextView = itemView.findViewById(R.id.text)

        init {
            itemView.setOnClickListener {
                // The position is read when the click happens, so the click uses the current
                // items, not the ones present when the holder was built.
                val item = (items[adapterPosition] as CategoryItem)
                onCategoryClick(item)
            }
        }
    }

    inner class StickersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private fun getBoundItem() = items[adapterPosition] as StickersItem

        val firstThreeStickers: LinearLayout = itemView.findViewById(R.id.first_three_stickers)
        /**
         * Tapping the counter asks for the full sticker list through onMoreStickersClick, not a
         * single template.
         */
        val counter: TextView = itemView.findViewById<TextView>(R.id.counter).apply {
            setOnClickListener {
                onMoreStickersClick()
            }
        }

        init {
            firstThreeStickers.apply {
                // Slot i's listener picks sticker i, matching the index used when binding. Empty
                // slots are hidden, so their listeners cannot fire.
                for (i in 0 until childCount) {
                    getChildAt(i).setOnClickListener {
                        val sticker = getBoundItem().stickers[i]
                        onTemplateClick(sticker)
                    }
                }
            }

        }
    }

    companion object {
        const val VIEW_TYPE_STICKERS = 0
        const val VIEW_TYPE_CATEGORY = 1
    }
}
