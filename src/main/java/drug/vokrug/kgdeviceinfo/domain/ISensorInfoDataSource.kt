/*
 * Declares a source that emits events of one sensor type as a Flowable.
 */
package drug.vokrug.kgdeviceinfo.domain

import android.hardware.SensorEvent
import io.reactivex.Flowable

interface ISensorInfoDataSource {
    fun getSensorFlow(
        sensorType: Int,
        count: Long,
        delay: Long,
        duration: Long
    ): Flowable<SensorEvent>
}
