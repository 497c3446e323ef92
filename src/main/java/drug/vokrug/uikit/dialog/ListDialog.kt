/*
 * Shows a list of choices in a RecyclerView and emits the one the user taps. The items and an
 * optional promoted item are stored in the dialog's arguments as Serializable values.
 * onViewCreated reads them back, falling back to two placeholder items with the first one
 * promoted, and moves the promoted item to the top. ListDialogAdapter then draws each row with its
 * text, optional subtext, an icon and bold type for the promoted row. A tap sends the item through
 * a PublishProcessor to the consumers registered with setResultConsumer and then dismisses the
 * dialog.
 */
package drug.vokrug.uikit.dialog

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.functions.Consumer

import drug.vokrug.LOG_THROWABLE
import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.R


import io.reactivex.processors.PublishProcessor

import java.io.Serializable


@StabilityInferred(parameters = 0)
class ListDialog : CustomDialog<ListDialog>() {

    class DialogItem : Serializable {

        var id: Int? = null
        /**
         * Has no initializer; both constructors assign it.
         */
        var mainText: CharSequence?
        var subtext: CharSequence? = null
        /**
         * Transient fields are skipped by serialization, so an item rebuilt from the arguments has
         * no image or drawableGetter.
         */
        @Transient
        var image: Drawable? = null
        @Transient
        var drawableGetter: IDrawableGetter? = null


        companion object {
            /**
             * Ids are array positions: ["a", "b"] becomes items with id 0 "a" and id 1 "b".
             */
            fun wrap(original: Array<String>): Array<DialogItem> = original.mapIndexed { index, text -> DialogItem(index, text) }.toTypedArray()
        }

        internal constructor(id: Int, mainText: CharSequence) {
            this.id = id
            this.mainText = mainText
        }

        constructor(id: Int, mainText: CharSequence, image: Drawable?) {
            this.id = id
            this.mainText = mainText
            this.image = image
        }
    }

    class ListDialogAdapter(
        private val context: Context?,
        private val items: List<DialogItem>?,
        private val promotedItem: DialogItem?
    ) : RecyclerView.Adapter<ListDialogAdapter.DialogViewHolder>() {

        var clickListener: ItemClickListener? = null

        /**
         * Each row's root view is its own click target; the tap is reported with the row's
         * position in this adapter.
         */
        inner class DialogViewHolder(root: View) : RecyclerView.ViewHolder(root), View.OnClickListener {
            var mainText: TextView
            var subText: TextView
            var icon: ImageView

            override fun onClick(view: View?) {
                view?.let {
                    clickListener?.onClick(it, bindingAdapterPosition)
                }
            }

            init {
                mainText = root.findViewById(R.id.main_text)
                subText = root.findViewById(R.id.sub_text)
                icon = root.findViewById(R.id.icon)
                root.setOnClickListener(this)
            }
        }

        // Create new views (invoked by the layout manager)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogViewHolder {

            val root = LayoutInflater.from(context).inflate(R.layout.list_item_dialog_action, parent, false)
            val dialogViewHolder = DialogViewHolder(root)
            return dialogViewHolder
        }

        // Replace the contents of a view (invoked by the layout manager)
        override fun onBindViewHolder(holder: DialogViewHolder, position: Int) {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element
            val item = items?.get(position) ?: return
            // Empty or null subtext hides the sub line completely instead of leaving a blank line.
            holder.mainText.text = item.mainText
            val subtext = item.subtext
            if (subtext.isNullOrEmpty()) {
                holder.subText.visibility = View.GONE
            } else {
                holder.subText.visibility = View.VISIBLE
                holder.subText.text = subtext
            }
            val drawable = item.image
            val drawableGetter = item.drawableGetter
            // A ready Drawable wins over the getter. The getter is called only when there is no
            // image and is handed the ImageView to fill. With neither, the icon is hidden.
            if (drawable == null && drawableGetter != null) {
                drawableGetter.get(holder.icon)
                holder.icon.visibility = View.VISIBLE
            } else if (drawable != null) {
                holder.icon.setImageDrawable(drawable)
                holder.icon.visibility = View.VISIBLE
            } else {
                holder.icon.visibility = View.GONE
            }
            // The current typeface is first reset to normal, then the style is applied. A recycled
            // row that last showed the promoted item therefore loses its bold unless this item is
            // promoted too.
            val typeface = holder.mainText.typeface
            val style = if (item == promotedItem) Typeface.BOLD else Typeface.NORMAL
            holder.mainText.setTypeface(Typeface.create(typeface, Typeface.NORMAL), style)
        }

