/*
 * Declares a single stream of outgoing wish type ids.
 */
package drug.vokrug.wish.domain

import drug.vokrug.dagger.IDestroyable

import io.reactivex.Flowable

interface IWishConstructorUseCases: IDestroyable {
    fun subscribeToOutWishType(): Flowable<Long>
}
