/*
 * Enumerates exactly two media kinds: video and photo.
 */
package drug.vokrug.messaging.chat.domain

enum class MediaType {
    VIDEO, PHOTO;
}
