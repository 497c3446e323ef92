/*
 * Builds a bottom sheet with an optional caption and one tappable row per action item; a tap runs
 * the callback, emits the item on resultFlow, then dismisses the sheet.
 */
package drug.vokrug.uikit.bottomsheet

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import drug.vokrug.uikit.R

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import kotlin.jvm.JvmStatic

class ActionListBottomSheet(
        ctx: Context,
        private val caption: String?,
        private val items: Array<BottomSheetActionItem>,
        private val callback: (BottomSheetActionItem) -> Unit
) : BottomSheet(ctx) {

    companion object {
        @JvmStatic
        fun create(ctx: Context, title: String?, items: Array<BottomSheetActionItem>, callback: (BottomSheetActionItem) -> Unit): ActionListBottomSheet
                = ActionListBottomSheet(ctx, title, items, callback)
    }

    /**
     * PublishProcessor does not replay, so subscribers see only taps made after they subscribe.
     */
    private val resultProcessor = PublishProcessor.create<BottomSheetActionItem>()
    val resultFlow: Flowable<BottomSheetActionItem> = resultProcessor

    data class BottomSheetActionItem(val id: Int, val mainText: CharSequence, val image: Drawable? = null)

    override fun inflateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        inflater.inflate(R.layout.bottomsheet_action_list, parent, true)
        /**
         * The layout is attached to parent, so its root is looked up in parent rather than taken
         * from inflate's return value.
         */
        return parent.findViewById(R.id.root)
    }

    override fun initContent(content: View) {
        // A null or empty caption hides the title view.
        if (caption.isNullOrEmpty()) {
            findViewById<TextView>(R.id.title).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.title).text = caption
        }
        items.forEach {
            // Inflated with content as parent, but not attached, so layout params apply; content
            // must be a ViewGroup or the cast throws.
            val textView = LayoutInflater.from(content.context).inflate(R.layout.list_item_bottomsheet_action, content as ViewGroup, false) as TextView
            content.addView(textView)
            textView.text = it.mainText
            it.image?.run {
                // Bounds must be set because setCompoundDrawables uses them as given.
                setBounds(0, 0, intrinsicWidth, intrinsicWidth)
                textView.setCompoundDrawables(this, null, null, null)
            }
            textView.setOnClickListener { _ ->
                callback(it)
                resultProcessor.onNext(it)
                dismiss()
            }
        }
    }

}
