/*
 * Hands sensor requests straight to the data source in the order type, count, delay, duration,
 * with no caching or transformation.
 */
package drug.vokrug.kgdeviceinfo.data

import android.hardware.SensorEvent
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoDataSource
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository
import io.reactivex.Flowable

@ApplicationScope
class SensorInfoRepositoryImpl(
    private val sensorInfoDataSource: ISensorInfoDataSource
): ISensorInfoRepository {

    override fun getSensorValueFlow(type: Int, count: Long, delay: Long, duration: Long): Flowable<SensorEvent> {
        return sensorInfoDataSource.getSensorFlow(type, count, delay, duration)
    }
}
