package drug.vokrug.activity.blacklist.presentation

import android.os.Bundle
import drug.vokrug.L10n
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components

/**
 * Hosts BlackListFragment, the list of users the current user has blocked.
 */
class BlackListActivity : UpdateableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val userUiComponent = Components.getUserUiComponent()
        // Without a logged-in user there is nothing to inject, so the screen goes back to the
        // launcher.
        if (userUiComponent == null) {
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        userUiComponent.inject(this)
        super.onCreate(savedInstanceState)
        supportActionBar?.apply {
            title = L10n.localize("black_list")
            setDisplayHomeAsUpEnabled(true)
        }
        // Only on first creation: after a restore the fragment manager re-adds the fragment
        // itself, and adding it here would stack a second list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, BlackListFragment.getFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
