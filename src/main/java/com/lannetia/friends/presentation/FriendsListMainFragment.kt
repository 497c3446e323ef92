/*
 * Hosts a three-page friends, requests and favorites pager under tabs with custom views, where
 * only the requests tab shows a counter. Titles and colors come from the view model as theme
 * attributes, chosen partly by the friends-on-main argument. onViewCreated wires the adapter and
 * mediator with zero counts. onStart subscribes to the request count until onStop, and each
 * emission and each page change redraws all tabs.
 */
package com.lannetia.friends.presentation

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lannetia.friends.R
import com.lannetia.friends.databinding.FragmentFriendsMainBinding
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.ad.IAttachBannerNavigator
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.doOnPageChange
import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.stats.Statistics
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.tooltip.ToolTip
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop
import javax.inject.Inject

class FriendsListMainFragment: DaggerBaseFragment<IFriendsListMainViewModel>(
	R.layout.fragment_friends_main
) {

	private val binding: FragmentFriendsMainBinding by viewBinding(FragmentFriendsMainBinding::bind)
	/**
	 * Read once on first use; false when there are no arguments.
	 */
	private val isFriendsOnMain by lazy { readFriendsOnMainFlag() }

	@Inject
	lateinit var attachBannerNavigator: IAttachBannerNavigator

	/**
	 * Kept so that redraws triggered by page changes still show the last count.
	 */
	private var requestsCount: Int = 0

	companion object {
		const val TAG = "friends"

		/**
		 * Positions index both pager pages and tabs; REQUESTS_POS picks the only tab given a
		 * count.
		 */
		const val TABS_AMOUNT = 3
		const val FRIENDS_POS = 0
		const val REQUESTS_POS = 1
		const val FAVORITES_POS = 2
		const val FRIENDS_ON_MAIN = "FriendsOnMain"
	}

	/**
	 * Returns the binding so that onViewCreated can chain into apply.
	 */
	private fun setupTabStyle(): FragmentFriendsMainBinding = with(binding){
		val (tabContainerBackgroundAttr, tabSelectedIndicatorColorAttr) = viewModel.getTabContainerColors(isFriendsOnMain)

		tabs.setBackgroundColor(requireContext().getAttrColor(tabContainerBackgroundAttr))
		tabLayout.setSelectedTabIndicatorColor(requireContext().getAttrColor(tabSelectedIndicatorColorAttr))
		return this
	}

	fun updateRequestsCount(count: Int) {
		requestsCount = count
		updateTabs()
	}

	fun updateTabs() {
		// Runs on every page change, so each arrival on the favorites page is tracked again.
		if (binding.friendsViewPager.currentItem == FAVORITES_POS) {
			viewModel.trackOpenFavoritesScreen()
		}

		for (i in 0 until binding.tabLayout.tabCount) {
			// Other tabs get 0, which hides their counter.
			val count = if (i == REQUESTS_POS) requestsCount else 0
			binding.tabLayout.getTabAt(i)?.let {
				updateTabView(it, i, count)
			}
		}
	}

	private fun updateTabView(tab: TabLayout.Tab, tabPosition: Int, count: Int) {
		// Reuses an existing custom view so that repeated redraws do not inflate again.
		val customView =
			tab.customView ?: LayoutInflater.from(context).inflate(R.layout.tab_friends, binding.tabLayout, false)

		val nameView = customView.findViewById<TextView>(R.id.name)
		val counterView = customView.findViewById<TextView>(R.id.counter)
		val bgView = customView.findViewById<AppCompatImageView>(R.id.bg_counter)

		val text = viewModel.getTabTitle(tabPosition)

		if (nameView.text != text) {
			nameView.text = text
		}
		// Colors depend on selection, which is why page changes rerun this method.
		val (textColor, indicatorTintColor, counterBackgroundColor) =
			viewModel.getTabColorAttrs(tab.isSelected, isFriendsOnMain)
		nameView.setTextColor(requireContext().getAttrColor(textColor))

		counterView.text = count.toString()
		counterView.setTextColor(requireContext().getAttrColor(counterBackgroundColor))

		bgView.setColorFilter(requireContext().getAttrColor(indicatorTintColor), PorterDuff.Mode.SRC_IN)
		// A count of 0 or less hides both the counter and its badge; a count of 3 shows "3".
		listOf(counterView, bgView).forEach { view ->
			view.isVisible = count > 0
		}
		tab.customView = customView
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.menu_friends_list, menu)
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		// Leaves the menu untouched when the contacts item has no action view.
		with(menu.findItem(R.id.menu_contacts).actionView ?: return) {
			val container = findViewById<ConstraintLayout>(R.id.root_menu_view)
			val icMenu = findViewById<AppCompatImageView>(R.id.ic_menu)

			ImageViewCompat.setImageTintList(
				icMenu,
				ColorStateList.valueOf(requireContext().getAttrColor(viewModel.getMenuIconsTintAttr(isFriendsOnMain)))
			)

			container.setOnDebouncedClickListener {
				Statistics.trackAction("user.action", "search contacts.friends menu")
				viewModel.startContactsAnalyzer(requireContext())
			}
			// The view model flag keeps the tooltip from reappearing on later menu preparations.
			if (!viewModel.isTooltipShown) {
				ToolTip.show(
					container,
					L10n.localize("material_drawer_banner_invite_title_contacts"),
					ToolTip.ArrowPosition.TOP,
					true,
					true
				)

				viewModel.isTooltipShown = true
			}
			menu.findItem(R.id.menu_search).isVisible = false
		}
	}

	override fun onStart() {
		super.onStart()

		// The view model is asked to refresh incoming requests before the count subscription
		// starts.
		viewModel.fetchIncomingFriendshipRequests()
		viewModel.updateIncomingRequests()

		// The count is read on IO and delivered on the UI scheduler because updateRequestsCount
		// touches views.
		IOScheduler
			.subscribeOnIO(viewModel.getRequestsCountFlow())
			.observeOn(UIScheduler)
			.subscribeDefault(::updateRequestsCount)
			.disposeBy(this@FriendsListMainFragment.onStop)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setHasOptionsMenu(true)

		setupTabStyle().apply {
			friendsViewPager.adapter =
				FriendsListPagerAdapter(childFragmentManager, lifecycle)

			// The real request count replaces this 0 once the flow emits.
			TabLayoutMediator(tabLayout, friendsViewPager) { tab, position ->
				updateTabView(tab, position, 0)
			}.attach()

			friendsViewPager.doOnPageChange { updateTabs() }
		}
	}

	private fun readFriendsOnMainFlag(): Boolean = arguments?.getBoolean(FRIENDS_ON_MAIN) ?: false

}
