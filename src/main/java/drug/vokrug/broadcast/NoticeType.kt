/*
 * Notice kinds with Long ids: UNKNOWN is -1, and the others count up from 0.
 */
package drug.vokrug.broadcast

enum class NoticeType(val id: Long) {
    UNKNOWN(-1L),
    TEXT(0L),
    TEMPLATE_TEXT(1L),
    TEMPLATE_STICKER(2L)
}
