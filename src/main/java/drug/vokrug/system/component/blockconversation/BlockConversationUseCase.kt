package drug.vokrug.system.component.blockconversation

import android.content.Context
import drug.vokrug.dagger.Components
import drug.vokrug.system.chat.Message

/**
 * Counts the conversations the current user starts (the first own message to a dialog opponent)
 * and, once BlockConversationConfig.newConversationsLimit of them fall within periodSec, blocks
 * starting further ones for blockSec. Conversations already started stay open. VIP users are not
 * blocked. The start times and the end of the block are kept in shared preferences.
 */
class BlockConversationUseCase(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Opponent id to the time (ms) the current user first wrote to them. */
    private val starts: MutableMap<Long, Long> = HashMap()

    init {
        // Entries are "opponentId:timeMs"; malformed ones are skipped.
        prefs.getStringSet(KEY_STARTS, emptySet())?.forEach { entry ->
            val parts = entry.split(":")
            if (parts.size == 2) {
                val opponent = parts[0].toLongOrNull()
                val time = parts[1].toLongOrNull()
                if (opponent != null && time != null) {
                    starts[opponent] = time
                }
            }
        }
    }

    /** Seconds left of the current block, 0 when none. */
    val remainingSecOfBlock: Long
        get() {
            val left = prefs.getLong(KEY_BLOCKED_UNTIL, 0L) - System.currentTimeMillis()
            // Rounds up, so 1,001 ms left gives 2 s and a running block never shows as 0.
            return if (left > 0) (left + 999) / 1000 else 0L
        }

    @Synchronized
    fun newMessage(message: Message) {
        // Only the user's own messages start conversations.
        if (!message.isOutcome) {
            return
        }
        val chat = message.chat ?: return
        val opponent = chat.dialogOpponent ?: return
        val config = BlockConversationConfig.get()
        val now = System.currentTimeMillis()
        // Old starts are dropped first, so an opponent first written to before the period counts
        // as new again.
        dropOldStarts(now, config)
        // Further messages to an opponent already counted change nothing.
        if (starts.containsKey(opponent)) {
            return
        }
        starts[opponent] = now
        val editor = prefs.edit()
        // With a limit of 3, the third new opponent within the period sets the block to end at now
        // + blockSec. Each further new start while at the limit moves the end out again.
        if (config.enabled && config.newConversationsLimit > 0 && starts.size >= config.newConversationsLimit) {
            editor.putLong(KEY_BLOCKED_UNTIL, now + config.blockSec * 1000)
        }
        // The whole set is rewritten each time; apply() saves it asynchronously.
        editor.putStringSet(KEY_STARTS, starts.map { it.key.toString() + ":" + it.value }.toSet()).apply()
    }

    @Synchronized
    fun isConversationBlocked(opponent: Long?): Boolean {
        val config = BlockConversationConfig.get()
        if (!config.enabled || opponent == null) {
            return false
        }
        if (Components.getCurrentUser()?.isVip == true) {
            return false
        }
        dropOldStarts(System.currentTimeMillis(), config)
        // Opponents started within the period stay open during a block.
        return !starts.containsKey(opponent) && remainingSecOfBlock > 0
    }

    private fun dropOldStarts(now: Long, config: BlockConversationConfig) {
        val from = now - config.periodSec * 1000
        starts.entries.removeAll { it.value < from }
    }

    companion object {
        private const val PREFS_NAME = "block_conversation"
        private const val KEY_STARTS = "starts"
        private const val KEY_BLOCKED_UNTIL = "blocked_until"
    }
}
