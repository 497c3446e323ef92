package drug.vokrug.uikit.widget.keyboard.chat

/**
 * What the compliment keyboard overlay shows: the compliments, the sending progress, or the
 * purchase of more.
 */
enum class ComplimentViewState {
    /**
     * Declared first. Reordering changes each entry's ordinal.
     */
    CONTENT,
    SENDING,
    BUYING
}
