/*
 * Shows one questionnaire question with its answer options and turns taps into intents for this
 * fragment's own view model, while sending navigation and sub-header commands to the
 * activity-scoped QuestionnaireViewModel. On view creation it builds the adapter, hands the view
 * model a merged stream of load and answer intents, and then renders its states. An initial state
 * pushes a LoadQuestionIntent for the question id taken from the arguments. Later states either
 * ask the shared model for the next question or draw the icon and text, then the answer list after
 * a short delay. Tapping an answer marked as needing input opens a height dialog, and the entered
 * value is put at the head of the list.
 */
package drug.vokrug.profile.presentation.questionnaire

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.account.domain.Field
import drug.vokrug.addCm
import drug.vokrug.clean.base.dagger.DaggerSavedStateViewModelFactory
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.crash.catchThrowable
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.R
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoType
import drug.vokrug.profile.databinding.FragmentQuestionnaireAnswerBinding
import drug.vokrug.profile.di.QuestionnaireViewModelFactory
import drug.vokrug.profile.presentation.HeightInputDialog
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerIntents.ChooseNewAnswerIntent
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerIntents.LoadQuestionIntent
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireIntents.LoadNextQuestion
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireIntents.SetSubHeaderState
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.fallDownAnimate
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import drug.vokrug.user.ProfileHeightParams
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.util.Locale
import javax.inject.Inject

class QuestionnaireAnswerFragment : DaggerBaseFragment<IQuestionnaireAnswerViewModel>(R.layout.fragment_questionnaire_answer), IQuestionnaireFragment {

    private val binding by viewBinding(FragmentQuestionnaireAnswerBinding::bind)

    @Inject
    lateinit var viewModelFactory: QuestionnaireViewModelFactory

    override val title: String get() = L10n.localize("about_myself")

    override fun nextButtonType(): IQuestionnaireFragment.NextButtonType = IQuestionnaireFragment.NextButtonType.DEFAULT

    /**
     * Scoped to the activity, so the commands sent here reach the host questionnaire rather than a
     * fragment-local copy.
     */
    private val questionnaireViewModel by activityViewModels<QuestionnaireViewModel> { createViewModelFactory() }

    /**
     * Resolved on first use: an id that matches no Field falls back to MARITAL_STATE, and
     * requireArguments throws if the fragment was created without arguments.
     */
    private val question: Field by lazy { readQuestionField() }
    private val statSource: String? by lazy { readStatSource() }
    /**
     * A PublishProcessor does not replay, so anything pushed before the view model subscribes is
     * lost.
     */
    private val initialIntentPublisher = PublishProcessor.create<QuestionnaireAnswerIntents>()
    private val answerClickedIntent by lazy { buildAnswerClickedIntent() }
    private val answerClickProcessor = PublishProcessor.create<UserProfileInfo>()

    /**
     * Assigned only by bindAnswers, which also fills the adapter, so the click handlers that read
     * it run only once items are on screen.
     */
    private lateinit var answerViewStates: List<AnswerAboutMyselfItemViewState>
    private lateinit var answersAdapter: CompositeListAdapter<IComparableItem>

