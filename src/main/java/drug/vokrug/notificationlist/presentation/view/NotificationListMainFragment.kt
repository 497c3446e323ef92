/*
 * Hosts the notification lists as swipeable pages with matching tabs and opens on a requested list
 * type. create stores that type in the arguments. onCreate reads it from the arguments on first
 * creation, or from the saved state after recreation, and onSaveInstanceState writes it back under
 * the same key. onCreateView builds the pager from a fixed order of three types, selects the
 * stored type's page, then links the tabs and replaces each tab with a custom view from the page
 * adapter.
 */
package drug.vokrug.notificationlist.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.notificationlist.R
import drug.vokrug.notificationlist.data.entity.NotificationListType
import drug.vokrug.notificationlist.presentation.presenter.NotificationListMainPresenter
import drug.vokrug.notificationlist.presentation.view.adapter.NotificationListPageAdapter

class NotificationListMainFragment : BaseCleanFragment<INotificationListMainView, NotificationListMainPresenter>(), INotificationListMainView {

    companion object {
        /**
         * One key serves both the creation arguments and the saved state, so onCreate reads either
         * source with the same lookup.
         */
        private const val BUNDLE_START_NOTIFICATION_LIST_TYPE = "drug.vokrug.clean.base.presentation.BUNDLE_START_NOTIFICATION_LIST_TYPE"

        @JvmStatic
        var TAG: String = NotificationListMainFragment::class.java.simpleName

        @JvmStatic
        fun create(startNotificationListType: NotificationListType): NotificationListMainFragment {
            return NotificationListMainFragment().also {
                it.arguments = Bundle().also {
                    it.putSerializable(BUNDLE_START_NOTIFICATION_LIST_TYPE, startNotificationListType)
                }
            }
        }
    }

    private var pager: ViewPager? = null
    private var tabs: TabLayout? = null
    /**
     * Starts as COMMON, but onCreate overwrites it. Page swipes never update it, so it holds the
     * page shown first, not the page the user is on.
     */
    private var notificationListType: NotificationListType = NotificationListType.COMMON

    override fun initPresenter() = NotificationListMainPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationListType = if (savedInstanceState == null) {
            arguments?.getSerializable(BUNDLE_START_NOTIFICATION_LIST_TYPE) as NotificationListType
        } else {
            savedInstanceState.getSerializable(BUNDLE_START_NOTIFICATION_LIST_TYPE) as NotificationListType
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_notification_list_main, container, false)
        this.pager = view.findViewById<ViewPager>(R.id.pager).apply {
            // The pages live in the child fragment manager, so they follow this fragment's view.
            childFragmentManager.let {
                // This order fixes the page positions. For example, GUESTS is index 1, so
                // currentItem 1 opens the guests page.
                val types = listOf(
                            NotificationListType.COMMON,
                            NotificationListType.GUESTS,
                            NotificationListType.LIKES_AND_COMMENTS
                        )
                adapter = NotificationListPageAdapter(it, types)
                currentItem = types.indexOf(notificationListType)
            }
        }
        this.tabs = view.findViewById<TabLayout>(R.id.tabs).apply {
            // setupWithViewPager creates one tab per adapter page, so the loop below walks exactly
            // the pages built above.
            setupWithViewPager(pager)
            (0 until tabCount).forEach {
                getTabAt(it)?.customView = (pager?.adapter as NotificationListPageAdapter?)?.getTabView(context, it)
            }
        }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(BUNDLE_START_NOTIFICATION_LIST_TYPE, notificationListType)
    }
}
