/*
 * Serializable description of a broadcast place. Its derived fields are computed once at
 * construction from the theme and region codes.
 */
package drug.vokrug.broadcast

import java.io.Serializable

data class Broadcast(
        val regionCode: String,
        val themeCode: String,
        val name: String,
        val auto: Boolean,
        val enable: Boolean,
        val allowedContent: List<NoticeType>,
        val price: Long
) : Serializable {

    /**
     * A non-empty theme code takes precedence over the region code.
     */
    val placeCode: String = if (themeCode.isEmpty()) regionCode else themeCode

    val hasTheme: Boolean = themeCode.isNotEmpty()

    val hasRegion: Boolean = regionCode.isNotEmpty()
}
