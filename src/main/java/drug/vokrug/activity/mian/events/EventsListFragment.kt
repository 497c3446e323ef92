/*
 * Hosts a child event list fragment, a floating button that opens the content post setup screen,
 * and a loader inside one page. When the view is created, it finds the child list and registers a
 * callback for when the list is close to its start. That callback marks all events as shown and
 * posts a tab notification. The child list also gets the sale banner's height once the banner is
 * laid out. Resuming the page clears four news notification types and logs the screen opening. A
 * successful return from the post screen scrolls back to the start, and the child reference is
 * dropped when the view is destroyed.
 */
package drug.vokrug.activity.mian.events

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.lannetia.getViewLifecycleOwnerOrNull
import com.lannetia.isViewBindingAvailable
import com.lannetia.viewBinding

import drug.vokrug.R
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.mian.events.mvp.EventListFragment
import drug.vokrug.activity.profile.PageFragment
import drug.vokrug.bus.EventBus
import drug.vokrug.contentpost.presentation.ContentPostSetupActivity
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentEventsListBinding
import drug.vokrug.events.TabNotificationEvent
import drug.vokrug.notifications.push.domain.NotificationTypes
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.EventsComponent
import drug.vokrug.uikit.IScrollable
import drug.vokrug.utils.Utils

class EventsListFragment : PageFragment(), IScrollable {

    /**
     * Valid only between view creation and destruction; scrollToBegin checks for a live view
     * first, while the other methods assume one exists.
     */
    private val binding by viewBinding(FragmentEventsListBinding::bind)

    /**
     * Set in onViewCreated and nulled in onDestroyView, so it never outlives the view it belongs
     * to.
     */
    private var eventListFragment: EventListFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK for the request started by the floating button scrolls back to the
        // start; other results go only to the superclass.
        if (requestCode == EVENTS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            scrollToBegin()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(factory: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return factory.inflate(R.layout.fragment_events_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering before nulling the reference stops the child from calling
        // resetUnreadCounter on a fragment that has no view.
        eventListFragment?.removeOnCloseToStartAction()
        eventListFragment = null
        Utils.checkFragmentViewIsGarbageCollected(this)
    }

    override fun onResume() {
        super.onResume()
        val notificationsAppScopeUseCases = Components.getNotificationsAppScopeUseCases()
        notificationsAppScopeUseCases.removeNotifications(NotificationTypes.NEWS_CONTENT)
        notificationsAppScopeUseCases.removeNotifications(NotificationTypes.NEWS_IMAGE_POST)
        notificationsAppScopeUseCases.removeNotifications(NotificationTypes.NEWS_LIKE)
        notificationsAppScopeUseCases.removeNotifications(NotificationTypes.NEWS_IMAGE_LIKE)
        UnifyStatistics.clientEventsScreen("opened")
    }

    private fun resetUnreadCounter() {
        // Marks every event shown before invalidating strip notifications and posting the tab
        // event, so both later steps run after the state change.
        EventsComponent.get().markAllAsShown()
        invalidateStripNotifications()
        EventBus.instance.post(TabNotificationEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The page counts as selected immediately only when hosted by MaterialMainActivity.
        if (activity is MaterialMainActivity) {
            onThisPageSelected()
        }
        binding.floatingButton.setOnClickListener {
            val activity = requireActivity()
            startActivityForResult(
                    Intent(activity, ContentPostSetupActivity::class.java),
                    EVENTS_REQUEST_CODE
                )
            Statistics.trackAction("user.action", "events.fab")
        }

        eventListFragment = childFragmentManager
            .findFragmentById(R.id.event_list_fragment) as EventListFragment

        eventListFragment!!.setOnCloseToStartAction { resetUnreadCounter() }

        // Once the sale banner is laid out, shift the list by its height
        binding.saleInfo.postDelayed({
            // The safe call covers the reference becoming null if onDestroyView runs during the
            // 300 ms delay.
            eventListFragment?.setSaleBannerMargin(binding.saleInfo.height)
        }, 300)
    }

    override fun scrollToBegin() {
        eventListFragment?.scrollToBegin()
        // The child scroll runs even without a view; the button handling needs the binding, so it
        // returns early when no view lifecycle owner exists.
        if (!isViewBindingAvailable(lifecycle, this.getViewLifecycleOwnerOrNull())) {
            return
        }
        val binding = binding
        val params = binding.floatingButton.layoutParams
        // If the button hides on scroll through its CoordinatorLayout behavior, sliding it up
        // shows it again at the start of the list.
        if (params is CoordinatorLayout.LayoutParams) {
            val behavior = params.behavior
            if (behavior is HideBottomViewOnScrollBehavior<*>) {
                // The star-projected behavior is cast so that slideUp accepts the button as a
                // View.
                @Suppress("UNCHECKED_CAST")
                (behavior as HideBottomViewOnScrollBehavior<View>).slideUp(binding.floatingButton)
            }
        }
    }

    fun setEmptyLoaderVisibility(enabled: Boolean) {
        // GONE rather than INVISIBLE, so a hidden loader takes no layout space.
        binding.loader.setVisibility(if (enabled) View.VISIBLE else View.GONE)
    }

    companion object {
        const val TAG: String = "events"
        /**
         * Shared by startActivityForResult and onActivityResult to match the post screen's result.
         */
        const val EVENTS_REQUEST_CODE = 1001
    }
}
