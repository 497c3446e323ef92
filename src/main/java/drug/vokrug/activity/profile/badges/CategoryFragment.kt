/*
 * Shows one badge category as a four-column grid. The category id and statistics source arrive
 * through the arguments that create puts in the bundle. The category is read from the badges
 * component and adjusted against the user's own badges by PreviewFragment.adjustUICategory. A
 * tapped badge is handed to the change-badge navigator together with the stored source.
 */
package drug.vokrug.activity.profile.badges

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.lannetia.viewBinding
import drug.vokrug.R
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentBadgeMagazineBinding
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.component.badges.Badge
import drug.vokrug.system.component.badges.BadgeCategory
import drug.vokrug.system.component.badges.BadgesComponent
import drug.vokrug.widget.BaseFragment

@Suppress("WeakerAccess")
class CategoryFragment : BaseFragment(R.layout.fragment_badge_magazine) {

    companion object {
        /**
         * Number of grid columns used by the GridLayoutManager in onViewCreated.
         */
        const val SPAN_COUNT = 4

        private const val ARG_CATEGORY_ID = "arg category id"
        private const val ARG_SOURCE = "arg_source"

        fun create(categoryId: Long, @UnifyStatistics.BadgeSourcesSource source: String): CategoryFragment {
            val args = bundleOf(ARG_CATEGORY_ID to categoryId, ARG_SOURCE to source)

            return CategoryFragment().apply { arguments = args }
        }

        /**
         * Does nothing when there is no navigator, when the fragment has no activity at click
         * time, or when the adapter reports a null badge.
         */
        private fun onBadgeSelected(target: CategoryFragment, badge: Badge?) {
            target.changeBadgeActionNavigator?.let {
                val activity = target.activity ?: return
                val badge = badge ?: return
                it.changeBadge(activity, badge, target.source)
            }
        }
    }

    private val binding by viewBinding(FragmentBadgeMagazineBinding::bind)

    /**
     * Both values are read from the arguments on every access; missing arguments give "" and 0L.
     */
    private val source get() = arguments?.getString(ARG_SOURCE) ?: ""
    private val categoryId get() = arguments?.getLong(ARG_CATEGORY_ID) ?: 0L
    private val currentUser get() = Components.getUserStorageComponent()?.getCurrentUser()
    private val changeBadgeActionNavigator get() = Components.getChangeBadgeActionNavigator()

    private val badges: BadgesComponent
        get() = Components.getBadgesComponent()

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        // The loader is hidden at once because the badges and the category below are read directly
        // from the component, not awaited.
        binding.loader.isVisible = false

        binding.recycler.layoutManager = GridLayoutManager(activity, SPAN_COUNT)
        val ownBadges = badges.getMyBadges()
        val category: BadgeCategory = PreviewFragment.adjustUICategory(badges.getCategory(categoryId), ownBadges)

        // The click lambda passes this fragment to the companion helper, so the navigator,
        // activity and source are looked up when a badge is tapped, not when the adapter is built.
        binding.recycler.adapter = CategoryAdapter(
                activity,
                currentUser,
                category,
                ownBadges
        ) { badge -> onBadgeSelected(this, badge) }
    }
}
