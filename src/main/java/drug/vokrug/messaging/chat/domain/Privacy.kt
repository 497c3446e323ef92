/*
 * Nested enums for privacy states and message-type bit flags.
 */
package drug.vokrug.messaging.chat.domain

class Privacy {
    enum class State(val id: Int) {
        OK(0),
        IGNORE(1),
        PRIVACY(1 shl 1),
        /**
         * Id 3 equals the IGNORE and PRIVACY ids combined by OR.
         */
        NOT_SUPPORTED(3)
    }

    // Message type ids are bit flags.
    enum class Type(val id: Int) {
        TEXT(1),
        PRESENT(1 shl 3),
        STICKER(1 shl 4),
        PHOTO(1 shl 5),
        AUDIO_VIDEO(1 shl 6)
    }
}
