/*
 * Shows a user's "about myself" profile section: answered fields as icon chips,
 * question-and-answer rows in a list, and remaining questions as chips. Input reaches the view
 * model as one merged intent stream, which onViewCreated passes to it once. The stream carries an
 * InitialIntent published on every onStart and an AddInfoIntent for each chosen answer option.
 * States come back through statesLiveData into render, which either rebuilds every view (LOADED)
 * or appends one chip and refreshes the list (ADDED_NEW_INFO). Chips respond to clicks only when
 * the userId argument is 0 or missing.
 */
package drug.vokrug.profile.presentation.aboutmyself

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.account.domain.Field
import drug.vokrug.addCm
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.IOnboardingNavigator
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.R
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoType
import drug.vokrug.profile.databinding.FragmentAboutMyselfBinding
import drug.vokrug.profile.presentation.HeightInputDialog
import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfIntent
import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfViewState
import drug.vokrug.px
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.createDefaultCompositeListAdapter
import drug.vokrug.uikit.widget.ChipView
import drug.vokrug.user.ProfileHeightParams
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.util.Locale
import javax.inject.Inject

class AboutMyselfFragment : DaggerBaseFragment<IAboutMyselfFragmentViewModel>(R.layout.fragment_about_myself) {

    companion object {
        const val TAG = "AboutMyselfFragment"
        private const val USER_ID = "userId"

        /**
         * The id goes into the arguments bundle, so it is still there when the fragment is
         * recreated; the lazy userId reads it back.
         */
        fun create(userId: Long): Fragment = AboutMyselfFragment().apply {
            arguments = bundleOf(USER_ID to userId)
        }
    }

    private lateinit var questionsAdapter: CompositeListAdapter<IComparableItem>

    private val binding by viewBinding(FragmentAboutMyselfBinding::bind)

    @Inject
    lateinit var onboardingNavigator: IOnboardingNavigator

    /**
     * 0 is both the fallback for a missing argument and the value that makes chips clickable in
     * createChipView; any other id disables them.
     */
    private val userId: Long by lazy {
        requireArguments().getLong(USER_ID, 0L)
    }
    /**
     * A PublishProcessor replays nothing, so an InitialIntent reaches only subscribers already
     * present. The stream is handed to the view model in onViewCreated, which runs before onStart
     * publishes.
     */
    private val initialIntentPublisher = PublishProcessor.create<AboutMyselfIntent.InitialIntent>()

    /**
     * This is lazy because property initializers run in declaration order, and chipClickProcessor
     * below would still be null here if this were evaluated eagerly.
     */
    private val clicksIntent: Flowable<AboutMyselfIntent.AddInfoIntent> by lazy {
        chipClickProcessor
            .doOnNext { }
            .map { AboutMyselfIntent.AddInfoIntent(it) }
    }
    private val chipClickProcessor = PublishProcessor.create<UserProfileInfo>()

    /**
     * The answers group is made visible here even if prepareViews hid it because there were no old
     * answers.
     */
    private fun addNewAnswer(state: AboutMyselfViewState) {
        binding.answersGroup.visibility = View.VISIBLE
        state.newAnswer?.let { answer ->
            addInfoAboutMyself(answer, state.heightParams, true)
        }
    }

    private fun addUnansweredQuestion(state: AboutMyselfViewState) {
        if (!binding.remainingQuestionsLayoutsGroup.isVisible) {
            binding.remainingQuestionsLayoutsGroup.setVisibility(true)
        }
        state.newUnansweredQuestion?.let { question ->
            addRemainingQuestion(question, state.heightParams, true)
        }
    }

    /**
     * Animated chips grow from 0.6 to full scale over 150 ms. The full rebuild in prepareViews
     * adds them without animation.
     */
    private fun addInfoAboutMyself(
        info: UserProfileInfo,
        heightParams: ProfileHeightParams,
        withAnimation: Boolean = false
    ) {
        val view = createChipView(
            field = info.field,
            text = info.value,
            chipViewType = ChipViewType.HAS_ICON,
            infoType = info.type,
            heightParams = heightParams
        )
        binding.answersGroup.addView(view)

        if (withAnimation) {
            view.scaleX = 0.6f
            view.scaleY = 0.6f
            view.animate()
                .scaleY(1f)
                .scaleX(1f)
                .setDuration(150)
        }
    }

