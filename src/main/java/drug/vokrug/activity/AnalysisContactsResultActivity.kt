/*
 * Shows the contacts search and analysis screen by hosting a single ContactsSearchFragment under a
 * fixed tag, and lets the fragment decide what back navigation means. The static start entry point
 * either opens the screen or, right after registration with the analyzer disabled, just marks the
 * onboarding step done. Back presses, the toolbar home and title items, and permission results are
 * all routed to the tagged fragment, so the fragment must be registered under
 * "ContactsSearchFragment" for any of them to reach it.
 */
package drug.vokrug.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.graphics.drawable.DrawableCompat
import drug.vokrug.R
import drug.vokrug.L10n
import drug.vokrug.getAttrColor
import drug.vokrug.activity.auth.ContactsSearchABTestConfig
import drug.vokrug.activity.material.ContactsSearchFragment
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ActivityContactsAnalysisBinding
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.styleToolbar

class AnalysisContactsResultActivity : UpdateableActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityContactsAnalysisBinding.inflate(layoutInflater)
    }

    companion object {
        const val AFTER_REGISTRATION = "afterRegistration"

        @JvmStatic
        fun start(context: Context, afterRegistration: Boolean) {
            // After registration with the analyzer switched off, the screen is skipped and only
            // the onboarding step is closed; if the use cases are unavailable, nothing happens at
            // all.
            if (afterRegistration && !ContactsSearchABTestConfig.groupConfig.showAnalyzer) {
                Components.getOnboardingUseCases()?.setOnboardingStepFinished(OnboardingStep.ANALYZE_CONTACTS)
            } else {
                UnifyStatistics.clientScreenAddFriends()
                val intent = Intent(context, AnalysisContactsResultActivity::class.java)
                intent.putExtra(AFTER_REGISTRATION, afterRegistration)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Reads the extra written by start; an activity launched without it is treated as not
     * onboarding.
     */
    private val isOnboarding get() = intent.getBooleanExtra(AFTER_REGISTRATION, false)

    /**
     * Default back handling runs only when the lookup or the call yields null, for example when no
     * fragment with that tag is attached.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag("ContactsSearchFragment") as? ContactsSearchFragment)
            ?.onFinishPressed()
            ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        // Without a user component the screen cannot be injected, so super is still called as
        // Android requires, with null so no saved fragments are restored, and the user is sent
        // back to the launcher.
        if (userUiComponent == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        // Injection happens before super.onCreate because that call restores saved fragments,
        // which may expect the activity's dependencies to be ready.
        userUiComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        styleToolbar(binding.toolbarContainer.toolbar, L10n.localize("contacts_dialog_caption"))

        // The fragment is added only on first creation; after recreation the fragment manager has
        // already restored it under the same tag.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, ContactsSearchFragment.create(isOnboarding), "ContactsSearchFragment")
                .commit()
        } else if (isOnboarding) {
            (supportFragmentManager.findFragmentByTag("ContactsSearchFragment"))?.setHasOptionsMenu(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both the title and the home item behave like the system back button, so the
            // fragment's finish handling applies to them too.
            android.R.id.title,
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Tints the invite icon with the theme's brand colour whenever the menu is prepared; returning
     * true keeps the menu visible.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.menu_invite)
        val color = getAttrColor(this, R.attr.themeTintsBrand)
        item?.icon?.let { DrawableCompat.setTint(it, color) }
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (supportFragmentManager.findFragmentByTag("ContactsSearchFragment"))?.
        onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
