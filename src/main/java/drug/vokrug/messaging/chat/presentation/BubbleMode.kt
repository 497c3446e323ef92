package drug.vokrug.messaging.chat.presentation

/**
 * Where [BubbleLayout] puts the message time against the text's last line: beside it
 * (HORIZONTAL), over its free end (OVERLAP), or below it (VERTICAL).
 */
internal enum class BubbleMode {
    /**
     * Reordering these entries changes their ordinals and their compareTo order.
     */
    HORIZONTAL,
    OVERLAP,
    VERTICAL
}
