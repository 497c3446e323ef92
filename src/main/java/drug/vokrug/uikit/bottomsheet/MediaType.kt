/*
 * Kinds of gallery item; UNKNOWN covers rows that are neither image nor video.
 */
package drug.vokrug.uikit.bottomsheet

enum class MediaType {
    UNKNOWN, IMAGE, VIDEO
}
