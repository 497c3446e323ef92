/*
 * Describes text-to-link pairs with an enable switch; private setters and a read-only urls list
 * keep outside code from changing them.
 */
package drug.vokrug.messaging.chat.domain.config

import drug.vokrug.config.IJsonConfig

class TextUrlMapConfig : IJsonConfig {

    class TextLink {
        var link: String? = null
            private set
        var text: String? = null
            private set
    }

    var enable: Boolean = false
        private set
    val urls: List<TextLink> = emptyList()

    /**
     * Always passes, even when link or text is null.
     */
    override fun validate(): Boolean {
        return true
    }
}
