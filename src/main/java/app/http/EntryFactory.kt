package app.http

/**
 * Creates an [Entry] with its default handler.
 */
object EntryFactory : () -> Entry {
    override operator fun invoke(): Entry {
        val entry = Entry()
        // Every new entry starts with handler kind 2 and no value.
        entry.handler = EntryValue(2, null)
        return entry
    }
}
