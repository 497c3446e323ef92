/*
 * Hosts the paid account purchase flow for one subscription request, whose id comes in through the
 * starting Intent. On create it injects the user component and shows the purchase fragment;
 * without a component it goes back to the launcher and shows nothing. While started it watches
 * that request's success flow and finishes as soon as the flow emits.
 */
package drug.vokrug.inner.subscription.presentation

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault

class PaidAccountActivity : UpdateableActivity() {

    enum class Screen(val tag: String) {
        PURCHASE("purchase")
    }

    override val allowAnnouncements: Boolean
        get() = false

    /**
     * Stays 0 when the Intent has no id.
     */
    private var subscriptionId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null component means no user is available; the run branch then leaves isInjected null
        // so no screen is shown.
        val component = Components.getUserUiComponent()
        val isInjected = component?.also {
            it.inject(this)
            super.onCreate(savedInstanceState)
        } ?: run {
            try {
                // Passes null so no saved fragment state is restored into an activity that is
                // about to leave.
                super.onCreate(null)
                returnToLauncher()
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
            null
        }
        isInjected?.also {
            subscriptionId = intent.getLongExtra(EXTRA_SUBSCRIPTION_ID, 0)
            goToScreen(Screen.PURCHASE, false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Without the use cases nothing is watched, and the screen stays until closed some other
        // way.
        val innerSubscriptionUseCases = Components.getInnerSubscriptionUseCases() ?: return
        val subscriptionSuccessFlow = IOScheduler.subscribeOnIO(
            innerSubscriptionUseCases.getSubscriptionSuccessFlowById(subscriptionId)
        )
        // Work runs on IO and the result is taken on the UI thread, where finish() must be called.
        onStartSubscriptions.add(
            UIScheduler.observeOnUI(subscriptionSuccessFlow)
                .subscribeDefault { finish() }
        )
    }

    override fun onBackPressed() {
        // Back navigation is blocked on this screen
    }

    private fun goToScreen(screen: Screen?, addToBackStack: Boolean) {
        if (screen == null) {
            return
        }
        // After recreation the restored fragment already has this tag, so a second copy is not
        // added.
        if (supportFragmentManager.findFragmentByTag(screen.tag) != null) {
            return
        }
        val fragment = when (screen) {
            Screen.PURCHASE -> PaidAccountPurchaseFragment.create(subscriptionId)
        }
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, screen.tag)
                .apply {
                    if (addToBackStack) {
                        addToBackStack(null)
                    }
                }
                .commit()
    }

    companion object {

        /**
         * The name holds the package prefix so it cannot clash with other extras.
         */
        private const val EXTRA_SUBSCRIPTION_ID = "drug.vokrug.inner.subscription.presentation.EXTRA_SUBSCRIPTION_ID"

        @JvmStatic
        fun start(activity: FragmentActivity, subscriptionId: Long) {
            // The screen-open event is logged before the Intent is sent.
            UnifyStatistics.clientScreenBuyBizAcc(subscriptionId)
            val intent = Intent(activity, PaidAccountActivity::class.java).apply {
                putExtra(EXTRA_SUBSCRIPTION_ID, subscriptionId)
            }
            activity.startActivity(intent)
        }
    }
}
