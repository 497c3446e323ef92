/*
 * Clears the delegate's cached binding when the observed view lifecycle reaches ON_DESTROY.
 */
package com.lannetia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

internal class ViewBindingDestroyObserver<T : ViewBinding>(private val delegate: FragmentViewBindingDelegate<T>) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        delegate.binding = null
    }
}
