/*
 * Shows a user's interest tags as chips, or an empty-state banner when there are none. From each
 * start to the following stop, the fragment subscribes to the view model's view-state flow on the
 * IO scheduler and renders every emission on the UI scheduler. Each render rebuilds the chip group
 * from scratch. In the collapsed state, the group's height is capped and an overflow chip is
 * supplied. Taps open the interest questionnaire, but chip taps only do so for the current user,
 * which is identified by a user id of 0.
 */
package drug.vokrug.profile.presentation.interests.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.account.domain.Field
import drug.vokrug.addClosureOnOverflow
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.profile.IOnboardingNavigator
import drug.vokrug.profile.R
import drug.vokrug.profile.databinding.FragmentInterestsProfileBinding
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragmentViewState.TagsList
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragmentViewState.TagsNotPresent
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.subscribeWithLogError
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

class ProfileInterestsFragment :
        DaggerBaseFragment<IProfileInterestsFragmentViewModel>(R.layout.fragment_interests_profile) {

    companion object {
        const val TAG = "ProfileInterestsFragment"
        const val USER_ID = "userId"

        /**
         * Stores the id in the arguments; passing 0 makes the fragment treat the profile as the
         * current user's, because isCurrentUser compares against 0.
         */
        fun create(userId: Long): Fragment {
            return ProfileInterestsFragment().apply {
                arguments = bundleOf(USER_ID to userId)
            }
        }

        /**
         * Row limit passed to addClosureOnOverflow when the tag list is collapsed.
         */
        private const val MAX_CHIP_GROUP_ROWS = 2
    }

    @Inject
    lateinit var navigator: IOnboardingNavigator

    /**
     * Read once, on first access; requireArguments throws if the fragment has no arguments, and a
     * missing key yields 0.
     */
    private val userId by lazy {
        requireArguments().getLong(USER_ID, 0L)
    }

    private val isCurrentUser by lazy {
        userId == 0L
    }

    private val binding by viewBinding(FragmentInterestsProfileBinding::bind)

    /**
     * Inflates, wires and appends the chip to the group, so the group must be cleared before a
     * rebuild or chips would pile up.
     */
    private fun createChip(model: ProfileInterestTagModel): Chip {
        return createChipView(model).apply {
            setOnDebouncedClickListener { onChipClicked() }
            binding.interestsGroup.addView(this)
        }
    }

    private fun createChipView(model: ProfileInterestTagModel): Chip {
        val chipLayout = when (model.type) {
            InterestTagType.DEFAULT -> R.layout.interest_chip
            InterestTagType.MATCHING_INTEREST -> R.layout.interest_chip_matching
            InterestTagType.ADD_NEW -> R.layout.interest_chip_add_new
        }
        // With attachToRoot false, the group supplies layout params but the chip comes back
        // unattached; createChip adds it to the group.
        return (LayoutInflater.from(requireActivity())
            .inflate(chipLayout, binding.interestsGroup, false) as Chip)
            .apply {
                setText(model.text)

                letterSpacing = 0.02f
                isChecked = true
                isClickable = model.clickable
            }
    }

    private fun createOverflowChipView(): Chip {
        return LayoutInflater.from(requireActivity())
            .inflate(R.layout.interest_more_chip, binding.interestsGroup, false) as Chip
    }

    private fun onChipClicked() {
        // Chips on another user's profile do nothing here, and a click arriving while the fragment
        // is detached is dropped.
        if (!isCurrentUser) return
        val navigator = navigator
        val context = context ?: return
        navigator.launchQuestionnaire(
            context,
            Field.INTEREST_TAGS,
            "profile"
        )
    }

    fun render(viewState: ProfileInterestsFragmentViewState) {
        // For TagsList only the group is shown, for TagsNotPresent only the banner, and any other
        // state hides both.
        binding.interestsGroup.isVisible = viewState is TagsList
        binding.emptyInterestsBanner.isVisible = viewState is TagsNotPresent

        if (viewState is TagsList) {
            renderTagsList(
                viewState.tags,
                viewState.collapsed
            )
        }
    }

    private fun renderTagsList(
        tags: List<ProfileInterestTagModel>,
        collapsed: Boolean
    ) {
        with(binding) {
            // Clearing first means a new emission replaces every chip rather than appending to the
            // old ones.
            interestsGroup.removeAllViews()
            tags.forEach { createChip(it) }

            // When collapsed, the height is capped at the dip72 dimension; 0 removes the
            // ConstraintLayout max-height cap when expanded.
            val maxHeight = if (collapsed) {
                interestsGroup.resources.getDimensionPixelOffset(R.dimen.dip72)
            } else {
                0
            }
            interestsGroup.updateLayoutParams<ConstraintLayout.LayoutParams> {
                matchConstraintMaxHeight = maxHeight
            }

            if (collapsed) {
                // Only the collapsed state gets the overflow chip factory, and that chip shares
                // the tag chips' click handler.
                interestsGroup.addClosureOnOverflow(
                    MAX_CHIP_GROUP_ROWS
                ) {
                    createOverflowChipView().apply {
                        setOnDebouncedClickListener { onChipClicked() }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Because this subscribes on every start, a fragment returning from stop resubscribes and
        // renders again.
        val subscription = IOScheduler.subscribeOnIO(viewModel.viewStateFlow)
            .observeOn(UIScheduler)
            .subscribeWithLogError(::render)
        // the subscription is bound to the fragment's lifecycle
        subscription.disposeBy(lifecycle.disposers.onStop)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            title.text = L10n.localize("profile_interests")
            emptyInterestsBanner.setButtonText(L10n.localize("action_add"))
            emptyInterestsBanner.setTitleText(L10n.localize("empty_interest_tags_title"))
            emptyInterestsBanner.setDescriptionText(L10n.localize("empty_interest_tags_description"))
            // Opens the same questionnaire as a chip tap, with the same field and "profile"
            // source; requireContext throws if the fragment is detached.
            emptyInterestsBanner.setButtonClickListener {
                navigator.launchQuestionnaire(
                    requireContext(),
                    Field.INTEREST_TAGS,
                    "profile"
                )
            }
        }
    }
}
