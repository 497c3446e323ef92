/*
 * Gives a read-only view of device details: name, model, operator code with mcc and mnc, OS
 * version, default language, user agent, screen density and an optional marketRefId; update takes
 * a Context.
 */
package drug.vokrug.system

import android.content.Context
import drug.vokrug.ScreenDensity

interface IDeviceInfoUseCases {
    /**
     * Основная информация об устройстве
     */
    val deviceName: String
    val deviceModel: String
    val operatorCode: String
    fun hasOperatorCode(): Boolean
    val mcc: String?
    val mnc: String?

    /**
     * Системная версия операционки устройства
     */
    val OSVersion: String

    val defaultLanguage: String
    val userAgent: String

    /**
     * Количество пикселей PPI
     */
    val screenDensity: ScreenDensity
    val marketRefId: Long?

    fun update(context: Context)
}
