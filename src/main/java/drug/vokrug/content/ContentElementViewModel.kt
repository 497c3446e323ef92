/*
 * Holds one content element's layout: type, size, alignment against other elements by id, margins,
 * and display data such as colour, time, text and url.
 */
package drug.vokrug.content

/**
 * Sizes, margins and colours stay unparsed strings; text and res_id are maps keyed by String.
 */
data class ContentElementViewModel(
        val type: String,
        val id: Int?,
        val deeplink: String?,
        val width: String,
        val height: String,
        val align_in_parent: String?,
        val align_right_id: Int?,
        val align_left_id: Int?,
        val align_top_id: Int?,
        val align_bottom_id: Int?,
        val margin_left: String?,
        val margin_right: String?,
        val margin_top: String?,
        val margin_bottom: String?,
        val res_id: Map<String, Long>?,
        val color: String?,
        val time: Long?,
        val url: String?,
        val text: Map<String, String>?,
        val text_color: String?,
        val text_size: String?)
