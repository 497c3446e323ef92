package drug.vokrug.activity.material.main.geosearch.navigator

import androidx.fragment.app.FragmentActivity

interface IGeoSearchNavigator {

    /**
     * The caller must pass a FragmentActivity, not a plain Context.
     */
    fun showSearch(activity: FragmentActivity)

    /**
     * Opens the geo search screen, whose menu holds the search parameters.
     */
    fun showSearchParams(activity: FragmentActivity)
}
