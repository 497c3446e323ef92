/*
 * Holds login count and Yandex-only flags loaded from JSON config.
 */
package drug.vokrug.activity.billing

import drug.vokrug.config.IJsonConfig

class YandexExperimentConfig : IJsonConfig {

    var loginCount = 0
    var onlyYandex = false
    override fun validate(): Boolean = true
}
