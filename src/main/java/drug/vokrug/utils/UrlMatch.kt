package drug.vokrug.utils

/**
 * A mapped link found in text: the range [start, end) its display text takes, and the link itself.
 */
data class UrlMatch(
    val start: Int,
    val end: Int,
    val link: String
)
