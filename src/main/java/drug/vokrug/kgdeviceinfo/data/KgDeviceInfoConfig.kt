/*
 * Holds sensor sampling settings: by default sampling is off and takes 30 readings over 3000 ms
 * after a 1000 ms delay.
 */
package drug.vokrug.kgdeviceinfo.data

import drug.vokrug.config.IJsonConfig

class KgDeviceInfoConfig(
    val enabled: Boolean = false,
    val eventsCount: Long = 30,
    val duration: Long = 3000,
    val delay: Long = 1000,
) : IJsonConfig {

    override fun validate(): Boolean {
        return true
    }
}
