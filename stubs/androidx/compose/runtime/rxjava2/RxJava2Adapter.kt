// Stands in for androidx.compose.runtime:runtime-rxjava2 (not served): the subscribeAsState
// extensions the app calls, for Flowable, Observable and Maybe.
package androidx.compose.runtime.rxjava2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscribes to this Flowable while the composition holds the call and shows each item as the
 * returned state's value, [initial] until the first one. Leaving the composition disposes it.
 */
@Composable
fun <R, T : R> Flowable<T>.subscribeAsState(initial: R): State<R> =
    asState(initial) { onNext -> subscribe { onNext(it) } }

/**
 * Subscribes to this Observable while the composition holds the call and shows each item as the
 * returned state's value, [initial] until the first one. Leaving the composition disposes it.
 */
@Composable
fun <R, T : R> Observable<T>.subscribeAsState(initial: R): State<R> =
    asState(initial) { onNext -> subscribe { onNext(it) } }

/**
 * Subscribes to this Maybe while the composition holds the call and shows its item, if any, as the
 * returned state's value, [initial] until then. Leaving the composition disposes it.
 */
@Composable
fun <R, T : R> Maybe<T>.subscribeAsState(initial: R): State<R> =
    asState(initial) { onNext -> subscribe { onNext(it) } }

@Composable
private fun <T, S : Any> S.asState(initial: T, subscribe: S.((T) -> Unit) -> Disposable): State<T> {
    val state = remember { mutableStateOf(initial) }
    DisposableEffect(this) {
        val disposable = subscribe { state.value = it }
        onDispose { disposable.dispose() }
    }
    return state
}
