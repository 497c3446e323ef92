/*
 * Shows one answer row of the about-myself questionnaire. onBind sets the answer text and shows
 * the check mark and green selected background only for a selected item.
 */
package drug.vokrug.profile.presentation.questionnaire

import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import drug.vokrug.profile.R
import drug.vokrug.profile.databinding.ViewHolderAnswerAboutMyselfBinding
import drug.vokrug.setVisibility
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

internal class AnswerAboutMyselfItemDelegateViewHolder(
    view: View
) : DelegateViewHolder(view) {
    private val binding = ViewHolderAnswerAboutMyselfBinding.bind(view)

    fun onBind(item: AnswerAboutMyselfItemViewState) {
        binding.anwerText.text = item.answer.value
        binding.checkMark.setVisibility(item.isSelected)
        // Setting a null background on unselected rows clears the green one a recycled holder may
        // still show from a selected item.
        binding.selectedBackground.background = if (item.isSelected) {
            AppCompatResources.getDrawable(itemView.context, R.drawable.bg_selected_row_green)
        } else null
        binding.selectedBackground.isEnabled = false
    }
}
