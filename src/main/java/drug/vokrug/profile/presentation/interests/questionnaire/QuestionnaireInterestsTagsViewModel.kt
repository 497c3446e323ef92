/*
 * Keeps the current user's selected interest tags in a BehaviorProcessor seeded from the use
 * cases, and derives a limit-reached flag by comparing the selection size with a limit stream. The
 * view state combines the wizard tag groups, the selection, that flag, the limit and a localized
 * title into a list of section items. Select and unselect intents change the selection
 * optimistically before persisting through the use cases. A failed add check re-emits the earlier
 * selection. All subscriptions share one CompositeDisposable, which is cleared in onCleared before
 * a profile reload is requested.
 */
package drug.vokrug.profile.presentation.interests.questionnaire

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.handleThrowable
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.domain.IInterestsTagsUseCases
import drug.vokrug.profile.domain.InterestTagsGroup
import drug.vokrug.profile.presentation.interests.questionnaire.delegates.QuestionnaireInterestsTagsSectionTitleItemDelegate
import drug.vokrug.profile.presentation.interests.questionnaire.delegates.QuestionnaireInterestsTagsTagsSectionItemDelegate
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases

@StabilityInferred(parameters = 0)
class QuestionnaireInterestsTagsViewModel(
    private val useCases: IInterestsTagsUseCases,
    private val userUseCases: IUserUseCases
) : ViewModel(), IQuestionnaireInterestsTagsViewModel {

    private val composite = io.reactivex.disposables.CompositeDisposable()

    /**
     * Single source of truth for the selection: the view state, the count and the add logic all
     * read from it, and the optimistic updates write to it.
     */
    private val selectedTagsFlow: io.reactivex.processors.BehaviorProcessor<List<InterestTag>> = io.reactivex.processors.BehaviorProcessor.createDefault(useCases.currentUserInterestTags)
    private val selectedTagsCountFlow: io.reactivex.Flowable<Int> = selectedTagsFlow.map { it.size }

    // Holds true while the number of selected tags has reached the limit
    private val limitReachedProcessor: io.reactivex.processors.BehaviorProcessor<Boolean> = io.reactivex.processors.BehaviorProcessor.createDefault(false).also { processor ->
        val subscriber = io.reactivex.internal.subscribers.LambdaSubscriber<Boolean>({ processor.onNext(it) }, { handleThrowable(it) }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE)
        // Emits only once both sources have a value, so until then the default false holds. For
        // example, a limit of 5 with 5 selected gives true, and with 4 selected gives false.
        io.reactivex.Flowable.combineLatest(useCases.interestsTagsLimitFlow, selectedTagsCountFlow) { limit, tagsCount -> tagsCount >= limit }
            .subscribe(subscriber)
        subscriber.storeToComposite(composite)
    }

    /**
     * Re-emits whenever any source changes. wizardTags is a Maybe, so if it completes empty,
     * combineLatest completes without ever producing a state.
     */
    override fun getViewState(): io.reactivex.Flowable<QuestionnaireInterestTagsViewState> =
        io.reactivex.Flowable.combineLatest(
            io.reactivex.Flowable.combineLatest(useCases.wizardTags.toFlowable(), selectedTagsFlow, limitReachedProcessor, ::getItemsList),
            useCases.interestsTagsLimitFlow,
            selectedTagsCountFlow,
            io.reactivex.Flowable.just(L10n.localize("interests_selection_title"))
        ) { tagsList, interestsLimit, selected, title ->
            QuestionnaireInterestTagsViewState(tagsList, interestsLimit, selected, title)
        }

    @Suppress("SimpleBooleanExpression")
    fun getItemsList(
        tagGroups: List<InterestTagsGroup>,
        selectedTags: List<InterestTag>,
        limitReached: Boolean
    ): List<IComparableItem> {
        val itemsList: MutableList<IComparableItem> = mutableListOf()
        // Each group adds exactly two items in order: its title, then its tag section.
        tagGroups.forEach { tagGroup ->
            itemsList.add(
                QuestionnaireInterestsTagsSectionTitleItemDelegate.ViewState(
                    tagGroup.groupName, tagGroup.iconResId
                )
            )
            // The final argument tells the section whether nothing is selected across all groups,
            // not just this group.
            itemsList.add(
                QuestionnaireInterestsTagsTagsSectionItemDelegate.ViewState(
                    tagGroup.groupName,
                    tagGroup.tags.map { tag ->
                        val isSelected = selectedTags.contains(tag)
                        // Once the limit is reached, only tags that are already selected stay
                        // enabled. The user can still deselect them but cannot pick new ones.
                        val isEnabled = limitReached == false || isSelected
                        InterestsTagsAdapter.InterestTagAdapterItem(tag, isSelected, isEnabled)
                    },
                    selectedTags.isEmpty()
                )
            )
        }
        return itemsList
    }

    // All tags of the wizard groups as one list
    private fun getWizardTagsList(): io.reactivex.Maybe<List<InterestTag>> =
        useCases
            .wizardTags
            .mapList { it.tags }
            .map { groupsTags: List<List<InterestTag>> -> groupsTags.flatten() }

    /**
     * The when is exhaustive over the intent types, so a new intent must be handled here.
     */
    override fun execute(intent: QuestionnaireInterestTagsIntents) {
        when (intent) {
            is QuestionnaireInterestTagsIntents.Select ->
                addTag(intent.tagId, intent.statSource)

            is QuestionnaireInterestTagsIntents.Unselect ->
                removeTag(intent.tagId, intent.statSource)
        }
    }

    private fun addTag(id: Long, statSource: String?) {
        // The statistic is recorded before any check, so it counts taps even when the add is later
        // rejected.
        UnifyStatistics.clientTapInterestTagChip(
            true, statSource ?: FROM_PROFILE, id.toString()
        )
        with(IOScheduler) {
            // Takes only the first combined snapshot of all wizard tags, the current selection and
            // the limit flag, then decides on that snapshot.
            io.reactivex.Flowable.combineLatest(getWizardTagsList().toFlowable(), selectedTagsFlow, limitReachedProcessor, ::Triple).firstElement().flatMapCompletable(
                { (allTags, selectedTags, limitReached): Triple<List<InterestTag>, List<InterestTag>, Boolean> ->
                    val tag = allTags.firstOrNull { it.id == id }
                    // An id not found among the wizard tags leaves the selection as it was.
                    if (tag == null) {
                        abortTagOperation(selectedTags)
                    } else {
                        // Adds only when the limit is not reached and the tag is not already
                        // selected; a duplicate tap falls through to the abort branch.
                        if (limitReached == false && !selectedTags.contains(tag)) {
                            val newTags = selectedTags.toMutableList()
                            newTags.add(tag)

                            // optimistic update UI
                            selectedTagsFlow.onNext(newTags)

                            val addedTagList = listOf(tag)
                            // ignoreElement keeps only completion or error from the persisting
                            // call.
                            useCases.addInterestTags(addedTagList).ignoreElement()
                        } else {
                            abortTagOperation(selectedTags)
                        }
                    }
                }
            )
                .subscribeOnIO()
                .subscribeWithLogError(composite)
        }
    }

    /**
     * Re-emitting the snapshot also pushes a fresh view state to subscribers.
     */
    private fun abortTagOperation(selectedTags: List<InterestTag>): io.reactivex.Completable =
        io.reactivex.Completable.fromAction {
            // rollback optimistic update UI
            selectedTagsFlow.onNext(selectedTags)
        }

    private fun removeTag(id: Long, statSource: String?) {
        UnifyStatistics.clientTapInterestTagChip(
            false, statSource ?: FROM_PROFILE, id.toString()
        )
        // With no current value there is nothing to remove.
        val selectedTags = selectedTagsFlow.value ?: return
        val newTags = selectedTags.toMutableList()
        // An id that is not in the selection returns without emitting or persisting.
        val tag = newTags.firstOrNull { it.id == id } ?: return
        newTags.remove(tag)

        // optimistic update UI
        selectedTagsFlow.onNext(newTags)

        useCases
            .removeTag(tag)
            .subscribeWithLogError(composite)
    }

    public override fun onCleared() {
        // Disposes any pending add or remove operations before the profile request is made.
        composite.clear()
        userUseCases.requestUserProfile(userUseCases.getCurrentUserId())
        super.onCleared()
    }

    companion object {
        /**
         * Statistics source used when an intent carries no statSource.
         */
        private const val FROM_PROFILE: String = "profile"
    }
}
