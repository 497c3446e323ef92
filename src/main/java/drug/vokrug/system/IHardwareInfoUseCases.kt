/*
 * Defines the contract HardwareInfo implements: single ids by IdType, streams of one or all ids,
 * the ordered id array, an update trigger and getDeviceIdOddness.
 */
package drug.vokrug.system

import io.reactivex.Flowable
import io.reactivex.Single
import java.math.BigInteger

interface IHardwareInfoUseCases {
    fun getId(type: IdType): String
    fun getIdFlow(type: IdType): Flowable<String?>
    fun getIdsFlow(): Flowable<Map<IdType, String?>>
    fun updateIds()
    fun getOrderedIds(): Single<Array<String>>
    fun getDeviceIdOddness(): BigInteger
}
