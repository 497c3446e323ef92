/*
 * Maps post content kinds to numeric ids; only IMAGE is defined.
 */
package drug.vokrug.feed.domain

enum class PostContentType(val id: Long) {
    IMAGE(2)
}
