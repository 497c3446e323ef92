package drug.vokrug.profile.presentation.aboutmyself

import android.view.View

import drug.vokrug.profile.databinding.ViewHolderQuestionAboutMyselfBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

internal class AboutMyselfItemDelegateViewHolder(
    view: View
) : DelegateViewHolder(view) {
    val binding = ViewHolderQuestionAboutMyselfBinding.bind(view)

    fun onBind(item: AboutMyselfQuestionItemViewState) {
        binding.icon.setImageResource(item.icon)
        binding.title.text = item.title
        // Chips are appended without clearing the group, so rebinding a recycled holder adds them
        // next to any already there.
        item.chips.forEach {
            binding.chipGroup.addView(it)
        }
    }
}
