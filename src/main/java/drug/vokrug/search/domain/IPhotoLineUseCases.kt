/*
 * Contract for the photo line: flows of item view models, list position and a boolean status;
 * calls to load, request or clear that data; and a purchase executor chosen by region code.
 */
package drug.vokrug.search.domain

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.search.data.entity.PhotoLineItemViewModel
import io.reactivex.Flowable

interface IPhotoLineUseCases : IDestroyable {

    fun getItemViewModelListFlow(): Flowable<List<PhotoLineItemViewModel>>

    fun clear()

    fun getPhotoListPositionFlow(): Flowable<Int>

    fun loadData(newer: Boolean)

    fun getPhotoLineStatusFlow(): Flowable<Boolean>

    fun requestPhotoLineStatus()

    fun getPurchaseExecutor(regionCode: String): IPurchaseExecutor

    fun requestPhotoLineList()
}
