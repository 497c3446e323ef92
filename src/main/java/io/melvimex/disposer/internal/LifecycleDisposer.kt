/*
 * Binds a CompositeDisposable to an Android Lifecycle: added Disposables are collected and cleared
 * each time one of the given events arrives, with the observer registered at construction.
 */
package io.melvimex.disposer.internal

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.sellmair.disposer.Disposer

class LifecycleDisposer(lifecycle: Lifecycle, vararg c: Lifecycle.Event) : Disposer {

    @JvmField
    val disposables = CompositeDisposable()

    // Disposes everything collected so far once the lifecycle hits one of the given events
    @JvmField
    val observer: LifecycleObserver = GenericLifecycleObserver { _, event ->
        if (event in c) {
            // clear() rather than dispose() keeps the container usable, so disposables added after
            // the event are collected for the next matching event.
            disposables.clear()
        }
    }

    init {
        lifecycle.addObserver(observer)
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean {
        return false
    }
}
