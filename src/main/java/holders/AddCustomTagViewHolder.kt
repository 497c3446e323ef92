/*
 * Holds the view binding of the add-custom-tag row. It is bound once per holder, so binding code
 * reuses the views it looked up.
 */
package holders

import android.view.View
import drug.vokrug.profile.databinding.ViewHolderInterestTagsAddCustomTagsBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

/**
 * Holder of the "add your own interests" row of QuestionnaireInterestsTagsAddCustomTagItemDelegate;
 * [binding] binds its text and button.
 */
class AddCustomTagViewHolder(view: View) : DelegateViewHolder(view) {
    val binding: ViewHolderInterestTagsAddCustomTagsBinding = ViewHolderInterestTagsAddCustomTagsBinding.bind(view)
}
