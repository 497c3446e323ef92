/*
 * Keeps a TabLayout and a RecyclerView with a LinearLayoutManager in step, where indices holds,
 * for each tab, the adapter position at which that tab's section starts. Tapping a tab scrolls the
 * list to that position, either jumping there or smooth-scrolling so the item snaps to the top.
 * Scrolling the list selects the tab whose section holds the first visible item. The shared
 * tabClickFlag keeps these two directions from triggering each other. attach checks the adapter,
 * tabs and indices before registering the listeners, and detach removes them.
 */
package drug.vokrug.uikit.recycler

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import drug.vokrug.crash.CrashCollector

class RecyclerTabLayoutMediator(
    private val recyclerView: RecyclerView,
    private val tabLayout: TabLayout,
    private var indices: List<Int>,
    private var isSmoothScroll: Boolean = false
) {

    val linearLayoutManager: LinearLayoutManager

    private var isAttache = false
    /**
     * Holds the latest state reported by onScrollStateChanged.
     */
    private var recyclerState = RecyclerView.SCROLL_STATE_IDLE

    var selectedTabIndex = 0
    /**
     * Set by a tab tap. While it is true, onTabSelected scrolls the list and onScrolled does not
     * select tabs itself.
     */
    private var tabClickFlag = false

    /**
     * Snapping to the start puts the section's first item at the top instead of scrolling only
     * until it is visible.
     */
    private val smoothScroller: RecyclerView.SmoothScroller =
        object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }

    private var tabViewCompositeClickListener: TabViewCompositeClickListener

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // A selection made by onScrolled arrives with the flag clear, so it does not scroll
            // the list back.
            if (tabClickFlag && !indices.isNullOrEmpty()) {
                val tabPosition = tab.position
                if (isSmoothScroll) {
                    smoothScroller.targetPosition = indices[tabPosition]
                    recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                } else {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    linearLayoutManager?.scrollToPositionWithOffset(indices[tabPosition], 0)
                    // A jump is a single step, so the flag is cleared here. In smooth mode it
                    // stays set until the scroll goes idle.
                    tabClickFlag = false
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }


    init {
        tabViewCompositeClickListener = TabViewCompositeClickListener(tabLayout)
        // The constructor throws at once if the RecyclerView has no LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            ?: throw RuntimeException("No LinearLayoutManager attached to the RecyclerView.")
        linearLayoutManager = layoutManager
    }


    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            recyclerState = newState
            // Ending the flag only at idle stops the smooth scroll's intermediate positions from
            // re-selecting other tabs.
            if (isSmoothScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                tabClickFlag = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                for (i in indices.indices) {
                    // Matches section i when indices[i] <= first < indices[i+1], with the last
                    // section open-ended. For example, with indices [0, 4, 9], a first visible
                    // position of 6 gives i = 1. A position below indices[0] matches no section.
                    if (!(i < indices.size - 1 && firstVisibleItemPosition >= indices[i] && firstVisibleItemPosition < indices[i + 1] || i == indices.size - 1 && firstVisibleItemPosition >= indices[i])) {
                        continue
                    }
                    if (selectedTabIndex != i) {
                        selectedTabIndex = i
                        // Only scroll-driven changes select a tab. selectedTabIndex is still
                        // updated during a tap-driven scroll.
                        if (!tabClickFlag) tabLayout.getTabAt(i)!!.select()
                    }
                }
            }
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    private fun clearListeners() {
        // This removes every scroll listener on the RecyclerView, not only this mediator's
        // listener.
        recyclerView.clearOnScrollListeners()


        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)!!.view.setOnClickListener(null)
        }
        for (i in 0 until tabViewCompositeClickListener.listeners.size) {
            tabViewCompositeClickListener.listeners.toMutableList().removeAt(i)
        }

        tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        recyclerView.removeOnScrollListener(onScrollListener)
    }

    /**
     * Registers the tab click, tab selection and scroll listeners of this mediator.
     */
    private fun notifyIndicesChanged() {

        // The listener is added again on every attach, so repeated attaches stack up click
        // lambdas.
        tabViewCompositeClickListener.addListener { _, _ -> tabClickFlag = true }
        tabViewCompositeClickListener.build()


        tabLayout.addOnTabSelectedListener(onTabSelectedListener)

        recyclerView.addOnScrollListener(onScrollListener)
    }

    fun attach() {

        try {
            if (recyclerView.adapter == null) {
                throw RuntimeException("Cannot attach with no Adapter provided to RecyclerView")
            }

            if (tabLayout.tabCount == 0) {
                throw RuntimeException("Cannot attach with no tabs provided to TabLayout")
            }

            // Fewer indices than tabs is allowed. Tabs beyond the list have no section.
            if (indices.size > tabLayout.tabCount) {
                throw RuntimeException("Cannot attach using more indices than the available tabs")
            }
            notifyIndicesChanged()
            isAttache = true
        } catch (e: Throwable) {
            // Failures are logged instead of thrown, so a failed attach leaves the mediator
            // unattached without telling the caller.
            CrashCollector.logException(e)

        }
    }

    fun detach() {

        clearListeners()
        isAttache = false
    }

    /**
     * Lets several handlers share one click listener per tab view, since a view holds only one
     * OnClickListener.
     */
    inner class TabViewCompositeClickListener(private val tabLayout: TabLayout) {

        val listeners: MutableList<((tab: TabLayout.Tab, position: Int) -> Unit)> = mutableListOf()

        fun addListener(onClickFunction: (tab: TabLayout.Tab, position: Int) -> Unit) {
            listeners.add(onClickFunction)
        }

        fun removeListener(onClickFunction: (tab: TabLayout.Tab, position: Int) -> Unit) {
            listeners.remove(onClickFunction)
        }

        fun build() {

            for (i in 0 until tabLayout.tabCount) {
                // The tab view list is read once here, so tabs added later get no click handler
                // until build runs again.
                tabLayout.getTabAt(i)!!.view.setOnClickListener {
                    onTabViewClick(this, i, it)
                }
            }
        }

        private fun onTabViewClick(listener: TabViewCompositeClickListener, i: Int, view: View) {

            // Each registered handler receives the tab and its index, in the order the handlers
            // were added.
            listener.listeners.forEach {
                it.invoke(tabLayout.getTabAt(i)!!, i)
            }
        }
    }

}
