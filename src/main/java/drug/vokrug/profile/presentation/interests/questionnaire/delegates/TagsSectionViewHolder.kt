package drug.vokrug.profile.presentation.interests.questionnaire.delegates

import drug.vokrug.profile.databinding.ViewHolderInterestsTagsTagsSectionBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

/**
 * Holder of a section's tag chips, made by [delegate]; [c] binds the chips' RecyclerView.
 */
class TagsSectionViewHolder(
    val delegate: QuestionnaireInterestsTagsTagsSectionItemDelegate,
    val c: ViewHolderInterestsTagsTagsSectionBinding
) : DelegateViewHolder(c.root)
