/*
 * Turns interest tags from IInterestsTagsUseCases into view states for a profile screen and emits
 * one navigation action. A userId of 0 shows the current user's own tags, with an add item
 * appended while the count is below the tag limit. Any other id shows that user's tags and marks
 * the ones the current user also has. viewStateFlow maps the chosen tag list to TagsNotPresent or
 * TagsList, and execute pushes actions into actionsFlow.
 */
package drug.vokrug.profile.presentation.interests.profile

import androidx.lifecycle.ViewModel
import drug.vokrug.L10n
import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.domain.IInterestsTagsUseCases
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

class ProfileInterestsFragmentViewModel(
    private val userId: Long,
    private val useCases: IInterestsTagsUseCases
) : ViewModel(), IProfileInterestsFragmentViewModel {

    /**
     * PublishProcessor keeps no history, so an action emitted while nothing subscribes to
     * actionsFlow is dropped.
     */
    private val actionsProcessor: PublishProcessor<ProfileInterestsFragmentActions> = PublishProcessor.create()
    private val isCurrentUser = userId == 0L

    /**
     * Each read of the getter builds a new chain from the use cases, and collapsed is always
     * passed as false here.
     */
    override val viewStateFlow: Flowable<ProfileInterestsFragmentViewState>
        get() = getInterestTagsModelsFlow()
            .map { tags -> toViewState(tags, false) }

    override val actionsFlow: Flowable<ProfileInterestsFragmentActions>
        get() = actionsProcessor

    override fun execute(intent: ProfileInterestsFragmentIntents) {
        when (intent) {
            // Adding a tag and selecting one both lead to the same questionnaire action; the
            // selected tag itself is not used.
            ProfileInterestsFragmentIntents.AddTag,
            is ProfileInterestsFragmentIntents.SelectTag -> openQuestionnaire()
        }
    }

    private fun openQuestionnaire() = actionsProcessor.onNext(ProfileInterestsFragmentActions.OpenInterestsQuestionnaire)

    private fun getInterestTagsModelsFlow(): Flowable<List<ProfileInterestTagModel>> = when {
        isCurrentUser -> getCurrentUserInterestTagModels()
        else          -> getUserInterestsTagModels(userId)
    }

    private fun getUserInterestsTagModels(userId: Long): Flowable<List<ProfileInterestTagModel>> {
        return useCases.getUserInterestTagsFlow(userId)
            .map { tags -> mapUserTagsToModels(tags) }
    }

    private fun mapUserTagsToModels(userTags: List<InterestTag>): List<ProfileInterestTagModel> {
        // Read once per emission of the other user's tags, so matches reflect the current user's
        // tags at that moment; contains relies on InterestTag equality.
        val currentUserTags = useCases.currentUserInterestTags
        return userTags.map { tag ->
            val isMatchingInterest = currentUserTags.contains(tag)
            val type = if (isMatchingInterest) InterestTagType.MATCHING_INTEREST else InterestTagType.DEFAULT
            ProfileInterestTagModel(tag.tagName, type, false)
        }
    }

    private fun getCurrentUserInterestTagModels(): Flowable<List<ProfileInterestTagModel>> {
        // The current user's tags are captured once, when the flow is built, and only the limit
        // flow drives later emissions; each emission only redecides whether the add item is shown.
        val currentUserInterestTags = useCases.currentUserInterestTags.map { it.tagName }
        val models = currentUserInterestTags.map { tagName ->
            ProfileInterestTagModel(tagName)
        }
        return useCases.interestsTagsLimitFlow
            .map { limit -> isTagLimitReached(models, limit) }
            .map { limitReached -> appendAddTagIfBelowLimit(models, limitReached) }
    }

    /**
     * For example, 3 tags with a limit of 5 gives false, so the add item is appended and 4 models
     * result; with a limit of 3 it gives true and the list stays at 3.
     */
    private fun isTagLimitReached(tagModels: List<ProfileInterestTagModel>, limit: Int) = tagModels.size >= limit

    private fun appendAddTagIfBelowLimit(tagModels: List<ProfileInterestTagModel>, limitReached: Boolean) =
        if (!limitReached && tagModels.isNotEmpty()) {
            tagModels.toMutableList().apply { add(ProfileInterestTagModel(L10n.localize("action_add"), InterestTagType.ADD_NEW)) }
        } else {
            tagModels
        }

    private fun toViewState(tagModels: List<ProfileInterestTagModel>, isCollapsed: Boolean) = when {
        tagModels.isEmpty() -> ProfileInterestsFragmentViewState.TagsNotPresent
        else                -> ProfileInterestsFragmentViewState.TagsList(tagModels, isCollapsed)
    }

}
