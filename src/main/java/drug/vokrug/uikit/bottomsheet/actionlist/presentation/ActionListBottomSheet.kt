/*
 * Shows a captioned list of tappable text rows, one per item, inside a BottomSheet. initContent
 * binds the layout that inflateContent attached, hides the caption when it is null or empty, and
 * adds one row per item. A tap calls the constructor callback, pushes the item to resultFlow, then
 * dismisses. The binding lives from initContent until the view detaches from the window.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.BottomSheet
import drug.vokrug.uikit.databinding.BottomsheetActionListBinding
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

class ActionListBottomSheet(ctx: Context,
                            private val caption: String?,
                            private val items: Array<BottomSheetActionItem>,
                            private val callback: (BottomSheetActionItem) -> Unit) : BottomSheet(ctx) {

    private var binding: BottomsheetActionListBinding? = null

    /**
     * One row: id is handed back to the caller untouched, mainText becomes the row text, and
     * image, if present, is drawn on the row's left side.
     */
    data class BottomSheetActionItem(
        val id: Int,
        val mainText: CharSequence,
        val image: Drawable? = null
    )

    companion object {
        @JvmStatic
        fun create(ctx: Context,
                   title: String?,
                   items: Array<BottomSheetActionItem>,
                   callback: (BottomSheetActionItem) -> Unit): ActionListBottomSheet{
            return ActionListBottomSheet(ctx, title, items, callback)
        }
    }

    // Publishes every selected item to resultFlow
    private val resultProcessor: PublishProcessor<BottomSheetActionItem> = PublishProcessor.create()
    /**
     * Hot stream: a click reaches only the subscribers present at that moment, so subscribe before
     * the sheet is shown.
     */
    val resultFlow: Flowable<BottomSheetActionItem> = resultProcessor

    override fun inflateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        // Attaches the layout to parent at once, so inflate returns parent; the layout's own view
        // is then looked up by its root id.
        inflater.inflate(R.layout.bottomsheet_action_list, parent, true)
        return parent.findViewById(R.id.root)
    }

    override fun initContent(content: View) {
        binding = BottomsheetActionListBinding.bind(content)

        // Caption
        if (caption?.isNotEmpty() == true) {
            binding?.title?.text = caption
        } else {
            binding?.title?.visibility = View.GONE
        }

        // Items
        items.forEach { item ->
            (LayoutInflater.from(content.context).inflate(
                R.layout.list_item_bottomsheet_action,
                content as ViewGroup,
                false
            ) as TextView).apply {
                content.addView(this)
                text = item.mainText

                item.image?.also { icon ->
                    icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicWidth)

                    setCompoundDrawables(icon, null, null, null)
                }

                // Order matters: both the callback and resultFlow receive the item before dismiss
                // tears the sheet down.
                setOnClickListener {
                    this@ActionListBottomSheet.callback(item)
                    this@ActionListBottomSheet.resultProcessor.onNext(item)
                    this@ActionListBottomSheet.dismiss()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropped on detach so the sheet keeps no view references after leaving the window.
        binding = null
    }
}
