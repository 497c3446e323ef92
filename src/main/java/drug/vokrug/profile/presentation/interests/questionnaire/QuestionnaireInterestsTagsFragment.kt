/*
 * Shows a selectable list of interest tags as one questionnaire step and reports the selection to
 * an activity-scoped questionnaire view model. Each onStart subscribes to the tags view model's
 * state on the IO scheduler, renders it on the UI thread and disposes the subscription at onStop.
 * Rendering fills the list and title, then sends the shared model a sub-header counter and whether
 * Next is allowed. Tag toggles go back to the tags view model as Select or Unselect intents with
 * the optional statistics source. The adapter is built in onViewCreated, which must run before
 * onStart attaches it.
 */
package drug.vokrug.profile.presentation.interests.questionnaire

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.lannetia.viewBinding

import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.dagger.DaggerSavedStateViewModelFactory
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.subscribeWithLogError
import drug.vokrug.profile.R
import drug.vokrug.profile.databinding.FragmentQuestionnaireInterestsTagsBinding
import drug.vokrug.profile.di.QuestionnaireViewModelFactory
import drug.vokrug.profile.presentation.interests.questionnaire.delegates.QuestionnaireInterestsTagsAddCustomTagItemDelegate
import drug.vokrug.profile.presentation.interests.questionnaire.delegates.QuestionnaireInterestsTagsSectionTitleItemDelegate
import drug.vokrug.profile.presentation.interests.questionnaire.delegates.QuestionnaireInterestsTagsTagsSectionItemDelegate
import drug.vokrug.profile.presentation.questionnaire.IQuestionnaireFragment
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireIntents
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireSubHeaderState
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireViewModel
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter

import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

class QuestionnaireInterestsTagsFragment : DaggerBaseFragment<QuestionnaireInterestsTagsViewModel>(R.layout.fragment_questionnaire_interests_tags), IQuestionnaireFragment {

    /**
     * Must be assigned before questionnaireViewModel is first read, because its factory producer
     * uses it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: QuestionnaireViewModelFactory

    /**
     * Read once, on first use; it is null when create got no source, because the key is then never
     * put.
     */
    private val statSource by lazy {
        arguments?.getString(STAT_SOURCE)
    }

    private val binding by viewBinding(FragmentQuestionnaireInterestsTagsBinding::bind)
    /**
     * Shared with the hosting activity; the factory seeds saved state from the activity intent
     * extras, which may be null.
     */
    private val questionnaireViewModel by activityViewModels<QuestionnaireViewModel>(factoryProducer = {
        val initialArgs = activity?.intent?.extras
        DaggerSavedStateViewModelFactory(viewModelFactory, this, initialArgs)
    })
    /**
     * Assigned in onViewCreated; onStart and render run later and rely on it being set.
     */
    private lateinit var compositeListAdapter: CompositeListAdapter<IComparableItem>

    override val title: String
        get() = L10n.localize("profile_interests")

    override fun nextButtonType(): IQuestionnaireFragment.NextButtonType = IQuestionnaireFragment.NextButtonType.EXTENDED

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()
        // distinctUntilChanged drops states equal by data-class equality, so an unchanged snapshot
        // neither resubmits the list nor resends intents.
        IOScheduler.subscribeOnIO(viewModel.getViewState())
                .observeOn(UIScheduler.uiThread())
                .distinctUntilChanged()
                .subscribeWithLogError(::render)
                .disposeBy(lifecycle.disposers.onStop)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = compositeListAdapter
            // Without an item animator, list updates are applied with no change animations.
            itemAnimator = null
        }
    }

    private fun render(viewState: QuestionnaireInterestTagsViewState) {
        compositeListAdapter.submitList(viewState.items)
        binding.title.text = viewState.titleText
        // The counter text is localized with the selected count and the limit, for example 3 and
        // 5.
        questionnaireViewModel.execute(
                QuestionnaireIntents.SetSubHeaderState(
                        QuestionnaireSubHeaderState.Enabled(
                                L10n.localize("interests_count", viewState.selectedTagsCount, viewState.limit)
                        )
                )
        )
        // Next is enabled only for 1 to limit selected tags: with limit 5, counts 1 through 5
        // enable it, while 0 or 6 disable it; a limit below 1 never enables it.
        questionnaireViewModel.execute(
                QuestionnaireIntents.SetNextButtonAvailable(
                        viewState.selectedTagsCount in 1..viewState.limit
                )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        compositeListAdapter = createDefaultCompositeListAdapter()
        setUpAdapterDelegates()

        // Screen statistics are sent only when a source was given, once per view creation.
        statSource?.let { UnifyStatistics.clientScreenInterestsTagsSelection(it) }
    }

    /**
     * Each item kind gets its own delegate; when toComparableItemDelegate returns null, that
     * delegate is not added.
     */
    private fun setUpAdapterDelegates() {
        QuestionnaireInterestsTagsSectionTitleItemDelegate().toComparableItemDelegate()?.let(compositeListAdapter::add)

        QuestionnaireInterestsTagsAddCustomTagItemDelegate { _: View -> }
                .toComparableItemDelegate()?.let(compositeListAdapter::add)

        // A checked tag becomes Select and an unchecked one Unselect, both with the tag id and the
        // statistics source.
        QuestionnaireInterestsTagsTagsSectionItemDelegate { id: Long, isChecked: Boolean ->
            val action = if (isChecked) QuestionnaireInterestTagsIntents::Select else QuestionnaireInterestTagsIntents::Unselect
            viewModel.execute(action(id, statSource))
        }.toComparableItemDelegate()?.let(compositeListAdapter::add)
    }

    companion object {

        private const val STAT_SOURCE = "statSource"

        const val TAG : String = "QuestionnaireInterestsTagsFragment"

        /**
         * The arguments bundle is always attached but holds the source only when it is non-null.
         */
        fun create(statSource: String? = null): QuestionnaireInterestsTagsFragment {
            return QuestionnaireInterestsTagsFragment().apply {
                arguments = Bundle().apply {
                    if (statSource != null) {
                        putString(STAT_SOURCE, statSource)
                    }
                }
            }
        }
    }
}
