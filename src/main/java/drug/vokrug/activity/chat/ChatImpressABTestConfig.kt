/*
 * Holds A/B-test settings for chat "impress" prompts. It picks the prompt style for the current
 * user: vote, present, or both. It also gives the label texts and present id lists for each
 * sender/opponent gender pair. Factory.get builds the instance from the CHAT_IMPRESS_AB_TEST
 * config JSON, or falls back to a default instance. The three maps are keyed by Relation.type
 * codes and filled with defaults at construction. Each lookup first maps the two gender flags to a
 * Relation, then falls back to the default text or list when a key is absent.
 */
package drug.vokrug.activity.chat

import drug.vokrug.L10n
import drug.vokrug.dagger.Components
import drug.vokrug.system.ABTestConfig
import drug.vokrug.system.Config
import drug.vokrug.system.GroupConfig

class ChatImpressABTestConfig : ABTestConfig<GroupConfig>() {

    private val defaultText = L10n.localize("no_history_start_label")
    private val defaultPresents = listOf(743L, 674L, 694L)
    private var textBeforePresent : MutableMap<String, String> = LinkedHashMap()
    private var textBeforeVote : MutableMap<String, String> = LinkedHashMap()
    private var presents : MutableMap<String, List<Long>> = LinkedHashMap()

    enum class Type(val type: String) {
        VOTE("vote"), PRESENT("present"), VOTE_PRESENT("votePresent")
    }

    enum class Relation(val type: String) {
        MALE_TO_FEMALE("mf"), FEMALE_TO_MALE("fm"), FEMALE_TO_FEMALE("ff"), MALE_TO_MALE("mm")
    }

    companion object Factory {
        @JvmStatic
        fun get() : ChatImpressABTestConfig {
            val config = Config.CHAT_IMPRESS_AB_TEST.objectFromJson(ChatImpressABTestConfig::class.java)
            // A null parse result yields an instance that holds only the defaults filled in by
            // init.
            return config ?: ChatImpressABTestConfig()
        }
    }

    init {
        // Fills every one of the four relation codes, so a default instance can answer any gender
        // pair.
        Relation.values().forEach { relation ->
            textBeforePresent[relation.type] = defaultText
            textBeforeVote[relation.type] = defaultText
            presents[relation.type] = defaultPresents
        }
    }

    fun getStyleType(): Type {
        val currentUser = Components.getCurrentUser()
        if (currentUser != null) {
            // The userId!! throws if the current user has no id. When no group config is found, an
            // empty GroupConfig is matched instead.
            val config = getConfig(currentUser.userId!!) ?: GroupConfig()
            // The style is chosen by comparing each Type code with the group's name. When nothing
            // matches, or there is no current user, VOTE_PRESENT is returned.
            Type.values().forEach { type ->
                if (type.type == config.name) {
                    return type
                }
            }
        }
        return Type.VOTE_PRESENT
    }

    fun textBeforePresentByRelation(senderMale: Boolean, opponentMale: Boolean) : String {
        val relation = getRelation(senderMale, opponentMale)
        // The fallback applies when the map lacks this relation's key, for example after the map
        // is replaced with one missing that entry.
        return textBeforePresent[relation.type] ?: defaultText
    }

    fun textBeforeVoteByRelation(senderMale: Boolean, opponentMale: Boolean) : String {
        val relation = getRelation(senderMale, opponentMale)
        return textBeforeVote[relation.type] ?: defaultText
    }

    fun presentList(senderMale: Boolean, opponentMale: Boolean) : List<Long> {
        val relation = getRelation(senderMale, opponentMale)
        return presents[relation.type] ?: defaultPresents
    }

    /**
     * MALE_TO_FEMALE is the fall-through case. For example, (true, false) matches none of the
     * checks and returns the "mf" relation.
     */
    private fun getRelation(senderMale: Boolean, opponentMale: Boolean) : Relation {
        if (senderMale && opponentMale) return Relation.MALE_TO_MALE
        if (!senderMale && opponentMale) return Relation.FEMALE_TO_MALE
        if (!senderMale && !opponentMale) return Relation.FEMALE_TO_FEMALE
        return Relation.MALE_TO_FEMALE
    }
}
