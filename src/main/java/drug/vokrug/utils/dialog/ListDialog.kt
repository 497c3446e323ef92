/*
 * Shows a dialog with a scrollable list of items, reports the tapped item to a listener and then
 * dismisses itself. Callers chain setItems and setPromotedItem, which store values in
 * dialogArguments(), and setOnItemSelected, which keeps the listener only in a field.
 * onViewCreated reads the stored values back, moves the promoted item to the top and builds a
 * ListDialogAdapter over the reordered list. The adapter draws each row, and its view holder's
 * click handler passes the row position back, so the dialog looks the item up in that same
 * reordered list.
 */
package drug.vokrug.utils.dialog

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.R
import java.io.Serializable

class ListDialog : CustomDialog<ListDialog>() {
    private var list: RecyclerView? = null
    private var onItemSelected: OnItemSelected? = null
    private var items: Array<DialogItem> = ITEMS_DEFAULT
    private var promotedItem: DialogItem? = PROMOTED_ITEM_DEFAULT

    override val layout: Int = R.layout.dialog_list
    override val style: Int = R.style.Dialog_Window_Material
    override val isCanceledOnTouchOutside: Boolean = true

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // When no items were set, two placeholder items are used, and the first of them becomes
        // the promoted item.
        items = dialogArguments().getSerializable(ITEMS) as Array<DialogItem>? ?: ITEMS_DEFAULT
        promotedItem = dialogArguments().getSerializable(PROMOTED_ITEM) as DialogItem? ?: PROMOTED_ITEM_DEFAULT
        list = root?.findViewById(R.id.list)
        val newItems = items.toMutableList()
        // The promoted item is shown first
        if (promotedItem != null){
            // DialogItem does not override equals, so remove matches only the same instance. Only
            // a found item is moved to index 0: items [A, B, C] with B promoted give [B, A, C]. If
            // it is not found, the order stays the same.
            if(newItems.remove(promotedItem!!)) {
                newItems.add(0, promotedItem!!)
            }
        }
        val adapterDialog = ListDialogAdapter(activity, newItems, promotedItem)
        adapterDialog.clickListener = object : ItemClickListener {
            override fun onClick(view: View, position: Int) {
                // position indexes newItems, the reordered list, not the items array, so it
                // matches the row that was drawn.
                val item = newItems[position]
                onItemSelected?.onItemSelected(item)
                dismiss()
            }
        }
        list?.layoutManager = LinearLayoutManager(activity)
        list?.adapter = adapterDialog
    }

    /**
     * A null list stays null, so onViewCreated falls back to the placeholder items.
     */
    fun setItems(items: List<DialogItem>?): ListDialog {
        return setItems(items?.toTypedArray())
    }

    fun setItems(items: Array<DialogItem>?): ListDialog {
        // The items are read only in onViewCreated, so calling this after the view exists does not
        // change the shown list.
        dialogArguments().putSerializable(ITEMS, items)
        return this
    }

    fun setPromotedItem(promotedItem: DialogItem?): ListDialog {
        dialogArguments().putSerializable(PROMOTED_ITEM, promotedItem)
        return this
    }

    /**
     * The listener is not written to dialogArguments(), unlike items and the promoted item.
     */
    fun setOnItemSelected(onItemSelected: OnItemSelected?): ListDialog {
        this.onItemSelected = onItemSelected
        return this
    }

    interface OnItemSelected {
        fun onItemSelected(selected: DialogItem)
    }

    class ListDialogAdapter(private val context: Context?, private val items: List<DialogItem>?, private val promotedItem: DialogItem?) : RecyclerView.Adapter<ListDialogAdapter.DialogViewHolder>() {
        var clickListener: ItemClickListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogViewHolder {
            val v = LayoutInflater.from(context).inflate(R.layout.dialog_list_item, parent, false)
            return DialogViewHolder(v)
        }

        override fun onBindViewHolder(holder: DialogViewHolder, position: Int) {
            // With a null list nothing is bound, and getItemCount reports 0.
            val item = items?.get(position) ?: return
            holder.mainText.text = item.mainText
            var subtext: CharSequence? = item.subtext
            // Visibility is set on both branches because holders are reused, and a hidden subtitle
            // must reappear for a row that has one.
            if (subtext == null || subtext.isEmpty()) {
                holder.subText.visibility = View.GONE
            } else {
                holder.subText.visibility = View.VISIBLE
                holder.subText.text = subtext
            }
            var droid = item.image
            val drawableGetter = item.drawableGetter
            when {
                // A ready image takes priority. The getter is used only when there is no image,
                // and it fills the ImageView itself.
                droid == null && drawableGetter != null -> {
                    drawableGetter.get(holder.icon)
                    holder.icon.visibility = View.VISIBLE
                }
                droid != null -> {
                    holder.icon.setImageDrawable(droid)
                    holder.icon.visibility = View.VISIBLE
                }
                else -> holder.icon.visibility = View.GONE
            }
            val typeface = holder.mainText.typeface
            // Typeface.create with NORMAL drops any bold left over from a recycled row. The style
            // argument then bolds only the row that is the promoted instance.
            holder.mainText.setTypeface(Typeface.create(typeface, Typeface.NORMAL), if (item == promotedItem) Typeface.BOLD else Typeface.NORMAL)
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        inner class DialogViewHolder(root: View) : RecyclerView.ViewHolder(root), View.OnClickListener {
            var mainText: TextView
            var subText: TextView
            var icon: ImageView

            override fun onClick(v: View?) {
                if (v != null) {
                    clickListener?.onClick(v, adapterPosition)
                }
            }

            init {
                this.mainText = root.findViewById(R.id.main_text) as TextView
                this.subText = root.findViewById(R.id.sub_text) as TextView
                this.icon = root.findViewById(R.id.icon) as ImageView
                root.setOnClickListener(this)
            }
        }
    }

    class DialogItem : Serializable {
        @Transient
        var drawableGetter: IDrawableGetter? = null
        var subtext: CharSequence? = null
        var id: Int? = null
        var mainText: CharSequence? = null
        @Transient
        var image: Drawable? = null

        constructor(id: Int, mainText: CharSequence) {
            this.id = id
            this.mainText = mainText
        }

        constructor(id: Int, mainText: CharSequence, image: Drawable) {
            this.id = id
            this.mainText = mainText
            this.image = image
        }

        companion object {

            fun wrap(ss: Array<String>): Array<DialogItem> {
                // Each string's index becomes its id, so ["a", "b"] gives ids 0 and 1.
                return Array(ss.size) { i -> DialogItem(i, ss[i]) }
            }
        }
    }

    interface IDrawableGetter {
        operator fun get(whereToPut: ImageView)
    }

    interface ItemClickListener {
        fun onClick(view: View, position: Int)
    }

    companion object {
        /**
         * Placeholders used when no items are supplied. PROMOTED_ITEM_DEFAULT is the same instance
         * as the first placeholder, so it is moved to the top and bolded.
         */
        private val ITEMS_DEFAULT = Array(2) { i -> DialogItem(i, "option " + i) }
        private val PROMOTED_ITEM_DEFAULT = ITEMS_DEFAULT[0]

        private const val ITEMS = "items"
        private const val PROMOTED_ITEM = "promotedItem"
    }
}
