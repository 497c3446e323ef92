/*
 * Hosts the people search screen. onCreate injects the activity from the user UI component and
 * adds a SearchMainFragment for the people list unless one tagged SearchMainFragment.TAG already
 * exists. With no user UI component, it skips injection and returns to the launcher.
 */
package drug.vokrug.search

import android.content.Context
import android.content.Intent
import android.os.Bundle

import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.dagger.Components
import drug.vokrug.search.data.entity.SearchListType
import drug.vokrug.search.presentation.view.SearchMainFragment

class SearchActivity : UpdateableActivity() {
    companion object {

        fun start(ctx: Context) {
            Intent(ctx, SearchActivity::class.java).let {
                ctx.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Components.getUserUiComponent()?.let {
            it.inject(this)
            // Injection runs before super.onCreate so injected fields are set before restored
            // fragments attach.
            super.onCreate(savedInstanceState)
            if (supportFragmentManager.findFragmentByTag(SearchMainFragment.TAG) == null) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(android.R.id.content, SearchMainFragment.create(SearchListType.PEOPLE), SearchMainFragment.TAG)
                    .commit()
            }
        } ?: run {
            // Passing null means no saved fragments are restored for an activity that is about to
            // leave.
            super.onCreate(null)
            returnToLauncher()
        }
    }
}