        // Return the size of your dataset (invoked by the layout manager)
        override fun getItemCount(): Int {
            // A null item list shows no rows.
            return items?.size ?: 0
        }

    }

    interface ItemClickListener {
        fun onClick(view: View, position: Int)
    }

    companion object {
        private const val ITEMS = "items"
        private const val PROMOTED_ITEM = "promotedItem"

        /**
         * Placeholder items "option 0" and "option 1" with ids 0 and 1, used when no items were
         * stored; the first one is the default promoted item.
         */
        private val ITEMS_DEFAULT = Array(2) { index -> DialogItem(index, "option $index") }
        private val PROMOTED_ITEM_DEFAULT = ITEMS_DEFAULT[0]
    }

    override val layout: Int
        get() = R.layout.dialog_action_list
    override val needCanceledOnTouchOutside: Boolean
        get() = true
    override val needRetainInstance: Boolean
        get() = false

    private var items: Array<DialogItem> = ITEMS_DEFAULT
    private var promotedItem: DialogItem? = PROMOTED_ITEM_DEFAULT
    private var list: RecyclerView? = null

    /**
     * A PublishProcessor only delivers to consumers already subscribed, so a consumer added after
     * a tap does not receive that item.
     */
    private val resultProcessor: PublishProcessor<DialogItem> = PublishProcessor.create()

    fun setItems(items: List<DialogItem>?): ListDialog = setItems(items?.toTypedArray())

    /**
     * A null array is stored as well; onViewCreated then falls back to the placeholder items.
     */
    fun setItems(items: Array<DialogItem>?): ListDialog = this.apply {
        dialogArguments().putSerializable(ITEMS, items)
    }

    fun setPromotedItem(promotedItem: DialogItem?): ListDialog = this.apply {
        dialogArguments().putSerializable(PROMOTED_ITEM, promotedItem)
    }

    fun setResultConsumer(consumer: Consumer<DialogItem>): ListDialog = this.apply {
        // The subscription is added to the inherited subscriptions; errors are passed to
        // LOG_THROWABLE.
        subscriptions.add(resultProcessor.subscribe(consumer, LOG_THROWABLE))
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)

        try {
            // A stored value of the wrong type is logged and replaced with the placeholders
            // instead of letting the cast fail further up.
            items = dialogArguments().getSerializable(ITEMS) as Array<DialogItem>? ?: ITEMS_DEFAULT
        } catch (e: ClassCastException) {
            CrashCollector.logException(e)
            items = ITEMS_DEFAULT
        }

        // With no promoted item stored, the placeholders' first item is used. That item matches
        // nothing in a custom list, so nothing is moved or shown in bold.
        promotedItem = dialogArguments().getSerializable(PROMOTED_ITEM) as DialogItem?
        promotedItem = promotedItem ?: PROMOTED_ITEM_DEFAULT
        list = root?.findViewById(R.id.list)

        // the promoted item is shown first
        val itemList = mutableListOf(*items)
        // DialogItem does not override equals, so remove and the adapter's item == promotedItem
        // compare references. Only an element that is the same object as promotedItem is moved to
        // index 0 and drawn in bold.
        promotedItem?.apply {
            if (itemList.remove(this)) {
                itemList.add(0, this)
            }
        }
        // The adapter receives the reordered copy, so a tapped position indexes itemList rather
        // than items.
        val adapter = ListDialogAdapter(activity, itemList, promotedItem)
        adapter.clickListener = object : ItemClickListener {
            override fun onClick(view: View, position: Int) {
                // The item is emitted before dismiss, so consumers get the choice while the dialog
                // is still open.
                resultProcessor.onNext(itemList[position])
                dismiss()
            }
        }
        list?.layoutManager = LinearLayoutManager(activity)
        list?.adapter = adapter
    }

    /**
     * Lets an item fill its icon itself; it is only called when the item has no image.
     */
    interface IDrawableGetter {
        fun get(imageView: ImageView)
    }
}
