/*
 * Shows a streamer competition screen: progress toward two rewards, the rules text, and a
 * countdown in the toolbar. onCreate injects dependencies (or sends the user back to the launcher
 * when no user component exists), gets the view model from the injected factory, inflates the
 * bindings and reports the screen to statistics. onStart then sets up the toolbar, the localized
 * labels, the rules button and the view-state subscription. Each Rx stream is subscribed on IO,
 * delivered on UIScheduler and added to lifecycleDisposables. Scrolling switches the toolbar and
 * status bar between a transparent "at top" look and an opaque "scrolled" look.
 */
package drug.vokrug.video.presentation

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.competitionbanner.VideoStreamCompetitionProgressView
import drug.vokrug.video.R
import drug.vokrug.video.databinding.ActivityStreamCompetitionBinding
import drug.vokrug.video.databinding.StreamCompetitionContentLayoutBinding
import drug.vokrug.video.domain.CompetitionProgressCounterState
import drug.vokrug.video.domain.RulesState
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator
import drug.vokrug.addTo
import drug.vokrug.lifecycleDisposables
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VideoStreamCompetitionActivity : UpdateableActivity() {

    companion object {
        /**
         * Intent extra key; its string value, or null if absent, is passed to
         * UnifyStatistics.clientScreenCompetition in onCreate.
         */
        const val STAT_SOURCE_KEY = "stat_source"
    }

    @Inject
    lateinit var factory: VideoStreamCompetitionViewModelFactory

    @Inject
    lateinit var competitionNavigator: IStreamCompetitionNavigator

    /**
     * Assigned in onCreate only after injection succeeds; every setup method called from onStart
     * reads it.
     */
    lateinit var viewModel: IVideoStreamCompetitionViewModel
    private lateinit var binding: ActivityStreamCompetitionBinding
    private lateinit var contentBinding: StreamCompetitionContentLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without the user UI component, factory and competitionNavigator stay uninitialized.
        // super.onCreate is still called, with null so no saved state is restored, because Android
        // requires it before the activity can finish. The early return skips all setup that needs
        // the injected fields, and any failure here is only logged.
        Components.getUserUiComponent()?.inject(this) ?: run {
            try {
                super.onCreate(null)
                returnToLauncher()
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
            return
        }
        super.onCreate(savedInstanceState)

        // The factory must be able to create VideoStreamCompetitionViewModelImpl, since that
        // concrete class is what is requested.
        viewModel = ViewModelProvider(this, factory)
            .get(VideoStreamCompetitionViewModelImpl::class.java)

        binding = ActivityStreamCompetitionBinding.inflate(layoutInflater)
        // The content layout's views live inside the activity layout, so they are bound from the
        // same root view.
        contentBinding = StreamCompetitionContentLayoutBinding.bind(binding.root)
        setContentView(binding.root)

        // Read from the intent, which is kept across re-creation, so the source is the same on a
        // first launch and after re-creation.
        val statSource = intent?.getStringExtra(STAT_SOURCE_KEY)
        UnifyStatistics.clientScreenCompetition(statSource)
    }

    override fun onStart() {
        super.onStart()

        // setupLocalization runs before setupViewStateFlow, so its default rules-button text and
        // completed labels show until the streams deliver values.
        setupActionBar()
        setupLocalization()
        setupRulesButton()
        setupViewStateFlow()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        setToolbarContentState(true)
        setStatusBarColor(true)

        binding.scroll.viewTreeObserver.addOnScrollChangedListener {
            // canScrollVertically(-1) is false only when the scroll view cannot move further up,
            // i.e. it is at the top.
            val canScrollUp = binding.scroll.canScrollVertically(-1)
            val scrolledToTop = !canScrollUp
            setToolbarContentState(scrolledToTop)
            setStatusBarColor(scrolledToTop)
        }
    }

    private fun setStatusBarColor(scrolledToTop: Boolean) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

        // At the top the wrapper gets color 0 (fully transparent); once scrolled it gets the
        // theme's light background color.
        val color = getAttrColor(R.attr.themeLightBackground_Saturate0).takeIf { !scrolledToTop } ?: 0
        binding.toolbarWrapper.setBackgroundColor(color)
        // At the top only the light-status-bar bit is cleared and other flags are kept. When
        // scrolled, the whole value is replaced by that single flag.
        val systemUiVisibility = if (scrolledToTop) {
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = systemUiVisibility
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
    }

    private fun setToolbarContentState(scrolledToTop: Boolean) {
        // The transparent toolbar at the top uses the DarkBackground text attributes; once
        // scrolled, the tertiary-background overlay uses the LightBackground ones.
        val overlayColor = if (scrolledToTop) 0 else getAttrColor(R.attr.themeBackgroundTertiary)
        val newTextColor =
            getAttrColor(if (scrolledToTop) R.attr.themeDarkBackgroundText else R.attr.themeLightBackgroundText)
        val newTimerColor =
            getAttrColor(if (scrolledToTop) R.attr.themeDarkBackgroundText_Dilute0 else R.attr.themeLightBackgroundText_pc60)
        val iconColor =
            getAttrColor(if (scrolledToTop) R.attr.themeDarkBackgroundText else R.attr.themeLightBackgroundText_pc60)

        binding.toolbar.setBackgroundColor(overlayColor)
        binding.toolbarTitle.setTextColor(newTextColor)
        binding.toolbarSubtitle.setTextColor(newTimerColor)
        binding.toolbar.navigationIcon?.let { DrawableCompat.setTint(it, iconColor) }
    }

    private fun setupLocalization() {
        binding.toolbarTitle.setText(L10n.localize("competition_streams"))
        contentBinding.progressViewsTitle.setText(L10n.localize("competition_participation_reward"))
        // withdrawalEnabled picks rubles icons over streamer-point icons, and the colored variant
        // is reused as the progress-bar icon.
        val bonusIcon = if (viewModel.withdrawalEnabled())
            drug.vokrug.R.drawable.ic_withdrawal_rubles_colored else R.drawable.ic_streamer_point
        val requiredIcon = if (viewModel.withdrawalEnabled())
            drug.vokrug.R.drawable.ic_withdrawal_rubles_grey else R.drawable.ic_streamer_point_grey
        contentBinding.withdrawalProgressView.setBonusIcon(bonusIcon)
        contentBinding.withdrawalProgressView.setRequiredIcon(requiredIcon)
        contentBinding.withdrawalProgressView.setProgressBarIcon(bonusIcon)
        contentBinding.coinsProgressView.setBonusIcon(R.drawable.ic_drugles_colored)
        contentBinding.coinsProgressView.setRequiredIcon(R.drawable.ic_drugles_grey)
        contentBinding.coinsProgressView.setProgressBarIcon(R.drawable.ic_drugles_colored)
        contentBinding.withdrawalProgressView.setRequiredLabel(L10n.localize("competition_left_to_collect"))
        contentBinding.coinsProgressView.setRequiredLabel(L10n.localize("competition_left_to_collect"))
        // Placeholder labels; updateCompletedTexts replaces them once getFinishDate emits.
        contentBinding.withdrawalProgressView.setCompletedLabel(L10n.localize("competition_reward_sent"))
        contentBinding.coinsProgressView.setCompletedLabel(L10n.localize("competition_reward_sent"))
        contentBinding.participationRulesTitle.setText(L10n.localize("competition_participation_rules"))


        viewModel.getFinishDate()
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe(this::updateCompletedTexts) {
                handleThrowable(it)
            }.addTo(lifecycleDisposables)

        viewModel.getTimeLeftFlow()
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe(this::updateSubtitleText) {
                handleThrowable(it)
            }.addTo(lifecycleDisposables)

        binding.rulesButton.setText(L10n.localize("competition_stream_rules"))

    }

    private fun setupRulesButton() {
        // Each click starts a new navigation call, and each resulting disposable joins
        // lifecycleDisposables.
        binding.rulesButton.setOnClickListener {
            competitionNavigator.showStreamCompetitionRules(this)
                .subscribeWithLogError()
                .addTo(lifecycleDisposables)
        }
    }

    private fun setupViewStateFlow() {
        viewModel.getViewStateFlow()
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe({ viewState: VideoStreamCompetitionActivityViewState ->
                setState(contentBinding.withdrawalProgressView, viewState.withdrawalState)
                setState(contentBinding.coinsProgressView, viewState.coinsState)
                // rulesState chooses which localization key labels the button, overriding the text
                // set in setupLocalization.
                binding.rulesButton.text = L10n.localize(
                    when (viewState.rulesState) {
                        RulesState.DefaultStreams -> "competition_stream_rules"
                        RulesState.CompetitionRules -> "competition_full_rules"
                    }
                )
                // Up to three rule strings are shown. If the list is shorter, the remaining
                // TextViews keep their previous text.
                viewState.competitionRulesText.getOrNull(0)?.let {
                    contentBinding.rules1.text = it
                }
                viewState.competitionRulesText.getOrNull(1)?.let {
                    contentBinding.rules2.text = it
                }
                viewState.competitionRulesText.getOrNull(2)?.let {
                    contentBinding.rules3.text = it
                }
            }) {
                handleThrowable(it)
            }.addTo(lifecycleDisposables)
    }

    private fun setState(
        progressView: VideoStreamCompetitionProgressView,
        state: CompetitionProgressCounterState
    ) {
        progressView.setReward(state.bonus)
        // Completed when collected reaches required, so a required of 0 always counts as
        // completed.
        progressView.setCompleted(state.collected >= state.required)
        // A zero required value would divide by zero, so progress is 100 if anything was
        // collected, else 0.
        val progress = if (state.required == 0) {
            if (state.collected > 0) {
                100
            } else {
                0
            }
        } else {
            (state.collected * 100 / state.required).coerceIn(0..100)
        }
        // Amount still missing, never negative: 120 - 30 = 90, while any overshoot gives 0.
        val required = (state.required - state.collected).coerceAtLeast(0)
        progressView.setProgress(progress)
        progressView.setRequired(required)
    }

    fun updateCompletedTexts(finishDate: Date) {
        // The date pattern comes from a localization string. Formatting failures are logged and
        // leave the existing labels unchanged.
        val format = SimpleDateFormat(L10n.localize("birthday_parse_regex"), Locale.getDefault())
        try {
            // The formatted finish date is inserted into the "competition_reward_sent" string,
            // which replaces the plain label set earlier.
            val completedText = L10n.localize("competition_reward_sent", format.format(finishDate))
            contentBinding.withdrawalProgressView.setCompletedLabel(completedText)
            contentBinding.coinsProgressView.setCompletedLabel(completedText)
        } catch (e: Exception) {
            CrashCollector.logException(e)
        }
    }

    fun updateSubtitleText(timeLeft: Long) {
        val timeUnit = TimeUnit.MILLISECONDS
        // Above 48 hours the subtitle shows whole days, truncated: 50 hours gives toDays = 2. At
        // or below 48 hours it shows a running HH:MM:SS countdown.
        binding.toolbarSubtitle.text = if (
            timeUnit.toHours(timeLeft) > 48
        ) {
            L10n.localizePlural(
                "competition_end_in_days",
                timeUnit.toDays(timeLeft).toInt()
            )
        } else {
            // Seconds and minutes wrap at 60, while hours do not wrap. For example, 3,725,000 ms
            // gives 1 h, 2 min, 5 s, shown as "01:02:05", and 47 h 5 min 9 s shows as "47:05:09".
            val seconds = timeUnit.toSeconds(timeLeft) % 60
            val minutes = timeUnit.toMinutes(timeLeft) % 60
            val hours = timeUnit.toHours(timeLeft)
            buildString {
                append(L10n.localize("competition_end_in"))
                append(" ")
                append(String.format("%02d:%02d:%02d", hours, minutes, seconds))
            }
        }
    }
}
