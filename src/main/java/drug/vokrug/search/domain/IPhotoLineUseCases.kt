package drug.vokrug.search.domain

import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.dagger.IDestroyable
import yl.h

interface IPhotoLineUseCases : IDestroyable {

    fun getItemViewModelListFlow(): h<List<IItemViewModel>>

    fun clear()

    fun getPhotoListPositionFlow(): h<Int>

    fun loadData(newer: Boolean)

    fun getPhotoLineStatusFlow(): h<PhotoLineStatus>

    /**
     * This has no return value, so any result has to be read from getPhotoLineStatusFlow.
     */
    fun requestPhotoLineStatus()

    fun getPurchaseExecutor(regionCode: String): IPurchaseExecutor

    fun requestPhotoLineList()
}
