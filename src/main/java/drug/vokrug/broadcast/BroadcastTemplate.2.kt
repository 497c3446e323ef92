package drug.vokrug.broadcast

/**
 * The when has no else branch, so adding a BroadcastTemplate subtype fails to compile until it
 * gets an id here. Text and Sticker use 1 and 2, the same numbers as NoticeType.TEMPLATE_TEXT and
 * TEMPLATE_STICKER.
 */
fun BroadcastTemplate.toTypeId() = when(this) {
    is  BroadcastTemplate.Empty -> 0
    is BroadcastTemplate.Text -> 1
    is BroadcastTemplate.Sticker -> 2
}
