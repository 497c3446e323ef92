/*
 * Supplies the list row that offers to pick interests when none match, shown as a localized title
 * and a button. Creating a row inflates the layout into an AddCustomTagViewHolder, and binding
 * fills its texts and forwards button clicks to the listener passed to the constructor. The row
 * carries no data, so its ViewState is a single shared object.
 */
package drug.vokrug.profile.presentation.interests.questionnaire.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import drug.vokrug.L10n
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.R
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import holders.AddCustomTagViewHolder

class QuestionnaireInterestsTagsAddCustomTagItemDelegate(
    private val onClick: View.OnClickListener
) : DelegateBase<QuestionnaireInterestsTagsAddCustomTagItemDelegate.ViewState>() {

    override fun getLayoutId(): Int =
        R.layout.view_holder_interest_tags_add_custom_tags

    override fun isForViewType(item: Any): Boolean = item is ViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return AddCustomTagViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        (holder as AddCustomTagViewHolder).apply {
            binding.title.text = L10n.localize("no_matching_interests")
            binding.button.text = L10n.localize("choose_your_interests")
            // Clicks go through the debounced wrapper, so rapid repeated taps do not all reach the
            // listener.
            binding.button.setOnDebouncedClickListener(onClick)
        }
    }

    /**
     * Type, id and content are all the constant 0, so the adapter's diffing treats this row as one
     * item that never changes and never rebinds it for content.
     */
    object ViewState: IComparableItem {
        override fun type(): Any = 0
        override fun id(): Any = 0
        override fun content(): Int = 0
    }
}
