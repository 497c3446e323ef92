/*
 * Builds placeholder registration data from a RegistrationDataConfig: a localized default nick,
 * the config's city and sex, the current localization language or "ru" when none is set, and a
 * birth date made by shifting today by config.age years.
 */
package gs.kama.auth.domain

import drug.vokrug.L10n
import drug.vokrug.config.RegistrationDataConfig
import gs.kama.auth.data.RegistrationUserData
import io.reactivex.functions.Function
import java.util.Calendar

internal object NewUserDataStubMapper : Function<RegistrationDataConfig?, RegistrationUserData> {
    @Throws(Exception::class)
    override fun apply(config: RegistrationDataConfig?): RegistrationUserData {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, config!!.age)
        // The month comes from Calendar.MONTH, so it is zero-based and January is 0.
        return RegistrationUserData(
            L10n.localize("auth_default_nick"),
            config.city,
            L10n.getLocalization()?.language ?: "ru",
            calendar[Calendar.YEAR].toLong(),
            calendar[Calendar.MONTH].toLong(),
            calendar[Calendar.DAY_OF_MONTH].toLong(),
            config.sex
        )
    }
}
