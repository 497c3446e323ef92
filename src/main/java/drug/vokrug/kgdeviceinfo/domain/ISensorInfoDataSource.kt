package drug.vokrug.kgdeviceinfo.domain

import yl.h

interface ISensorInfoDataSource {
    /**
     * sensorType is an Int id; count, delay and duration are Longs with no unit stated in this
     * interface.
     */
    fun getSensorFlow(
        sensorType: Int,
        count: Long,
        delay: Long,
        duration: Long
    ): h<SensorInfo>
}
