package drug.vokrug.messaging.chat.domain.messages

/**
 * No-op callback for the Boolean read-on-sync result; the value never matters.
 */
internal object ReadOnSyncHistoryResultHandler : (Boolean) -> Unit {
    override fun invoke(p: Boolean) {
        // The result is ignored
    }
}
