/*
 * Renders answer rows in a delegate-based RecyclerView adapter: it inflates the answer layout into
 * an AnswerViewHolder, then on each bind shows the answer text and selection marks and forwards
 * taps to onClick.
 */
package drug.vokrug.profile.presentation.questionnaire

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import drug.vokrug.profile.R
import drug.vokrug.setVisibility
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class QuestionnaireDelegate(
    private val onClick: (item: AnswerAboutMyselfItemViewState) -> Unit
) : DelegateBase<AnswerAboutMyselfItemViewState>() {

    override fun getLayoutId(): Int = R.layout.view_holder_answer_about_myself

    /**
     * Claims only AnswerAboutMyselfItemViewState items, so the adapter routes just those here.
     */
    override fun isForViewType(item: Any): Boolean = item is AnswerAboutMyselfItemViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(getLayoutId(), parent, false)
        return AnswerViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: AnswerAboutMyselfItemViewState) {
        // The cast holds because onCreateViewHolder always returns an AnswerViewHolder.
        val binding = (holder as AnswerViewHolder).binding
        binding.anwerText.text = item.answer.value
        binding.checkMark.setVisibility(item.isSelected)
        // Unselected rows get a null background, so a recycled holder drops the previous row's
        // green drawable.
        binding.selectedBackground.background = if (item.isSelected) AppCompatResources.getDrawable(holder.itemView.context, R.drawable.bg_selected_row_green) else null
        binding.selectedBackground.isEnabled = false

        // The listener is replaced on each bind, so a tap reports the item now shown.
        holder.itemView.setOnClickListener { onClick(item) }
    }

}
