/*
 * Switches which fragment fills the container rootId among a fixed list of tabs. setCurrentTab
 * takes the old fragment out by its tab's strategy, then reattaches the target fragment if the
 * manager still holds it under the tab tag, or creates it from the tab class. It then commits at
 * once, tells the listener and expands the app bar. dispatchCurrentTab instead sets the index from
 * the class of the fragment already in the container.
 */
package drug.vokrug.activity.material.main

import android.content.Context
import android.os.Bundle
import android.widget.TabHost
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.google.android.material.appbar.AppBarLayout
import drug.vokrug.FragmentLaunchSource
import drug.vokrug.objects.system.DataDescriptor
import drug.vokrug.setLaunchSource
import kotlin.math.max

class MyTabHost(
        private val ctx: Context,
        private val tabs: List<Tab>,
        private val fragmentManager: FragmentManager?,
        @IdRes private val rootId: Int,
        private val appBarLayout: AppBarLayout?
) {
    enum class RemoveStrategy {
        DETACH, REMOVE
    }

    private var listener: TabHost.OnTabChangeListener? = null
    /**
     * Index into tabs, or -1 until a tab is set or dispatched.
     */
    private var currentTab = -1

    data class Tab(
            val tag: String,
            val title: String,
            val cls: Class<*>,
            val args: Bundle?,
            @DrawableRes val icon: Int,
            val descriptor: DataDescriptor,
            val removeStrategy: RemoveStrategy
    ) {
        override fun toString(): String =
                "Tab{tag='$tag', title='$title', cls=$cls, removeStrategy=$removeStrategy, args=$args}"
    }

    /**
     * Only a DETACH tab's fragment stays in the manager after being switched away, so a REMOVE tab
     * found again by tag throws here.
     */
    private fun add(t: FragmentTransaction, newF: Fragment, tab: Tab) {
        when (tab.removeStrategy) {
            RemoveStrategy.DETACH -> t.attach(newF)
            RemoveStrategy.REMOVE -> throw IllegalStateException("trying to add fragment which was removed $tab")
            else -> throw IllegalStateException("unknown remove strategy ${tab.removeStrategy}")
        }
    }

    private fun remove(f: Fragment, t: FragmentTransaction, strategy: RemoveStrategy) {
        when (strategy) {
            RemoveStrategy.DETACH -> t.detach(f)
            RemoveStrategy.REMOVE -> t.remove(f)
        }
    }

    /**
     * setOnTabChangedListener must be called first, because the listener is dereferenced with !!.
     * Does nothing when the manager is null or the container is empty.
     */
    fun dispatchCurrentTab() {
        val f = fragmentManager?.findFragmentById(rootId)

        if (f != null) {
            f.setUserVisibleHint(true)

            val c = f.javaClass
            val size = tabs.size
            for (i in 0 until size) {
                val tab = tabs[i]
                // Exact class equality, so a subclass of a tab class matches no tab and ends in
                // the exception below.
                if (c == tab.cls) {
                    currentTab = i
                    listener!!.onTabChanged(tab.tag)
                    return
                }
            }
            throw RuntimeException("failed to dispatch current tab with fragment $f")
        }
    }

    /**
     * Reports 0 while currentTab is still -1.
     */
    fun getCurrentTab(): Int = max(currentTab, 0)

    fun setCurrentTab(pos: Int, launchSource: FragmentLaunchSource) {
        if (fragmentManager == null) return
        val oldFragment = fragmentManager.findFragmentById(rootId)
        val oldPos = currentTab
        // Selecting the tab already shown runs no transaction and only passes the new launch
        // source to the fragment.
        if (pos == oldPos) {
            if (oldFragment != null) {
                oldFragment.setLaunchSource(launchSource)
            }
            return
        }

        currentTab = pos
        val tab = tabs[pos]

        val t = fragmentManager.beginTransaction()
        if (oldFragment != null)
            remove(oldFragment, t, tabs[oldPos].removeStrategy)
        var newF = fragmentManager.findFragmentByTag(tab.tag)
        if (newF == null) {
            newF = fragmentManager.fragmentFactory.instantiate(ctx.classLoader, tab.cls.name)
            newF.arguments = tab.args
            newF.setLaunchSource(launchSource)
            // The tag lets a later switch find this fragment with findFragmentByTag.
            t.replace(rootId, newF, tab.tag)
        } else {
            newF.setLaunchSource(launchSource)
            add(t, newF, tab)
        }
        t.setMaxLifecycle(newF, Lifecycle.State.RESUMED)
        t.commit()
        // Runs the commit now, so the listener and later findFragmentById calls see the new
        // fragment.
        fragmentManager.executePendingTransactions()
        listener?.onTabChanged(tab.tag)
        appBarLayout?.setExpanded(true, false)
    }

    fun setOnTabChangedListener(onTabChangeListener: TabHost.OnTabChangeListener) {
        listener = onTabChangeListener
    }
}
