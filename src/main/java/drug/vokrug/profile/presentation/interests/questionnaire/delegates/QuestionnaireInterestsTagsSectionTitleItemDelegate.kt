/*
 * Renders a section heading row with a title and an optional drawable icon. The adapter routes
 * each ViewState to this delegate. Binding copies the title and shows the icon only when one is
 * set.
 */
package drug.vokrug.profile.presentation.interests.questionnaire.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.R
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class QuestionnaireInterestsTagsSectionTitleItemDelegate : DelegateBase<QuestionnaireInterestsTagsSectionTitleItemDelegate.ViewState>() {

    override fun getLayoutId(): Int =
        R.layout.view_holder_interest_tags_section_title

    override fun isForViewType(item: Any): Boolean = item is ViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return SectionTitleViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        (holder as SectionTitleViewHolder).apply {
            c.title.text = item.title
            // Recycled holders may still show an earlier section's icon, so visibility is set on
            // every bind, not only when an icon is present.
            c.icon.visibility = if (item.icon != null) View.VISIBLE else View.GONE
            item.icon?.let { c.icon.setImageResource(it) }
        }
    }

    /**
     * Identity depends on the title alone: a section titled "Sports" gets id "Sports".hashCode(),
     * so two sections with the same title count as one item. The icon is not part of content, so
     * changing only the icon is not reported as a change.
     */
    class ViewState(val title: String, @DrawableRes val icon: Int? = null): IComparableItem {
        override fun type(): Any = title
        override fun id(): Any = title.hashCode()
        override fun content(): Int = title.hashCode()
    }
}
