/*
 * Reads the device signature, plus volume, connection and battery readings, which may be null.
 */
package drug.vokrug.kgdeviceinfo.domain

interface IDeviceInfoDataSource {

    fun getSignature(): String
    fun getVolume(): Int?
    fun isConnected(): Boolean?
    fun getBatteryLevel(): Float?
}
