/*
 * Shows two lists of search filters: the parameters the user has set and the profile questions
 * still unanswered, with a reset button. User actions become intents pushed into one
 * PublishProcessor, which is handed to the view model once in onViewCreated, and each state the
 * view model emits through LiveData is drawn by render. A tap on a height row opens a range
 * dialog, while other fields open a bottom sheet whose choice is turned into an add or remove
 * intent. Every onStart sends LoadParams, and this runs after the stream has been handed over.
 */
package drug.vokrug.search.presentation.searchusersparams

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.account.domain.Field
import drug.vokrug.capitalize
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.dpF
import drug.vokrug.profile.IOnboardingNavigator
import drug.vokrug.px
import drug.vokrug.search.R
import drug.vokrug.search.databinding.FragmentSearchUsersParamsBinding
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersParamsIntent
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersParamsViewState
import drug.vokrug.setVisibility
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.lang.ref.WeakReference
import javax.inject.Inject

class SearchUsersParamsFragment : DaggerBaseFragment<ISearchUsersParamsFragmentViewModel>(R.layout.fragment_search_users_params) {

    private val binding: FragmentSearchUsersParamsBinding by viewBinding(FragmentSearchUsersParamsBinding::bind)

    private var searchParamsAdapter: SearchUsersParamsAdapter? = null
    private var remainingQuestionsAdapter: SearchUsersParamsAdapter? = null
    /**
     * A PublishProcessor keeps no history, so any intent sent before processIntents subscribes is
     * lost; this is why startStream runs in onViewCreated, ahead of the first LoadParams in
     * onStart.
     */
    private val intentProcessor = PublishProcessor.create<SearchUsersParamsIntent>()

    // Dialogs still showing are dismissed when the view is destroyed
    private val weakDialogsList = ArrayList<WeakReference<Dialog>>()

    /**
     * heightFrom and heightTo hold the last range the user confirmed, and they preselect that
     * range when the dialog opens again. The Init values and the step are copied from the first
     * rendered state only.
     */
    private var heightFrom: Int? = null
    private var heightTo: Int? = null
    private var heightFromInit: Int? = null
    private var heightToInit: Int? = null
    private var heightSettingStep: Int? = null

    @Inject
    lateinit var questionnaireNavigator: IOnboardingNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        startStream()
        viewModel.statesLiveData.observe(viewLifecycleOwner, this::render)
    }

    private fun initViews() {
        searchParamsAdapter = SearchUsersParamsAdapter(::addParam)
        remainingQuestionsAdapter = SearchUsersParamsAdapter(::reply)

        binding.paramList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.paramList.adapter = searchParamsAdapter

        binding.questionList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.questionList.adapter = remainingQuestionsAdapter

        binding.paramsTitle.text = L10n.localize("more_params").capitalize()
        binding.addAnswerTitle.text = L10n.localize("search_user_params_questions_header")
        binding.resetButton.text = L10n.localize("reset")
        binding.resetButton.setOnClickListener {
            intentProcessor.onNext(SearchUsersParamsIntent.ResetSearchParams)
        }
    }

    override fun onStart() {
        super.onStart()
        intentProcessor.onNext(SearchUsersParamsIntent.LoadParams)
    }

    /**
     * Sheets that are still showing are dismissed, and references whose dialog has already been
     * collected are skipped. Nulling the adapters makes any later render call leave the lists
     * alone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchParamsAdapter = null
        remainingQuestionsAdapter = null
        weakDialogsList.forEach {
            val weakDialog = it.get()
            if (weakDialog != null && weakDialog.isShowing)
                weakDialog.dismiss()
        }
        weakDialogsList.clear()
    }

    private fun intents(): Flowable<SearchUsersParamsIntent> =
        intentProcessor

    fun render(state: SearchUsersParamsViewState) {
        searchParamsAdapter?.setupAdapter(state.paramItems)
        remainingQuestionsAdapter?.setupAdapter(state.questionItems)
        // Only the first state fills these values, so bounds that change in later states never
        // reach the height dialog.
        if (heightFromInit == null) { heightFromInit = state.minHeight }
        if (heightToInit == null) { heightToInit = state.maxHeight }
        if (heightSettingStep == null) { heightSettingStep = state.heightSettingStep }
        // Each list gets a fixed height of item count times one row height, so an empty list gets
        // zero before the px conversion.
        binding.paramList.layoutParams.height = getListHeight(state.paramItems.size)
        binding.questionList.layoutParams.height = getListHeight(state.questionItems.size)
        binding.paramList.setVisibility(state.paramItems.isNotEmpty())
        binding.paramsTitle.setVisibility(state.paramItems.isNotEmpty())
        binding.addAnswerTitle.setVisibility(state.questionItems.isNotEmpty())
        binding.questionList.setVisibility(state.questionItems.isNotEmpty())
        binding.resetButton.setVisibility(state.hasSelectedParams)
    }

    private fun startStream() {
        viewModel.processIntents(intents())
    }

    /**
     * An action id of 0 clears the field; any other id is sent as a one-item list of values.
     */
    private fun searchParamsBSCallback(field: Field, action: SearchParamBSAction) {
        if (action.id != 0L) {
            intentProcessor.onNext(SearchUsersParamsIntent.AddSearchParam(field, listOf(action.id)))
        } else {
            intentProcessor.onNext(SearchUsersParamsIntent.RemoveSearchParam(field))
        }
    }

    /**
     * A range of 0 to 0 removes the filter and leaves the stored range as it was. For example, 160
     * and 180 are stored and sent as AddSearchParam(field, [160, 180]).
     */
    private fun heightConfirm(field: Field, heightFrom: Int, heightTo: Int) {
        if (heightFrom == 0 && heightTo == 0) {
            intentProcessor.onNext(SearchUsersParamsIntent.RemoveSearchParam(field))
        } else {
            this.heightFrom = heightFrom
            this.heightTo = heightTo
            val cmFromTo = listOf(heightFrom.toLong(), heightTo.toLong())
            intentProcessor.onNext(SearchUsersParamsIntent.AddSearchParam(field, cmFromTo))
        }
    }

    private fun getListHeight(itemCount: Int): Int {
        // The row dimension goes through dpF and is truncated to Int before it is multiplied. The
        // product is then converted back with px.
        val height = itemCount * requireContext().dpF(requireContext().resources.getDimension(R.dimen.view_holder_search_param_height)).toInt()
        return requireContext().px(height)
    }

    fun addParam(field: Field) {
        if (field == Field.HEIGHT) {
            val dialog = HeightRangeInputDialog(requireActivity(), heightConfirmAction = { from: Int, to: Int ->  heightConfirm(field, from, to) })
            // If no state has been rendered yet, the bounds are still null and the step falls back
            // to 1.
            dialog.show(heightFromInit, heightToInit, heightFrom, heightTo, heightSettingStep ?: 1)
        } else {
            val searchParamsBS = SearchParamsBottomSheet(requireContext(), field)
            searchParamsBS.setCallback { action -> searchParamsBSCallback(field, action) }
            searchParamsBS.show()
            // The weak reference lets onDestroyView reach the sheet without keeping it in memory
            // after it is gone.
            weakDialogsList.add(WeakReference(searchParamsBS))
        }
    }

    fun reply(field: Field) {
        // Opens the questionnaire for this field and passes the fixed tag "search".
        questionnaireNavigator.launchQuestionnaire(requireContext(), field, "search")
    }
}
