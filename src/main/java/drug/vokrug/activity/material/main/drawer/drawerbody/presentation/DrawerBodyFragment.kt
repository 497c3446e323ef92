package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import drug.vokrug.R
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.model.DrawerBodyIntent
import drug.vokrug.activity.material.main.drawer.draweritem.DrawerItemView
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.getAttrResId
import io.reactivex.processors.PublishProcessor

/**
 * The drawer's menu: one DrawerItemView per visible menu item of the view state, and a thin line
 * for each visible divider. A tap opens the item's screen through the navigator; the counts are
 * refreshed each time the fragment starts.
 */
class DrawerBodyFragment : DaggerBaseFragment<IDrawerBodyViewModel>(R.layout.fragment_drawer_body) {

    /**
     * Must be set before a menu item is tapped. Reading a lateinit property that was never set
     * throws.
     */
    lateinit var navigator: IDrawerNavigator

    /**
     * Intents sent while the view model isn't subscribed are lost. A publish processor keeps
     * nothing.
     */
    private val intents = PublishProcessor.create<DrawerBodyIntent>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = view.findViewById<LinearLayout>(R.id.drawer_body_items)
        // Tied to the view's lifecycle, so a recreated view doesn't add a second observer.
        viewModel.statesLiveData.observe(viewLifecycleOwner, Observer { state -> render(container, state) })
        viewModel.processIntents(intents)
    }

    override fun onStart() {
        super.onStart()
        // Sent on each start, after onViewCreated has handed the intents to the view model.
        intents.onNext(DrawerBodyIntent.UpdateNotificationsIntent)
    }

    private fun render(container: LinearLayout, state: DrawerBodyViewState) {
        // Each state rebuilds the whole menu. No old item views are reused.
        container.removeAllViews()
        val context = container.context
        state.menuItemsState.forEach { item ->
            when (item) {
                is Divider -> if (item.visible) {
                    val line = View(context)
                    line.setBackgroundColor(DIVIDER_COLOR)
                    container.addView(line, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DIVIDER_HEIGHT_PX))
                }
                is DrawerMenuItemViewState -> if (item.visibility) {
                    val itemView = DrawerItemView(context)
                    // DrawerItemView reads its tag to colour the games and geo search items.
                    itemView.tag = item.menuTag
                    // The view state holds the theme attribute of the icon.
                    itemView.menuIcon = getAttrResId(context, item.menuIcon)
                    itemView.menuTitle = item.menuTitle
                    itemView.setNotifications(item.notificationCount, item.promoText)
                    itemView.highlightMenu(item.highlight)
                    itemView.setOnClickListener {
                        // The tap does nothing once the fragment is no longer attached to an
                        // activity.
                        activity?.let { navigator.openFragmentByTag(it, item.menuTag) }
                    }
                    container.addView(itemView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }
    }

    companion object {
        private const val DIVIDER_COLOR = 0x1F000000
        /**
         * One pixel, whatever the screen density.
         */
        private const val DIVIDER_HEIGHT_PX = 1
    }
}
