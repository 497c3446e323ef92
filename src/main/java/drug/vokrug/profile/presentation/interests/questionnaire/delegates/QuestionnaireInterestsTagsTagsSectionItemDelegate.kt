/*
 * Renders a section of interest tags as a nested, horizontally scrolling list. Each section holder
 * gets its own inner InterestsTagsAdapter when it is created, and binding only submits the
 * section's tag items to that adapter. A tap on a tag reports the tag id and the opposite of its
 * current selected state to onTagSelected, so the callback sees a toggle request.
 */
package drug.vokrug.profile.presentation.interests.questionnaire.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.R
import drug.vokrug.profile.databinding.ViewHolderInterestsTagsTagsSectionBinding
import drug.vokrug.profile.presentation.interests.questionnaire.InterestsTagsAdapter
import drug.vokrug.profile.presentation.interests.questionnaire.InterestsTagsAdapter.InterestTagAdapterItem
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

import kotlin.reflect.safeCast

class QuestionnaireInterestsTagsTagsSectionItemDelegate(
    val onTagSelected: (id: Long, selected: Boolean) -> Unit
) : DelegateBase<QuestionnaireInterestsTagsTagsSectionItemDelegate.ViewState>() {

    override fun getLayoutId(): Int =
        R.layout.view_holder_interests_tags_tags_section

    override fun isForViewType(item: Any): Boolean = item is ViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val c = ViewHolderInterestsTagsTagsSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagsSectionViewHolder(this, c).apply {
            // Two spans in horizontal orientation lay the tags out in two rows that scroll
            // sideways.
            c.root.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            // The inner adapter is created once per holder and reused on every bind. Only the
            // submitted list changes. The second click argument is ignored.
            c.root.adapter = InterestsTagsAdapter { tag, _ ->
                onTagSelected.invoke(tag.tag.id, !tag.selected)
            }
        }
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        (holder as? TagsSectionViewHolder)?.apply {
            // If the inner adapter is not an InterestsTagsAdapter, the safe cast yields null and
            // the bind does nothing.
            InterestsTagsAdapter::class.safeCast(c.root.adapter)?.submitList(item.tagItems)
        }
    }

    class ViewState(val id: String, val tagItems: List<InterestTagAdapterItem>, val animate: Boolean = false): IComparableItem {
        /**
         * All sections share type 0, so the string id alone tells sections apart in diffing.
         */
        override fun type(): Int = 0
        override fun id(): String = id
        /**
         * Content is the sum of the item hash codes, so reordering the same items gives the same
         * value and no rebind. Int addition wraps on overflow.
         */
        override fun content(): Int = tagItems.map { it.hashCode() }.sum()
    }
}