    companion object {

        const val TAG = "QuestionnaireFragment"

        const val FIRST_QUESTION = "firstQuestion"
        const val STAT_SOURCE = "statSource"

        // The question is stored by its Long id, and the stat source key is left out when it is
        // null.
        fun create(question: Field, statSource: String? = null) = QuestionnaireAnswerFragment().apply {
            arguments = Bundle().apply {
                putLong(FIRST_QUESTION, question.id)
                statSource?.let { putString(STAT_SOURCE, it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        // Connected before the states are observed, because render pushes the load intent into
        // initialIntentPublisher, which drops items that arrive with no subscriber.
        startStream()

        viewModel.statesLiveData.observe(viewLifecycleOwner, ::render)
    }

    private fun readQuestionField(): Field = requireArguments().getLong(FIRST_QUESTION)
            .let { questionId -> Field.values().firstOrNull { it.id == questionId } }
            ?: Field.MARITAL_STATE

    private fun readStatSource(): String? = arguments?.getString(STAT_SOURCE)

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // Uses the activity's intent extras as the default arguments for the saved state.
        return DaggerSavedStateViewModelFactory(viewModelFactory, this, activity?.intent?.extras)
    }

    private fun intents(): Flowable<QuestionnaireAnswerIntents> = Flowable.merge(initialIntentPublisher, answerClickedIntent)

    /**
     * The doOnNext step calls a no-op, so each tap just becomes a ChooseNewAnswerIntent carrying
     * the tapped UserProfileInfo.
     */
    private fun buildAnswerClickedIntent(): Flowable<ChooseNewAnswerIntent> = answerClickProcessor
            .doOnNext { ignoreAnswer(it) }
            .map(::toChooseNewAnswerIntent)

    private fun ignoreAnswer(item: UserProfileInfo) = Unit

    private fun toChooseNewAnswerIntent(item: UserProfileInfo): ChooseNewAnswerIntent = ChooseNewAnswerIntent(item)

    private fun startStream() = viewModel.processIntents(intents())

    fun render(state: QuestionnaireAnswerViewState) {
        // The initial flag is checked before needGoToNextQuestion, and the error toast below is
        // shown whichever branch ran.
        when {
            state.initial -> {
                initialIntentPublisher.onNext(LoadQuestionIntent(question))
                questionnaireViewModel.execute(SetSubHeaderState(QuestionnaireSubHeaderState.Disabled))
            }
            state.needGoToNextQuestion -> questionnaireViewModel.execute(LoadNextQuestion)
            else -> state.currentQuestion?.let { question ->
                binding.icon.setImageResource(getIcon(question.field))
                binding.question.text = question.question
                // The answers are bound 150 ms later on the main looper. In that later step, the
                // lifecycle check and catchThrowable cover the animation if the view is gone by
                // then.
                Handler(Looper.getMainLooper()).postDelayed({ bindAnswers(question, state) }, 150)
            }
        }
        state.error?.let { toast(it) }
    }

    /**
     * Every Field not listed here gets the religion icon.
     */
    private fun getIcon(field: Field): Int = when (field) {
        Field.ALCOHOL -> R.drawable.ic_glass_big
        Field.SMOKING -> R.drawable.ic_cigarette_big
        Field.HEIGHT -> R.drawable.ic_ruler_big
        Field.MARITAL_STATE -> R.drawable.ic_double_heart_green_big
        Field.EDUCATION -> R.drawable.ic_academic_cap_big
        Field.CHILDREN -> R.drawable.ic_kid_big
        Field.COVID_19_STATUS -> R.drawable.ic_covid_19
        else -> R.drawable.ic_religion_big
    }

    private fun bindAnswers(question: QuestionAboutMyself, state: QuestionnaireAnswerViewState) {
        val items = question.answerOptions
                .map { answer ->
                    val selected = if (state.selectedAnswer == null) false else answer == state.selectedAnswer
                    AnswerAboutMyselfItemViewState(answer, selected)
                }
        answerViewStates = items
        answersAdapter.submitList(items)
        catchThrowable { fallDownListIfVisible() }
    }

    private fun fallDownListIfVisible() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
                && viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding.recyclerView.fallDownAnimate(40)
        }
    }

    private fun initViews() {
        answersAdapter = createDefaultCompositeListAdapter()
        QuestionnaireDelegate(::onAnswerClicked)
                .toComparableItemDelegate()
                ?.let { answersAdapter.add(it) }
        binding.recyclerView.adapter = answersAdapter
        // With no item animator, list updates are shown without the default change animations.
        binding.recyclerView.itemAnimator = null
    }

    private fun onAnswerClicked(clickedItem: AnswerAboutMyselfItemViewState) {
        // NEED_INPUT options emit nothing; they open the height dialog, bounded by the min,
        // default and max from the shared model.
        if (clickedItem.answer.type == UserProfileInfoType.NEED_INPUT) {
            showHeightInput(questionnaireViewModel.heightParams)
            return
        } else {
            val answer = clickedItem.answer
            answerClickProcessor.onNext(answer)
            selectAnswer(answer)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectAnswer(answer: UserProfileInfo) {
        // Statistics are sent only when a source was passed to create; the type name is lowercased
        // with Locale.ROOT so the value does not depend on the device language.
        statSource?.let {
            UnifyStatistics.clientTapProfileFieldAnswerOption(
                it,
                answer.type.name.lowercase(Locale.ROOT)
            )
        }
        // The existing item objects are changed in place rather than replaced, so a full refresh
        // is requested instead of a new list.
        answerViewStates.forEach { it.isSelected = it.answer == answer }
        answersAdapter.notifyDataSetChanged()
    }

    private fun showHeightInput(heightParams: ProfileHeightParams) {
        HeightInputDialog(
                requireActivity(),
                heightParams.minHeight,
                heightParams.defaultHeight,
                heightParams.maxHeight,
                ::onHeightEntered
        ).show()
    }

    private fun onHeightEntered(height: Int) {
        answerViewStates.forEach { it.isSelected = false }
        // The row shows the text returned by addCm, while the value emitted below carries the bare
        // number; for 175, the emitted value is "175".
        val customAnswer = UserProfileInfo(Field.HEIGHT, height.toString().addCm())
        // When an equal answer is already listed, the list is not rebuilt and nothing is emitted;
        // only the selection below changes.
        if (!answerViewStates.map { it.answer }.contains(customAnswer)) {
            // The entered height goes first, followed only by the "no value" and "enter manually" options
            val answers = answerViewStates.filter { it.answer.type in arrayOf(UserProfileInfoType.NO_VALUE, UserProfileInfoType.NEED_INPUT) }
            // The new list drops the preset heights: the entered value comes first and selected,
            // then only the NO_VALUE and NEED_INPUT rows.
            answerViewStates = mutableListOf<AnswerAboutMyselfItemViewState>() + AnswerAboutMyselfItemViewState(customAnswer, true) + answers
            answersAdapter.submitList(answerViewStates)

            val value = UserProfileInfo(Field.HEIGHT, height.toString())
            answerClickProcessor.onNext(value)
        }
        // Runs in both cases, so the custom row is marked selected and the statistics tap is
        // logged even when no value was emitted.
        selectAnswer(customAnswer)
    }

    /**
     * When the fragment is not attached to an activity, the message is silently dropped.
     */
    private fun toast(message: String) = activity?.let {
        Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
    }
}
