/*
 * Adds the receiver Disposable to subs and returns the Boolean result of add.
 */
@file:JvmName("CasinoInterfaceKt")

package drug.vokrug.games

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal fun Disposable.toComposite(subs: CompositeDisposable) = subs.add(this)
