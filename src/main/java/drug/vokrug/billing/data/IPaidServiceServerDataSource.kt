package drug.vokrug.billing.data

import yl.h

interface IPaidServiceServerDataSource {
    /**
     * Returns nothing; results arrive through getPaidServices.
     */
    fun requestServices()
    fun getPaidServices(): h<out Any?>
}
