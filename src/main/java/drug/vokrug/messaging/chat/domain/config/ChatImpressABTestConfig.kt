/*
 * Supplies per-user A/B test settings for the chat opening prompt: the style variant is picked
 * from the user's group name, and present lists and prompt texts are keyed by the sender/opponent
 * gender pair. Gender flags map to a two-letter relation key that indexes three maps, and any
 * missing key falls back to the defaults. Factory.get reads the object from JSON config, or builds
 * a default instance when that yields null.
 */
package drug.vokrug.messaging.chat.domain.config

import drug.vokrug.L10n
import drug.vokrug.config.ABTestConfig
import drug.vokrug.config.Config
import drug.vokrug.config.GroupConfig

class ChatImpressABTestConfig : ABTestConfig<GroupConfig>() {
    private val defaultText: String = L10n.localize("no_history_start_label")
    private val defaultPresents: List<Long> = listOf(743, 674, 694)
    private var textBeforePresent: MutableMap<String, String> = mutableMapOf()
    private var textBeforeVote: MutableMap<String, String> = mutableMapOf()
    private var presents: MutableMap<String, List<Long>> = mutableMapOf()

    /**
     * Seeds all four relation keys with defaults, so a default-constructed instance answers every
     * relation from its maps.
     */
    init {
        Relation.values().forEach { relation ->
            textBeforePresent[relation.type] = defaultText
            textBeforeVote[relation.type] = defaultText
            presents[relation.type] = defaultPresents
        }
    }

    enum class Relation(val type: String) {
        MALE_TO_FEMALE("mf"), FEMALE_TO_MALE("fm"), FEMALE_TO_FEMALE("ff"), MALE_TO_MALE("mm")
    }

    enum class Type(val type: String) {
        VOTE("vote"), PRESENT("present"), VOTE_PRESENT("votePresent"), MESSAGE_TO_TOP("messageToTop"), NONE("none")
    }

    /**
     * Both flags false fall to the else branch, giving FEMALE_TO_FEMALE ("ff").
     */
    private fun getRelation(senderMale: Boolean, opponentMale: Boolean) = when {
        senderMale && opponentMale -> Relation.MALE_TO_MALE
        senderMale && !opponentMale -> Relation.MALE_TO_FEMALE
        !senderMale && opponentMale -> Relation.FEMALE_TO_MALE
        else -> Relation.FEMALE_TO_FEMALE
    }

    fun getStyleType(currentUserId: Long): Type {
        val userConfig = getConfig(currentUserId) ?: GroupConfig()

        // A group name that matches no Type yields VOTE_PRESENT; for example, name "vote" gives
        // VOTE and "other" gives VOTE_PRESENT.
        return Type.values().firstOrNull { type -> type.type == userConfig.name } ?: Type.VOTE_PRESENT
    }

    fun presentList(senderMale: Boolean, opponentMale: Boolean): List<Long> {
        val relation = getRelation(senderMale, opponentMale)

        return presents[relation.type] ?: defaultPresents
    }

    fun textBeforePresentByRelation(senderMale: Boolean, opponentMale: Boolean): String {
        val relation = getRelation(senderMale, opponentMale)

        return textBeforePresent[relation.type] ?: defaultText
    }

    fun textBeforeVoteByRelation(senderMale: Boolean, opponentMale: Boolean): String {
        val relation = getRelation(senderMale, opponentMale)

        return textBeforeVote[relation.type] ?: defaultText
    }

    companion object Factory {
        @JvmStatic
        fun get() = Config.CHAT_IMPRESS_AB_TEST.objectFromJson(ChatImpressABTestConfig::class.java) ?: ChatImpressABTestConfig()
    }
}
