/*
 * Adapter delegate that inflates the question row layout for AboutMyselfQuestionItemViewState
 * items and binds its icon, title and chip views into the holder.
 */
package drug.vokrug.profile.presentation.aboutmyself

import android.view.LayoutInflater
import android.view.ViewGroup

import drug.vokrug.profile.R
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class AboutMyselfQuestionItemDelegate: DelegateBase<AboutMyselfQuestionItemViewState>() {

    override fun getLayoutId(): Int =
        R.layout.view_holder_question_about_myself

    override fun isForViewType(item: Any) =
        item is AboutMyselfQuestionItemViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(getLayoutId(), parent, false)
        return AboutMyselfItemDelegateViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: AboutMyselfQuestionItemViewState) {
        // Class.cast throws if the holder is not the AboutMyselfItemDelegateViewHolder created above.
        AboutMyselfItemDelegateViewHolder::class.java.cast(holder)?.binding?.apply {
            icon.setImageResource(item.icon)
            title.text = item.title
            // Holders are reused, so chips left by the previously bound item are cleared first.
            chipGroup.removeAllViews()
            item.chips.forEach {
                (it.parent as? ViewGroup)?.removeView(it)
                chipGroup.addView(it)
            }
        }
    }
}
