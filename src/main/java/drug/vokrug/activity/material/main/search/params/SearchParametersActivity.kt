package drug.vokrug.activity.material.main.search.params

import android.os.Bundle
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components

/**
 * The search parameters screen. The launching intent carries the current parameters as JSON under
 * "searchParams"; the parameters show as pages (friends, fellows) in the window. Its one caller,
 * MaterialSearchFragment, also sets "material_search"; the older dialog form
 * (SearchParametersFragment) is not built.
 */
class SearchParametersActivity : UpdateableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        if (component == null) {
            // Without a user session the screen goes back to the launcher; super.onCreate still
            // has to run first.
            try {
                super.onCreate(null)
                returnToLauncher()
            } catch (throwable: Throwable) {
                CrashCollector.logException(throwable)
            }
            return
        }
        // The injection runs before super.onCreate, where restored fragments come back, so they
        // find the injected fields set.
        component.inject(this)
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, MaterialSearchParametersFragment(), FRAGMENT_TAG)
                .commit()
        }
    }

    companion object {
        const val EXTRA_MATERIAL_SEARCH = "material_search"
        /**
         * Tag of the single parameters fragment in the content view.
         */
        private const val FRAGMENT_TAG = "search_parameters"
    }
}