    private fun addRemainingQuestion(
        question: QuestionAboutMyself,
        heightParams: ProfileHeightParams,
        withAnimation: Boolean = false
    ) {
        // The chip is inflated without a parent, so the layout params with the top margin are
        // supplied here when it is added.
        val view = createChipView(question.field, question.question, ChipViewType.HAS_ICON, isQuestion = true, heightParams = heightParams)
        binding.remainingQuestionsList.addView(
            view,
            LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    topMargin = requireContext().px(8)
                }
        )

        if (withAnimation) {
            view.scaleX = 0.6f
            view.scaleY = 0.6f
            view.animate()
                .scaleY(1f)
                .scaleX(1f)
                .setDuration(150)
        }
    }

    /**
     * Inflating with a null parent leaves layout params to the caller of addView. infoType is null
     * for question chips.
     */
    private fun createChipView(
        field: Field,
        text: String,
        chipViewType: ChipViewType,
        infoType: UserProfileInfoType? = null,
        isQuestion: Boolean = false,
        isAnswerOption: Boolean = false,
        heightParams: ProfileHeightParams
    ): ChipView = (LayoutInflater.from(requireActivity()).inflate(R.layout.chip_view_about_myself, null) as ChipView)
        .apply {
            // For example, a HEIGHT value chip with text "180" gets the addCm suffix. A NEED_INPUT
            // height chip shows its text unchanged.
            setText(
                if (field == Field.HEIGHT && infoType == UserProfileInfoType.VALUE) {
                    text.addCm()
                } else {
                    text
                }
            )
            if (chipViewType == ChipViewType.HAS_ICON) {
                setLeftIcon(getIcon(field))
                setMarginStartTextView(8)
            } else {
                setMarginStartTextView(4)
            }
            // This runs after the field icon is set, so a NEED_INPUT chip shows the plus icon
            // instead.
            if (infoType == UserProfileInfoType.NEED_INPUT) {
                setLeftIcon(R.drawable.ic_plus_gray)
            }

            if (userId == 0L) {
                setOnDebouncedClickListener {
                    onClickChip(field, text, infoType, isQuestion, isAnswerOption, heightParams)
                }
            } else {
                isEnabled = false
            }
            setLetterSpacing(0.02f)
        }

    /**
     * With no rows, the list is hidden and nothing is submitted, so the adapter keeps its previous
     * items. Otherwise every row gets newly inflated chip views, one for each tag.
     */
    private fun fillQuestionsAndAnswers(state: AboutMyselfViewState) {
        if (state.questionAndAnswers.isEmpty()) {
            binding.questionsAndAnswersList.visibility = View.GONE
            return
        }

        val items = state.questionAndAnswers.map { (field, text, listTags) ->
            AboutMyselfQuestionItemViewState(
                field,
                getIcon(field),
                text,
                listTags.map { createChipView(field, it.value, ChipViewType.NO_ICON, it.type, isQuestion = false, isAnswerOption = true, state.heightParams) })
        }

        questionsAdapter.submitList(items)
    }

    @DrawableRes
    private fun getIcon(field: Field): Int {
        return when (field) {
            Field.ALCOHOL -> R.drawable.ic_glass
            Field.SMOKING -> R.drawable.ic_cigarette
            Field.HEIGHT -> R.drawable.ic_ruler
            Field.RELIGION -> R.drawable.ic_religion
            Field.MARITAL_STATE -> R.drawable.ic_double_heart_green
            Field.EDUCATION -> R.drawable.ic_academic_cap
            Field.CHILDREN -> R.drawable.ic_kid
            Field.COVID_19_STATUS -> R.drawable.ic_covid_19
            else -> R.drawable.ic_religion
        }
    }

    /**
     * Chips that are not answer options open the questionnaire for their field. A NEED_INPUT
     * option opens the height dialog. Any other option is emitted to chipClickProcessor and
     * becomes an AddInfoIntent. A null type on an answer option throws.
     */
    private fun onClickChip(
        field: Field,
        text: String,
        userProfileInfoType: UserProfileInfoType?,
        isQuestion: Boolean,
        isAnswerOption: Boolean,
        heightParams: ProfileHeightParams
    ) {
        if (isAnswerOption.not()) {
            UnifyStatistics.clientScreenProfileFieldWizard((if (isQuestion) "question" else "answer"))
            onboardingNavigator.launchQuestionnaire(requireContext(), field, "profile")
        } else {
            if (userProfileInfoType == UserProfileInfoType.NEED_INPUT) {
                showHeightInput(heightParams)
            } else {
                chipClickProcessor.onNext(
                    UserProfileInfo(
                        field,
                        text,
                        userProfileInfoType ?: throw NullPointerException("userProfileInfoType must not be null")
                    )
                )
            }
            // userProfileInfoType is known to be non-null here: the NEED_INPUT branch compared it
            // to a value, and the elvis in the other branch throws otherwise. For example,
            // NEED_INPUT is sent as "need_input".
            UnifyStatistics.clientTapProfileFieldAnswerOption("profile", userProfileInfoType.name.lowercase(Locale.getDefault()))
        }
    }

    /**
     * The chosen height is sent as a HEIGHT VALUE string, so its chip later gets the addCm suffix.
     */
    private fun showHeightInput(heightParams: ProfileHeightParams) {
        HeightInputDialog(
            requireActivity(),
            heightParams.minHeight,
            heightParams.defaultHeight,
            heightParams.maxHeight
        ) { height ->
            chipClickProcessor.onNext(UserProfileInfo(Field.HEIGHT, height.toString(), UserProfileInfoType.VALUE))
        }
            .show()
    }

    /**
     * Both containers are cleared before chips are added again, so repeated LOADED states do not
     * duplicate chips.
     */
    private fun prepareViews(state: AboutMyselfViewState) {
        binding.labelSubheader.text = L10n.localize("add_info_about_myself")
        binding.answersGroup.setVisibility(state.oldAnswers.isNotEmpty())
        binding.dividerTop.visibility = View.VISIBLE
        binding.answersGroup.removeAllViews()
        binding.remainingQuestionsList.removeAllViews()
        state.oldAnswers.forEach { addInfoAboutMyself(it, state.heightParams) }
        updateQuestionsViews(state)
    }

    /**
     * Remaining-question chips are appended to the list that prepareViews has just cleared.
     */
    private fun updateQuestionsViews(state: AboutMyselfViewState) {
        binding.dividerTop.setVisibility(state.questionAndAnswers.isNotEmpty() && state.questionAndAnswers.isNotEmpty())
        binding.dividerMedium.setVisibility(state.questionAndAnswers.isNotEmpty() && state.questionAndAnswers.isNotEmpty())
        binding.questionsAndAnswersList.setVisibility(state.questionAndAnswers.isNotEmpty())

        binding.remainingQuestionsLayoutsGroup
            .setVisibility(state.onlyQuestions.isNotEmpty())
        if (state.questionAndAnswers.isNotEmpty()) {
            fillQuestionsAndAnswers(state)
        }
        state.onlyQuestions.forEach { addRemainingQuestion(it, state.heightParams) }
    }

    /**
     * The error toast is shown for every stage, including stages that change no views.
     */
    fun render(state: AboutMyselfViewState) {
        when (state.renderStage) {
            RenderStage.LOADED -> {
                prepareViews(state)
            }
            RenderStage.ADDED_NEW_INFO -> {
                // A NO_VALUE answer is shown as an unanswered question chip. A null newAnswer
                // takes the else branch, which only makes the answers group visible.
                when (state.newAnswer?.type) {
                    UserProfileInfoType.NO_VALUE -> addUnansweredQuestion(state)
                    else -> addNewAnswer(state)
                }
                binding.dividerMedium.setVisibility(state.questionAndAnswers.isNotEmpty())
                fillQuestionsAndAnswers(state)
            }
            else -> {
            }
        }
        state.error?.let { toast(it) }
    }

    private fun setupQuestionsAndAnswersList() {
        questionsAdapter = createDefaultCompositeListAdapter()
        // The delegate is registered only if its conversion returns non-null; otherwise the
        // adapter has no delegate for the rows.
        AboutMyselfQuestionItemDelegate().toComparableItemDelegate()?.let { questionsAdapter.add(it) }
        binding.questionsAndAnswersList.adapter = questionsAdapter
    }

    /**
     * When the fragment is detached, activity is null and no toast is shown.
     */
    private fun toast(message: String) = activity?.let {
        Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
    }

    override fun onStart() {
        super.onStart()
        initialIntentPublisher.onNext(AboutMyselfIntent.InitialIntent(userId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the state observer below can call render, which reaches
        // questionsAdapter through fillQuestionsAndAnswers. Accessing the lateinit before this
        // would throw.
        setupQuestionsAndAnswersList()
        val intents = Flowable.merge(initialIntentPublisher, clicksIntent)
        viewModel.processIntents(intents)
        viewModel.statesLiveData.observe(viewLifecycleOwner, ::render)
    }

}
