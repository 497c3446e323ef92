/*
 * Builds an action-list BottomSheet whose caption and rows come from a subclass through getCaption
 * and getItems. initContent binds the inflated layout, sets or hides the title, and fills the view
 * with id root with each item's own view. Tapping a row passes its action to the callback given to
 * setCallback, if any, and dismisses the sheet.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.BottomSheet
import drug.vokrug.uikit.databinding.BottomsheetActionListCallbackBasedBinding
import drug.vokrug.uikit.modalactions.model.ModalAction

abstract class CallbackBasedActionListBottomSheet<ACTION : ModalAction>(ctx: Context) : BottomSheet(ctx) {

    /**
     * Read at click time, so setCallback may come at any point before a tap; while it is null, a
     * tap only dismisses.
     */
    private var callback: ((ACTION) -> Unit)? = null

    private var binding: BottomsheetActionListCallbackBasedBinding? = null

    abstract fun getCaption(): String?

    abstract fun getItems(): List<BSActionItem<ACTION>>

    private fun applyTitle() {
        val caption = getCaption()
        val hasTitle = !caption.isNullOrEmpty()
        when {
            hasTitle -> binding?.actionListContent?.title?.text = caption
            !hasTitle -> {
                binding?.actionListContent?.title?.visibility = View.GONE
            }
        }
    }

    private fun populateItems(populationRoot: ViewGroup) {
        getItems().forEach { item ->
            item.inflateView(populationRoot).apply {
                populationRoot.addView(this)

                setOnClickListener {

                    this@CallbackBasedActionListBottomSheet.callback?.invoke(item.action)
                    this@CallbackBasedActionListBottomSheet.dismiss()
                }
            }
        }
    }

    override fun inflateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        // Inflated detached and then added to parent, so the return value is the layout itself,
        // which initContent binds.
        return inflater.inflate(R.layout.bottomsheet_action_list_callback_based, parent, false).apply {
            parent.addView(this)
        }
    }

    override fun initContent(content: View) {
        binding = BottomsheetActionListCallbackBasedBinding.bind(content)

        applyTitle()
        (content as? ViewGroup)?.findViewById<ViewGroup>(R.id.root)?.also { populationRoot ->
            populateItems(populationRoot)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    fun setCallback(callback: (ACTION) -> Unit) {
        this.callback = callback
    }
}
