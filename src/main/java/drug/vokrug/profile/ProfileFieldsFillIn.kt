/*
 * Each entry holds a distinct bit of a Long mask, so entries combine with or; for example NICK and
 * AVATAR give 1 or 256 = 257.
 */
package drug.vokrug.profile

enum class ProfileFieldsFillIn(val bit: Long) {
    NICK(1L shl 0),
    BIRTHDAY(1L shl 1),
    CITY(1L shl 2),
    SEX(1L shl 3),
    FIELD_1(1L shl 4),
    FIELD_2(1L shl 5),
    FIELD_3(1L shl 6),
    FIELD_4(1L shl 7),
    AVATAR(1L shl 8),
    PHONE_BOOK_ANALYZED(1L shl 9),
    INVITES_SENT(1L shl 10),
    VIP_SHOWN(1L shl 11),
}
