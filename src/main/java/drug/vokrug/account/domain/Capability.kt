/*
 * Lists the account capabilities. Each id is that flag's index in the capability array, and the
 * ids are not contiguous.
 */
package drug.vokrug.account.domain

enum class Capability(val id: Long) {
    CAN_MODERATE(0),
    CANNOT_ENTER_NUMBERS_IN_PROFILE(1),
    CANNOT_SEND_FRIENDSHIP_REQUEST(2),
    CAN_CREATE_ADVERTISING(3),
    CAN_ADD_PHONE(4),
    CAN_USE_WITHDRAWAL(15),
    CAN_START_VIDEO_STREAM(16),
    CAN_NOT_WATCH_VIDEO_STREAM(17),
    CAN_WATCH_RECOMMENDED_STREAM(20),
    HAS_NO_ADS(21),
    DISABLE_LOYALTY(22)
}
