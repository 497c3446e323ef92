/*
 * Hosts the profile ad flow, showing either an editing or a purchase fragment chosen by a screen
 * tag. It holds the ad text, phone and ttl that those screens read and write through
 * IProfileAdView. Values come from the intent built by start() or, after recreation, from the
 * saved state, and onSaveInstanceState writes them back. Changing the text or phone sets
 * needSaveChanges, which makes back on the root screen ask whether to send the ad to the server.
 */
package drug.vokrug.inner.subscription.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.UserUiComponent
import drug.vokrug.system.command.SaveUserInfoCommand
import drug.vokrug.uikit.dialog.ConfirmDialog

class ProfileAdActivity : UpdateableActivity(), IProfileAdView {

    private var phone: String? = null
    private var text: String? = null
    private var ttl: Long? = null
    /**
     * Set only when adText or adPhone actually changes; ttl changes never set it. It is kept in
     * the saved state, so the save prompt survives recreation.
     */
    private var needSaveChanges = false
    private var screenTag: String? = null

    override var adPhone: String?
        get() = phone
        set(value) {
            // Assigning the same value leaves the flag alone, so re-setting unchanged text does
            // not cause a save prompt.
            if (phone != value) {
                needSaveChanges = true
                phone = value
            }
        }
    override var adText: String?
        get() = text
        set(value) {
            if (text != value) {
                needSaveChanges = true
                text = value
            }
        }
    override var adTtl: Long?
        get() = ttl
        set(value) {
            ttl = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent: UserUiComponent? = Components.getUserUiComponent()
        if (userUiComponent != null) {
            // Injection happens before super.onCreate, which is where restored fragments get
            // attached.
            userUiComponent.inject(this)
            super.onCreate(savedInstanceState)
        } else {
            // No user session: leave the screen and go back to the launcher
            try {
                // super.onCreate is still called, with no saved state, before leaving for the
                // launcher. Any failure here is logged, and the return skips all setup below.
                super.onCreate(null)
                returnToLauncher()
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }
            return
        }

        if (savedInstanceState != null) {
            text = savedInstanceState.getString(EXTRA_TEXT)
            phone = savedInstanceState.getString(EXTRA_PHONE)
            // getLong yields 0 for a missing key, and a null ttl was saved as 0, so a null ttl
            // comes back as 0.
            ttl = savedInstanceState.getLong(EXTRA_TTL)
            screenTag = savedInstanceState.getString(EXTRA_SCREEN_TAG)
            needSaveChanges = savedInstanceState.getBoolean(EXTRA_NEED_SAVE_CHANGES)
        } else {
            // When launched through start(), null text and phone arrive as empty strings and a
            // null ttl as 0.
            text = intent.getStringExtra(EXTRA_TEXT)
            phone = intent.getStringExtra(EXTRA_PHONE)
            ttl = intent.getLongExtra(EXTRA_TTL, 0L)
            screenTag = intent.getStringExtra(EXTRA_SCREEN_TAG)
        }
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An unknown or missing tag matches no Screen, so goToScreen returns and no fragment is
        // shown. The first screen is not back-stacked, so onBackPressed sees an empty stack there.
        goToScreen(Screen.values().find { it.tag == screenTag }, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_TEXT, text)
        outState.putString(EXTRA_PHONE, phone)
        outState.putLong(EXTRA_TTL, ttl ?: 0L)
        outState.putString(EXTRA_SCREEN_TAG, screenTag)
        outState.putBoolean(EXTRA_NEED_SAVE_CHANGES, needSaveChanges)
    }

    override fun saveAdDataToServer() {
        val currentUser = Components.getCurrentUserNullable() ?: return
        // The local user object is updated first, then both fields are sent in one command. Nulls
        // are sent as empty strings.
        currentUser.adText = text
        // The ad phone comes from the phone held in this screen.
        currentUser.adPhone = phone

        arrayListOf(SaveUserInfoCommand.UserInfoData(Field.AD_TEXT, text ?: ""),
                SaveUserInfoCommand.UserInfoData(Field.AD_PHONE, phone ?: ""))
                .let { SaveUserInfoCommand(it).send() }
    }

    override fun goToScreen(screen: Screen?, addToBackStack: Boolean) {
        if (screen == null) return

        // If a fragment with this tag already exists, for example one restored after recreation,
        // no second copy is created.
        if (supportFragmentManager.findFragmentByTag(screen.tag) == null) {
            val fragment: BaseCleanFragment<*, *> = when (screen) {
                Screen.EDITING -> ProfileAdEditingFragment()
                Screen.PURCHASE -> ProfileAdPurchaseFragment()
            }
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out,
                            R.anim.fragment_in_pop, R.anim.fragment_out_pop)
                    .replace(android.R.id.content, fragment, screen.tag)
                    .apply {
                        // Only back-stacked screens can be popped by back; the others replace the
                        // current fragment for good.
                        if (addToBackStack) addToBackStack(null)
                    }
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // On the root screen with unsaved changes, back asks first: OK saves and closes, cancel
        // closes without saving. With back-stack entries, back pops to the previous fragment
        // instead.
        if (supportFragmentManager.backStackEntryCount == 0 && needSaveChanges) {
            ConfirmDialog()
                    .setCaption(L10n.localize("profile_ad_save_changes_dialog_caption"))
                    .setPositiveText(L10n.localize("ok"))
                    .setPositiveAction {
                        saveAdDataToServer()
                        finish()
                    }
                    .setNegativeText(L10n.localize("cancel"))
                    .setNegativeAction { finish() }
                    .show(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The tag names the fragment in the manager and is the value carried in intents and the saved
     * state.
     */
    enum class Screen(val tag: String) {
        EDITING("edit"),
        PURCHASE("purchase")
    }

    companion object {

        private const val EXTRA_TEXT = "drug.vokrug.inner.subscription.presentation.EXTRA_TEXT"
        private const val EXTRA_PHONE = "drug.vokrug.inner.subscription.presentation.EXTRA_PHONE"
        private const val EXTRA_TTL = "drug.vokrug.inner.subscription.presentation.EXTRA_TTL"
        private const val EXTRA_SCREEN_TAG = "drug.vokrug.inner.subscription.presentation.EXTRA_SCREEN_TAG"
        private const val EXTRA_NEED_SAVE_CHANGES = "drug.vokrug.inner.subscription.presentation.EXTRA_NEED_SAVE_CHANGES"

        @JvmStatic
        fun start(activity: Activity, text: String?, phone: String?, ttl: Long?, screen: Screen?) {
            activity.startActivity(Intent(activity, ProfileAdActivity::class.java).apply {
                putExtra(EXTRA_TEXT, text ?: "")
                putExtra(EXTRA_PHONE, phone ?: "")
                putExtra(EXTRA_TTL, ttl ?: 0L)
                putExtra(EXTRA_SCREEN_TAG, screen?.tag ?: Screen.EDITING.tag)
            })
        }
    }
}
