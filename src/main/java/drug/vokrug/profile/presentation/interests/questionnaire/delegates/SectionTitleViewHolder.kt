package drug.vokrug.profile.presentation.interests.questionnaire.delegates

import android.view.View
import drug.vokrug.profile.databinding.ViewHolderInterestTagsSectionTitleBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

/**
 * Holder of a tags section's title row; [c] binds its icon and title.
 */
class SectionTitleViewHolder(view: View) : DelegateViewHolder(view) {
    /**
     * Bound once when the holder is made, so every later bind reuses the same views instead of
     * looking them up again.
     */
    val c: ViewHolderInterestTagsSectionTitleBinding = ViewHolderInterestTagsSectionTitleBinding.bind(view)
}
