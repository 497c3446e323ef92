package drug.vokrug.profile.presentation.aboutmyself

import android.view.View
import android.view.ViewGroup

import drug.vokrug.profile.databinding.ViewHolderQuestionAboutMyselfBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

internal class AboutMyselfItemDelegateViewHolder(
    view: View
) : DelegateViewHolder(view) {
    val binding = ViewHolderQuestionAboutMyselfBinding.bind(view)

    fun onBind(item: AboutMyselfQuestionItemViewState) {
        binding.icon.setImageResource(item.icon)
        binding.title.text = item.title
        // The group is cleared before chips are appended, so rebinding a recycled holder shows
        // only the chips of the current item.
        binding.chipGroup.removeAllViews()
        item.chips.forEach {
            (it.parent as? ViewGroup)?.removeView(it)
            binding.chipGroup.addView(it)
        }
    }
}
