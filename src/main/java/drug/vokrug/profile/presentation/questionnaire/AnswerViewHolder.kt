package drug.vokrug.profile.presentation.questionnaire

import android.view.View
import drug.vokrug.profile.databinding.ViewHolderAnswerAboutMyselfBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

/**
 * Holder of one answer row of QuestionnaireDelegate; [binding] binds its views.
 */
class AnswerViewHolder(view: View) : DelegateViewHolder(view) {
    /**
     * Bound once per holder, so rebinding an answer row reuses these views.
     */
    val binding: ViewHolderAnswerAboutMyselfBinding = ViewHolderAnswerAboutMyselfBinding.bind(view)
}
