/*
 * Chat tip entry with an id and title.
 */
package drug.vokrug.video.presentation.chat

data class TipItem(
    val id: String,
    val title: CharSequence,
    override val text: CharSequence,
    override val time: Long
) : ChatItem() {

    /**
     * Equality and hash use only text, so tips that differ only in id, title or time count as
     * equal.
     */
    override fun equals(other: Any?) =
        if (other is TipItem) {
            other.text == text
        } else false

    override fun hashCode() = text.hashCode()
}
