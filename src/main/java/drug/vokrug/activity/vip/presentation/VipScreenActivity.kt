/*
 * Shows a VIP screen in Compose: another user's screen when the launch args carry a userId,
 * otherwise the current user's own VIP page. onCreate injects dependencies, gets the view model
 * and reads the parcelable args; without a user UI component it returns to the launcher instead.
 * onStart starts own-screen state updates and subscribes to the view model's action stream, whose
 * events are handled on the UI scheduler by opening bottom sheets, launching upgrades, updating
 * statistics or finishing. The args pick the branch in the content, in onStart and in Close
 * handling, so they are read in onCreate before any of these run.
 */
package drug.vokrug.activity.vip.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.lannetia.vip.presentation.mainpage.MyVipScreen
import com.lannetia.vip.presentation.mainpage.VipScreen
import com.lannetia.vip.presentation.mainpage.VipViewModel
import com.lannetia.vip.presentation.mainpage.model.VipScreenActions
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.activity.vip.data.VipScreenArgs
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.user.UserVipLevel
import javax.inject.Inject

class VipScreenActivity : UpdateableActivity() {

    companion object {

        private const val SUBSCRIPTION_ARGS_EXTRA_KEY = "VipSubscriptionArgsExtra"

        /**
         * The args travel as a parcelable extra under a private key and are read back with the
         * same key in onCreate.
         */
        fun start(context: Context, args: VipScreenArgs) {
            context.startActivity(
                Intent(context, VipScreenActivity::class.java).apply {
                    putExtra(SUBSCRIPTION_ARGS_EXTRA_KEY, args)
                }
            )
        }
    }

    /**
     * Assigned in onCreate only on the path where injection succeeded.
     */
    lateinit var viewModel: VipViewModel

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory<VipViewModel>

    private var vipScreenArgs: VipScreenArgs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before the base
        // activity's creation logic runs.
        Components.getUserUiComponent()
            ?.apply {
                inject(this@VipScreenActivity)
                super.onCreate(savedInstanceState)
            }
            ?: run {
                try {
                    // Passing null instead of the saved state means no saved state is restored
                    // before the activity leaves for the launcher.
                    super.onCreate(null)

                    returnToLauncher(this)
                } catch (t: Throwable) {
                    CrashCollector.logException(t)
                }
                // Returning here skips view model creation, argument reading and setContent.
                return
            }

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(VipViewModel::class.java)

        // With no extras or no value under the key this stays null, which the screen treats like a
        // missing userId and shows the own VIP page.
        vipScreenArgs = intent.extras?.getParcelable(SUBSCRIPTION_ARGS_EXTRA_KEY)

        setContent {
            VipScreenContent()
        }
    }

    @Composable
    fun VipScreenContent() {
        val userId = vipScreenArgs?.userId
        if (userId != null) {
            VipScreen(
                viewState = viewModel.getViewState(userId),
                emitAction = viewModel::emitAction
            )
        } else {
            MyVipScreen(
                viewState = viewModel.getMyVipScreenViewState().value,
                playAnimation = viewModel.isFrameAnimationPlaying.value,
                emitAction = viewModel::emitAction
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Only the own screen gets these updates, and needHighlightButton falls back to false when
        // args are absent.
        if (vipScreenArgs?.userId == null) {
            viewModel.initCurrentUserViewStateUpdates(
                initialVipLevel = vipScreenArgs?.initialVipLevel,
                needHighlightButton = vipScreenArgs?.needHighlightButton ?: false,
                highlightedBenefitId = vipScreenArgs?.advantage
            )
        }

        // The subscription is stored in onStartSubscriptions, and actions are handled on
        // UIScheduler because the handlers use the fragment manager and finish().
        onStartSubscriptions.add(
            viewModel.actionsFlow
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault { handleVipScreenAction(it) }
        )
    }

    private fun handleVipScreenAction(action: VipScreenActions) {
        when (action) {
            is VipScreenActions.Close -> {
                val vipCloseStatParams = viewModel.vipCloseStatParams
                // Close statistics are sent only for the own screen; another user's screen just
                // finishes.
                if (vipScreenArgs?.userId == null) {
                    UnifyStatistics.clientCloseLoyaltyScreen(
                        vipCloseStatParams.gainedVipLevels,
                        vipCloseStatParams.hasProgress,
                        vipCloseStatParams.hasScroll,
                        vipCloseStatParams.hasPressedlevelUpButton
                    )
                }
                finish()
            }

            is VipScreenActions.ShowInfo -> {
                // When the onboarding sheet is dismissed, emitAnimationPlayAction emits
                // SetAnimationPlay(true).
                viewModel.vipNavigator.showVipOnboardingBs(
                    source = "Loyalty",
                    fragmentManager = supportFragmentManager,
                    isFromVipScreen = true,
                    onDismissCallback = ::emitAnimationPlayAction
                )
            }

            is VipScreenActions.UpgradeLevel -> {
                viewModel.vipNavigator.launchVipLevelUpgrade(
                    activity = this,
                    desiredLevel = action.desiredLevel
                )

                // Click statistics are updated after the upgrade flow has been launched.
                viewModel.updateStatParamsOnClick()

                // None lands in the else branch here, so this emission triggers no further
                // handling.
                viewModel.emitAction(VipScreenActions.None)
            }

            is VipScreenActions.ShowBenefit -> {
                viewModel.vipNavigator.showVipBenefitInfo(
                    fragmentManager = supportFragmentManager,
                    benefitIndex = action.benefitIndex,
                    vipLevel = action.vipLevel,
                    checkUnlocked = action.checkUnlocked
                )
            }

            is VipScreenActions.ShowMyVipScreen -> {
                showMyVipScreen(action.vipLevel, action.launchSourceIsProfile)
            }

            is VipScreenActions.ScrollPages -> viewModel.updateStatParamsOnScroll()

            else -> { /* NOOP */
            }
        }
    }

    private fun emitAnimationPlayAction() {
        viewModel.emitAction(VipScreenActions.SetAnimationPlay(isPlaying = true))
    }

    private fun showMyVipScreen(initialVipLevel: UserVipLevel, launchSourceIsProfile: Boolean) {
        // The onboarding check is read before launchFromProfile is called. If it is false, this
        // activity finishes once the launch is made; if true, it stays open.
        val screenShown = viewModel.vipNavigator.needToShowVipOnboarding()

        viewModel.vipNavigator.launchFromProfile(
            this,
            vipLevel = initialVipLevel,
            launchSourceIsProfile = launchSourceIsProfile
        )

        if (!screenShown) {
            finish()
        }
    }
}
