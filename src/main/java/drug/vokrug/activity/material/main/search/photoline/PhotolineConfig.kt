/*
 * Holds the photoline settings read from the PHOTOLINE JSON config entry; get() can return null.
 */
package drug.vokrug.activity.material.main.search.photoline

import drug.vokrug.config.Config
import drug.vokrug.config.IJsonConfig

class PhotolineConfig : IJsonConfig {

    var enabled: Boolean = false
    var showBadge: Boolean = false
    var limit: Int = 0

    /**
     * A settings object counts as valid only with a positive limit.
     */
    override fun validate(): Boolean = limit > 0

    companion object {

        @JvmStatic
        fun get(): PhotolineConfig? = Config.PHOTOLINE.objectFromJson(PhotolineConfig::class.java)
    }
}
