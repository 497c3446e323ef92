package drug.vokrug.uikit.widget.image

import androidx.compose.runtime.Stable

/**
 * An image given by its download URL. With no URL there is nothing to load, and the loading
 * placeholder shows instead.
 */
@Stable
data class UrlImageRef(val url: String?) : ImageSource() {
    /**
     * Taken from the URL's hash; a missing URL gives 0.
     */
    override val sourceId: Long = url?.hashCode()?.toLong() ?: 0L
}
