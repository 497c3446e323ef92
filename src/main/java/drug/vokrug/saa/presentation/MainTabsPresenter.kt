/*
 * Defines the main screen's five tabs and tracks which content tab is shown and whether the menu
 * is open. The first tab only toggles the menu. The others wrap a fragment that is shown through
 * the view. Each click updates that state, then animates the main button and icon colours toward
 * the active tab.
 */
package drug.vokrug.saa.presentation

import drug.vokrug.ICommonUIProvider
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.feed.FeedType
import drug.vokrug.feed.presentation.FeedMainFragment
import drug.vokrug.messaging.chatlist.presentation.ChatsListFragment
import drug.vokrug.search.presentation.view.SearchUsersFragment

class MainTabsPresenter(private val provider: ICommonUIProvider) : BaseCleanPresenter<MainTabsFragment>() {

    /**
     * Order matters: tabs[0] is the menu tab with null content and stands for the active tab while
     * the menu is open, and switchToInitTab picks tabs[1].
     */
    val tabs = listOf(
            Tab(R.drawable.ic_menu_white_24dp, null, menu = true),
            Tab(R.drawable.ic_material_tab_messages, TabContent(ChatsListFragment(), false)),
            Tab(R.drawable.ic_material_tab_events, TabContent(FeedMainFragment.create(FeedType.SUBSCRIPTION), true)),
            Tab(R.drawable.ic_material_tab_wall, TabContent(StubFragment.create("Walls", false), false)),
            Tab(R.drawable.ic_material_tab_search, TabContent(SearchUsersFragment.create(), true))
    )

    var shownContent: Tab? = null
    var menuShown = false

    override fun onCreate() {
        super.onCreate()
        view?.setTabs(tabs)
    }

    internal fun clickOn(tab: Tab) {
        // Computed before any state changes. It is false only when the already shown content tab
        // is clicked again with the menu closed, so that repeat click skips the animations.
        val shouldClearSubscription = shownContent != tab || tab.menu || menuShown
        if (tab.menu) {
            if (menuShown) view?.hideMenu() else view?.showMenu()
            menuShown = !menuShown
        } else {
            if (menuShown) {
                view?.hideMenu()
                menuShown = false
            }

            // A repeated click on the current tab does not replace its fragment again.
            if (shownContent != tab) {
                view?.switchContentTo(tab.content!!.fragment)
                shownContent = tab
            }
        }

        if (shouldClearSubscription) {
            // While the menu is open the menu tab counts as active; otherwise the shown content
            // tab does.
            val activeTab = if (menuShown) tabs[0] else shownContent!!
            view?.animateMainBtn(activeTab)
            view?.animateIconColors(activeTab)
        }
    }

    fun switchToInitTab() {
        clickOn(tabs[1])
    }

}
