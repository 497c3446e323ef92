package drug.vokrug.system.component.blockconversation

import drug.vokrug.config.Config
import drug.vokrug.config.IJsonConfig

/**
 * Parsed from the JSON of Config.BLOCK_CONVERSATION: how many new conversations a user may start
 * within a period before starting new ones is blocked for a while, and the texts of the dialog
 * shown while the block lasts. Absent values leave the block off.
 */
class BlockConversationConfig : IJsonConfig {

    /**
     * Off unless the JSON turns it on, so the default config blocks nothing.
     */
    var enabled: Boolean = false

    /** New conversations allowed within periodSec before the block starts. */
    var newConversationsLimit: Int = 0

    /**
     * Seconds; conversation starts older than this stop counting.
     */
    var periodSec: Long = 0

    /**
     * Seconds the block lasts from the start that reached the limit.
     */
    var blockSec: Long = 0

    var titleText: String = ""

    var bodyText: String = ""

    var buttonText: String = ""

    override fun validate(): Boolean {
        // Negative values reject the config; zero passes.
        return newConversationsLimit >= 0 && periodSec >= 0 && blockSec >= 0
    }

    companion object Factory {
        @JvmStatic
        fun get(): BlockConversationConfig {
            // A missing or unreadable config gives the defaults, with the block off.
            return Config.BLOCK_CONVERSATION.objectFromJson(BlockConversationConfig::class.java) ?: BlockConversationConfig()
        }
    }
}
