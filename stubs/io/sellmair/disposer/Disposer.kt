// Stands in for io.sellmair:disposer (Disposer, not served by Maven Central): a sink for RxJava 2
// disposables that disposes them all at once. Written from the app's calls only.
package io.sellmair.disposer

import io.reactivex.disposables.Disposable

interface Disposer : Disposable {
    fun add(disposable: Disposable)
}

/**
 * Hands this disposable to the disposer, which disposes it when it fires.
 */
fun Disposable.disposeBy(disposer: Disposer): Disposable = apply { disposer.add(this) }
