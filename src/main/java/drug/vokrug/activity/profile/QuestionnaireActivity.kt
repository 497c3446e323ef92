/*
 * Runs a step-by-step profile questionnaire. Button clicks go to QuestionnaireViewModel as
 * intents. The view states it emits drive the progress bar, the back and next buttons and the
 * subtitle. The actions it emits either swap in one fragment per field or close the screen.
 * Injection runs before super.onCreate so the view model factory is set before the view model is
 * first requested in onStart. The first question is not loaded in onCreate: the first rendered
 * state that is not yet initialized sends LoadInitialQuestion.
 */
package drug.vokrug.activity.profile

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.AttrRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.clean.base.dagger.DaggerSavedStateViewModelFactory
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.profile.databinding.ActivityQuestionnaireBinding
import drug.vokrug.profile.di.QuestionnaireViewModelFactory
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment
import drug.vokrug.profile.presentation.questionnaire.FieldAppearance
import drug.vokrug.profile.presentation.questionnaire.IQuestionnaireFragment
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAction
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireIntents
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireViewModel
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireViewState
import drug.vokrug.uikit.applyStatusBarIconsTint
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class QuestionnaireActivity : UpdateableActivity() {

    @Inject
    lateinit var viewModelFactory: QuestionnaireViewModelFactory

    /**
     * Created on first access, which is the setContentView call in onCreate. The unsynchronized
     * lazy mode means it must be read from only one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityQuestionnaireBinding.inflate(layoutInflater)
    }

    /**
     * The factory reads viewModelFactory, so this must not be resolved before injection. The
     * intent extras are passed as default saved-state arguments, so values supplied at launch
     * reach the view model.
     */
    private val viewModel by viewModels<QuestionnaireViewModel>(
        factoryProducer = { DaggerSavedStateViewModelFactory(viewModelFactory, this, intent.extras) }
    )

    // Shows the header background only while the content is scrolled away from the top
    private val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        val backgroundColor =
            if (binding.scrollView.canScrollVertically(-1)) getAttrColor(R.attr.themeElevation01dp) else Color.TRANSPARENT
        binding.bgTop.setBackgroundColor(backgroundColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a user UI component the activity cannot be injected. It still calls
        // super.onCreate, passing null so no saved fragments are restored, and then returns to the
        // launcher. The early return skips the layout and setup, and any exception along that path
        // is logged instead of thrown.
        Components.getUserUiComponent()?.let { uiComponent ->
            uiComponent.inject(this)
            super.onCreate(savedInstanceState)
        } ?: run {
            try {
                super.onCreate(null)
                returnToLauncher()
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
            return
        }

        setContentView(binding.root)

        setupWindow()
        setupViews()
    }

    override fun onStart() {
        super.onStart()

        // Actions such as fragment switches and Finish are handled by execute, and stream errors
        // go to handleThrowable.
        onStartSubscriptions.add(
            viewModel.actionsFlow.subscribeOn(UIScheduler.uiThread())
                .subscribe(::execute, ::handleThrowable)
        )

        // States are delivered on the UI thread because render touches views directly.
        onStartSubscriptions.add(
            viewModel.viewStateFlow
                .observeOn(UIScheduler.uiThread())
                .subscribe(::render, ::handleThrowable)
        )
    }

    private fun setupWindow() {
        // Gives the status bar the same elevation color the header gets once content is scrolled.
        window.statusBarColor = getAttrColor(R.attr.themeElevation01dp)
        window.applyStatusBarIconsTint(true, R.attr.themeElevation01dp)
    }

    private fun setupViews() {
        binding.scrollView.setOnScrollChangeListener(scrollListener)
        // All four buttons share one debounced handler, and sendClickIntent tells them apart by
        // identity.
        listOf(binding.nextQuestionExtended, binding.nextQuestion, binding.previousQuestion, binding.close).forEach {
            it.setOnDebouncedClickListener(::sendClickIntent)
        }
        binding.nextQuestionExtended.text = L10n.localize("auth_apply")
        binding.title.text = L10n.localize("about_myself")
    }

    fun sendClickIntent(view: View) {
        // Both next buttons map to the same intent because goToFieldFragment shows only one of
        // them at a time. Any other view yields null, and nothing is sent.
        val intent = when (view) {
            binding.nextQuestion, binding.nextQuestionExtended -> QuestionnaireIntents.LoadNextQuestion
            binding.previousQuestion -> QuestionnaireIntents.LoadPreviousQuestion
            binding.close -> QuestionnaireIntents.Close
            else -> null
        }
        intent?.let(viewModel::execute)
    }

    fun render(viewState: QuestionnaireViewState) {
        applyProgress(viewState.progressBarValue, viewState.progressBarVisible)
        binding.previousQuestion.setVisibility(!viewState.isFirstQuestion)
        updateNextQuestionButton(viewState.isLastQuestion, viewState.goNextAvailable)
        binding.subtitle.isVisible = viewState.subHeaderEnabled
        binding.subtitle.text = viewState.subHeaderText

        // Only an uninitialized state starts the first question load; renders of an initialized
        // state skip this.
        if (!viewState.initialized) {
            viewModel.execute(QuestionnaireIntents.LoadInitialQuestion)
        }
    }

    @SuppressLint("NewApi")
    private fun applyProgress(progress: Int, progressBarVisible: Boolean) {
        val progressBar = binding.progressBar
        when {
            // The animated setProgress(Int, Boolean) overload exists only from API 24 (N), so
            // older devices set the value without animation.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> progressBar.setProgress(progress, true)
            else -> progressBar.setProgress(progress)
        }
        progressBar.isVisible = progressBarVisible
    }

    private fun updateNextQuestionButton(lastQuestion: Boolean, enabled: Boolean) {
        // On the last question the button uses the brand tint with a check icon filtered to the
        // on-primary color. Otherwise it uses the elevation tint with a right arrow.
        when {
            lastQuestion -> {
                applyNextButtonBackground(R.attr.themeTintsBrand)
                binding.nextQuestion.setImageResource(R.drawable.ic_check_white)
                binding.nextQuestion.setColorFilter(getAttrColor(R.attr.themeOnPrimaryPrimary))
            }
            else -> {
                applyNextButtonBackground(R.attr.themeElevation06dp)
                binding.nextQuestion.setImageResource(R.drawable.ic_fab_arrow_to_right)
            }
        }
        // The enabled flag is applied to both next buttons whichever one is visible, so switching
        // fragments keeps them consistent.
        binding.nextQuestion.isEnabled = enabled
        binding.nextQuestionExtended.isEnabled = enabled
    }

    private fun applyNextButtonBackground(@AttrRes color: Int) {
        binding.nextQuestion.backgroundTintList = ColorStateList.valueOf(getAttrColor(color))
    }

    fun execute(action: QuestionnaireAction) {
        when (action) {
            is QuestionnaireAction.GoToFieldFragment -> goToFieldFragment(
                action.field,
                action.fieldAppearance == FieldAppearance.RIGHT,
                action.statSource
            )
            // Closes the activity without going through the fragment stack.
            QuestionnaireAction.Finish -> finish()
        }
    }

    /**
     * The direction is true when the field appears from the right, and it selects the slide
     * animations in setFragment.
     */
    private fun goToFieldFragment(field: Field, direction: Boolean, statSource: String) {
        val fragment = getQuestionnaireFragment(field, statSource)
        (fragment as? IQuestionnaireFragment)?.title?.let { binding.title.setText(it) }
        setFragment(fragment, direction)

        // Fragments that do not implement IQuestionnaireFragment, or that report a non-extended
        // type, get the compact icon button.
        when ((fragment as? IQuestionnaireFragment)?.nextButtonType()) {
            IQuestionnaireFragment.NextButtonType.EXTENDED -> {
                binding.nextQuestion.isVisible = false
                binding.nextQuestionExtended.isVisible = true
            }
            else -> {
                binding.nextQuestion.isVisible = true
                binding.nextQuestionExtended.isVisible = false
            }
        }
    }

    private fun getQuestionnaireFragment(field: Field, statSource: String): DaggerBaseFragment<*> =
        when (field) {
            // Interest tags have a dedicated fragment, and every other Field uses the generic
            // answer fragment.
            Field.INTEREST_TAGS -> QuestionnaireInterestsTagsFragment.create(statSource)
            else -> QuestionnaireAnswerFragment.create(field, statSource)
        }

    private fun setFragment(fragment: Fragment, direction: Boolean) {
        // For example, with direction true the new fragment enters from the right and the old one
        // exits to the left. The pop animations are mirrored. commitAllowingStateLoss lets the
        // swap happen after state has been saved, but such a swap may be lost if the activity is
        // restored.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                if (direction) R.anim.enter_from_right else R.anim.enter_from_left,
                if (direction) R.anim.exit_to_left else R.anim.exit_to_right,
                if (!direction) R.anim.enter_from_right else R.anim.enter_from_left,
                if (!direction) R.anim.exit_to_left else R.anim.exit_to_right
            )
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }
}
