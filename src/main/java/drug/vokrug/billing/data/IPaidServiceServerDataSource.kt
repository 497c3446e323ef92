package drug.vokrug.billing.data

import io.reactivex.Flowable

interface IPaidServiceServerDataSource {
    /**
     * Returns nothing; results arrive through getPaidServices.
     */
    fun requestServices()
    fun getPaidServices(): Flowable<out Any?>
}
