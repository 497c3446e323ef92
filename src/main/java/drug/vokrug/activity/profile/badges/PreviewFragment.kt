/*
 * Shows the badge store as a list of badge categories and keeps it in sync with the current user's
 * owned badges. On each start it combines the categories flow with the owned-badges flow, adjusts
 * every category for display and hands the result to the adapter on the UI scheduler. Badge clicks
 * go to the change-badge navigator. Category title clicks and the menu action replace the shared
 * fragment container with a category or onboarding screen. The source argument given to create is
 * passed on to every one of these destinations.
 */
package drug.vokrug.activity.profile.badges

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentBadgeMagazineBinding
import drug.vokrug.l10n.app.L10nFragment
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.system.actionitem.ChangeBadgeActionNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.system.component.badges.Badge
import drug.vokrug.system.component.badges.BadgeCategory
import drug.vokrug.system.component.badges.BadgesComponent
import drug.vokrug.uikit.l10n.LocalizedTextView

class PreviewFragment : L10nFragment(R.layout.fragment_badge_magazine) {

    private val binding by viewBinding(FragmentBadgeMagazineBinding::bind)
    /**
     * These getters look the component up again on every access, and the navigator and user may be
     * null.
     */
    private val badges: BadgesComponent get() = Components.getBadgesComponent()
    private val changeBadgeActionNavigator: ChangeBadgeActionNavigator? get() = Components.getChangeBadgeActionNavigator()
    private val currentUser: CurrentUserInfo? get() = Components.getCurrentUser()
    /**
     * If the fragment was built without arguments, the source is an empty string instead of null.
     */
    private val source: String get() = arguments?.getString(ARG_SOURCE).orEmpty()

    /**
     * Called only for the first data emission; later emissions reuse this adapter through
     * setListData.
     */
    private fun createAdapter(myBadges: Set<Long>, categories: List<BadgeCategory>): PreviewAdapter {
        return PreviewAdapter(activity, categories, currentUser, myBadges, object : PreviewCallback {

            override fun badgeClicked(badge: Badge) {
                // A badge click does nothing when no navigator is available or the fragment is no
                // longer attached to an activity.
                changeBadgeActionNavigator?.let { navigator ->
                    activity?.let {
                        navigator.changeBadge(it, badge, source)
                    }
                }
            }

            override fun titleClicked(category: BadgeCategory) {
                openCategory(category)
            }
        })
    }

    /**
     * Records the click in statistics and swaps the category screen into the container; the
     * "category" back-stack entry lets Back return to this list.
     */
    private fun openCategory(category: BadgeCategory) {
        UnifyStatistics.clientBadgeCategoryButton(category.id.toString())
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, CategoryFragment.create(category.id, source))
            .addToBackStack("category")
            .commit()
    }

    /**
     * The first emission creates the adapter and later ones update it in place with a full
     * refresh; the loader is hidden in both cases.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setListData(myBadges: Set<Long>, categories: List<BadgeCategory>) {
        with(binding) {
            loader.isVisible = false
            val adapter = recycler.adapter
            if (adapter == null) {
                recycler.adapter = createAdapter(myBadges, categories)
            } else {
                // This cast holds because the only adapter ever set on this recycler comes from
                // createAdapter.
                with(adapter as PreviewAdapter) {
                    this.myBadges = myBadges
                    data = categories
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment receives none of the options-menu callbacks below.
        setHasOptionsMenu(true)
    }

    override fun onCreateLocalizedOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.badges_store, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The `!!` throws if the badges_store menu item has no action view.
        val actionView = menu.findItem(R.id.menu_badge_store).actionView!!
        val textView = actionView.findViewById<LocalizedTextView>(R.id.item_text)
        textView.setTextColor(R.attr.themeLabelsSecondary)
        // Opens onboarding the same way categories are opened, replacing the container and adding
        // a back-stack entry.
        textView.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, OnBoardingFragment.create(source))
                .addToBackStack("onBoarding")
                .commit()
        }
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        // The layout manager is set here, before any data arrives, so the first adapter assigned
        // in setListData can lay out at once.
        binding.recycler.layoutManager = LinearLayoutManager(activity)
    }

    override fun onStart() {
        super.onStart()
        // combineLatest emits nothing until both flows have emitted, then emits again whenever
        // either one changes.
        val combined = io.reactivex.Flowable.combineLatest(badges.getCategoriesFlow(), badges.getMyBadgesFlow()) { categories, myBadges ->
            combineToPair(categories, myBadges)
        }
        // The subscription is made on the IO scheduler and results are observed on UIScheduler, so
        // setListData touches views only on the UI thread.
        IOScheduler.subscribeOnIO(combined)
            .observeOn(UIScheduler)
            .subscribeDefault { (categories, myBadges) -> setListData(myBadges, categories) }
            .storeToComposite(onStartSubscription)
    }

    companion object {

        private const val ARG_SOURCE = "arg_source"

        // Pairs the categories prepared for display with the user's own badges
        private fun combineToPair(categories: List<BadgeCategory>, myBadges: Set<Long>): Pair<List<BadgeCategory>, Set<Long>> {
            // The owned-badge set is passed on unchanged, so the adapter can still mark owned
            // badges while the categories themselves are filtered.
            return Pair(categories.map { adjustUICategory(it, myBadges) }, myBadges)
        }

        // Category 0 gets an extra "no badge" entry; other categories hide badges the user already owns
        fun adjustUICategory(category: BadgeCategory, myBadges: Set<Long>?): BadgeCategory {
            // For example, category 3 holding badges 1, 2 and 3 with owned set {2} becomes 1 and
            // 3, while category 0 keeps every badge and gains BADGE_NONE at the end.
            return if (category.id == 0L) {
                // The list is copied so the category object that came from the flow is not
                // mutated.
                val newBadges = ArrayList(category.badges)
                newBadges.add(BadgesComponent.BADGE_NONE)
                BadgeCategory(newBadges, category.id)
            } else {
                // The `!!` means a null owned-badge set is only allowed for category 0; any other
                // category throws.
                val newBadges = category.badges.filterNot { myBadges!!.contains(it.id) }
                BadgeCategory(newBadges, category.id)
            }
        }

        @JvmStatic
        fun create(@UnifyStatistics.BadgeSourcesSource source: String): PreviewFragment {
            return PreviewFragment().apply {
                arguments = bundleOf(ARG_SOURCE to source)
            }
        }
    }
}
