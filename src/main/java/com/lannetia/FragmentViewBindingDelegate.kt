/*
 * Inflates a fragment's view binding on first read and caches it until the fragment's view is
 * destroyed. While the fragment exists, every new view lifecycle owner gets a
 * ViewBindingDestroyObserver. That observer clears binding when the view's lifecycle ends, so the
 * next read builds a fresh binding for the new view.
 */
package com.lannetia

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Filled lazily by getValue and reset to null by ViewBindingDestroyObserver.
     */
    internal var binding: T? = null

    init {
        // Clears the cached binding whenever the fragment's view is destroyed
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                viewLifecycleOwner?.lifecycle?.addObserver(ViewBindingDestroyObserver(this@FragmentViewBindingDelegate))
            }

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever is balanced by removeObserver in onDestroy, so the observer lives
                // exactly as long as the fragment.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        val lifecycle = if (fragment.view != null) fragment.viewLifecycleOwner.lifecycle else null

        // Passes when the fragment has no view, because lifecycle is null; it fails only when the
        // view lifecycle is DESTROYED.
        check(lifecycle?.currentState?.isAtLeast(Lifecycle.State.INITIALIZED) != false) {
            "Should not attempt to get bindings when Fragment views are destroyed."
        }

        // The binding is built from thisRef's view, and requireView throws when that fragment has
        // no view.
        return viewBindingFactory(thisRef.requireView()).also { this.binding = it }
    }
}
