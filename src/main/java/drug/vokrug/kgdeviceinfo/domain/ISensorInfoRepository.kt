/*
 * Declares a repository exposing one sensor type's readings as a Flowable of SensorEvent.
 */
package drug.vokrug.kgdeviceinfo.domain

import android.hardware.SensorEvent
import io.reactivex.Flowable

interface ISensorInfoRepository {
    fun getSensorValueFlow(
        type: Int,
        count: Long,
        delay: Long,
        duration: Long
    ): Flowable<SensorEvent>
}
