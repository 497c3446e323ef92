/*
 * Builds a RelativeLayout from a server-described list of content elements, making one child view
 * for each element whose type and required data are present. For each element, createViewFromData
 * picks the widget, fills it from localized text, colour and size strings, then applies layout
 * params, margins, alignment rules and an optional deeplink click. The parse helpers turn strings
 * such as "#RRGGBB", "12dp", "12px" or "match_parent" into Android values, and mostly fall back to
 * defaults instead of throwing.
 */
package drug.vokrug.uikit.nativecontent

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import drug.vokrug.content.ContentElementViewModel
import drug.vokrug.content.ContentViewModel
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.px
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.countdowntimer.CountdownTimerView
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

object NativeContentViewCreator {

    /**
     * Values of the element's type field; any other type, or a matching type missing its required
     * data, yields no view.
     */
    private const val TYPE_BUTTON = "button"
    private const val TYPE_TEXT = "text"
    private const val TYPE_IMAGE = "image"
    private const val TYPE_TIMER = "timer"
    private const val TYPE_WEBVIEW = "webview"

    private const val MATCH_PARENT = "match_parent"
    private const val WRAP_CONTENT = "wrap_content"

    /**
     * Unit suffixes. A bare number goes through context.px for margins and sizes, the same as a dp
     * value, and is used as sp for text size.
     */
    private const val PX = "px"
    private const val DP = "dp"
    private const val SP = "sp"

    /**
     * Keywords are searched by substring in align_in_parent, so several can be combined in one
     * string, e.g. "top right" adds both ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT.
     */
    private const val TOP = "top"
    private const val BOTTOM = "bottom"
    private const val LEFT = "left"
    private const val RIGHT = "right"
    private const val CENTER_PARENT = "center_parent"
    private const val CENTER_VERTICAL = "center_vertical"
    private const val CENTER_HORIZONTAL = "center_horizontal"

    /**
     * Key of the fallback entry in localized maps, used when the locale is null or has no entry.
     */
    private const val DEFAULT = "default"

    /**
     * Returns a new container holding every element that produced a view. Elements are added in
     * list order, so later ones draw above earlier ones where they overlap. The deeplink handler
     * is called only later, when a view with a deeplink is clicked.
     */
    @JvmStatic
    fun createNativeContentView(
            context: Context,
            locale: String?,
            nativeContentViewModel: ContentViewModel,
            deeplikHandler: (String) -> Unit
    ): RelativeLayout {
        val container = RelativeLayout(context)
        for (viewData in nativeContentViewModel.elements) {
            val resultView = createViewFromData(viewData, context, locale, deeplikHandler)
            if (resultView != null) {
                container.addView(resultView)
            }
        }
        return container
    }

    private fun createViewFromData(
            contentViewModel: ContentElementViewModel, context: Context,
            locale: String?,
            deeplikHandler: (String) -> Unit
    ): View? {
        // Picks the widget by type. Apart from buttons, each type also needs its data field
        // non-null; otherwise the element falls through to null and the caller skips it.
        val view: View? = when {
            // A button is built even without text; a color string tints its background via
            // parseColor.
            contentViewModel.type == TYPE_BUTTON -> Button(context).apply {
                contentViewModel.color?.let { color ->
                    backgroundTintList = ColorStateList.valueOf(parseColor(color))
                }
                if(contentViewModel.text != null) {
                    initTextWithViewData(this, locale, contentViewModel)
                }
            }
            contentViewModel.type == TYPE_TEXT && contentViewModel.text != null -> TextView(context).apply {
                initTextWithViewData(this, locale, contentViewModel)
            }
            contentViewModel.type == TYPE_IMAGE && contentViewModel.res_id != null -> ImageView(context).apply {
                // Looks up the image reference for the locale first and falls back to the DEFAULT
                // entry; the non-null assertion throws if neither key is present.
                val refId = contentViewModel.res_id?.get(locale) ?: contentViewModel.res_id?.get(DEFAULT)!!
                val ref = ImageType.LINK.getRef(refId)
                showServerImage(
                    ref = ref,
                    shape = ShapeProvider.ORIGINAL,
                    loaderColor = context.getColor(R.color.black_dilute0)
                )
            }
            contentViewModel.type == TYPE_TIMER && contentViewModel.time != null -> CountdownTimerView(context).apply {
                contentViewModel.time?.let {
                    startCountdown(it.toLong())
                }
            }
            contentViewModel.type == TYPE_WEBVIEW && contentViewModel.url != null  -> WebView(context).apply {
                // With a WebViewClient set, links followed inside the page load in this WebView
                // rather than being handed to another app.
                webViewClient = WebViewClient()
                contentViewModel.url?.let{
                    loadUrl(it)
                }
            }
            else -> null
        }
        if (view != null) {
            // Width and height strings go through parseSize, e.g. "match_parent" gives
            // MATCH_PARENT and "100px" gives 100.
            val params = RelativeLayout.LayoutParams(parseSize(context,contentViewModel.width), parseSize(context,contentViewModel.height))
            // The numeric id lets sibling elements anchor to this view through the align_*_id
            // rules below.
            contentViewModel.id?.let { id ->
                view.id = id.toInt()
            }
            contentViewModel.margin_left?.let { margin ->
                params.leftMargin = parsePxDpValue(context, margin)
            }
            contentViewModel.margin_right?.let { margin ->
                params.rightMargin = parsePxDpValue(context, margin)
            }
            contentViewModel.margin_top?.let { margin ->
                params.topMargin = parsePxDpValue(context, margin)
            }
            contentViewModel.margin_bottom?.let { margin ->
                params.bottomMargin = parsePxDpValue(context, margin)
            }
            // A blank string adds no rules. Otherwise each keyword found anywhere in it adds its
            // rule, so "center_parent" alone centres the view while "bottom right" pins it to that
            // corner.
            contentViewModel.align_in_parent?.let { align_in_parent ->
                if (align_in_parent.isNotBlank()) {
                    if (align_in_parent.contains(TOP)) {
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    }
                    if (align_in_parent.contains(BOTTOM)) {
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                    if (align_in_parent.contains(LEFT)) {
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    }
                    if (align_in_parent.contains(RIGHT)) {
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                    if (align_in_parent.contains(CENTER_PARENT)) {
                        params.addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    if (align_in_parent.contains(CENTER_VERTICAL)) {
                        params.addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                    if (align_in_parent.contains(CENTER_HORIZONTAL)) {
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                }
            }
            // These rules refer to another element's id. RelativeLayout resolves them among the
            // container's children, so the target element needs the same id set.
            contentViewModel.align_right_id?.let { alignId ->
                params.addRule(RelativeLayout.ALIGN_RIGHT,alignId.toInt())
            }
            contentViewModel.align_left_id?.let { alignId ->
                params.addRule(RelativeLayout.ALIGN_LEFT,alignId.toInt())
            }
            contentViewModel.align_top_id?.let { alignId ->
                params.addRule(RelativeLayout.ALIGN_TOP,alignId.toInt())
            }
            contentViewModel.align_bottom_id?.let { alignId ->
                params.addRule(RelativeLayout.ALIGN_BOTTOM,alignId.toInt())
            }


            view.layoutParams = params
            // A deeplink makes the whole view clickable and passes the link string to the handler
            // on each click.
            contentViewModel.deeplink?.let { link: String ->
                view.setOnClickListener {
                    deeplikHandler.invoke(link)
                }
            }
        }
        return view
    }

    /**
     * Fills the text, colour and size of a text-based view; each property is optional and keeps
     * the widget default when absent.
     */
    private fun initTextWithViewData(
        view: TextView,
        locale: String?,
        contentViewModel: ContentElementViewModel
    ) {
        contentViewModel.text
            ?.let {
                // The locale entry wins over DEFAULT; if both are missing, the text is set to null
                // and the view shows nothing.
                view.text = it[locale] ?: it[DEFAULT]
            }
        contentViewModel.text_color?.let { text_color: String ->
            view.setTextColor(parseColor(text_color))
        }
        // The unit is chosen by substring: "14px" is 14 pixels, "14dp" is 14 dp, and "14sp" or
        // plain "14" is 14 sp. A bare unit such as "sp" sets nothing, and an unparsable number is
        // caught, so the size stays unchanged.
        contentViewModel.text_size?.let { text_size ->
            try {
                if (text_size.contains(PX)) {
                    text_size.removeSuffix(PX).takeIf{ it.isNotBlank()}?.let {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
                    }
                } else if (text_size.contains(DP)) {
                    text_size.removeSuffix(DP).takeIf{ it.isNotBlank()}?.let {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, it.toFloat())
                    }
                } else if (text_size.contains(SP)) {
                    text_size.removeSuffix(SP).takeIf{ it.isNotBlank()}?.let {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
                    }
                } else {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, text_size.toFloat())
                }
            } catch (e: Exception) {
                e.localizedMessage
            }
        }
    }

    /**
     * Accepts "#..." or "0x..." hex strings and plain decimal numbers; e.g. "-65536" is read as a
     * Long and truncated to Int. Any failure, including an empty string, returns -0x1000000, which
     * is opaque black in ARGB.
     */
    private fun parseColor(colorString: String): Int {
        return try {
            when {
                colorString[0] == '#' -> {
                    parseHexColor(colorString, 1)
                }
                colorString[0] == '0' && colorString[1].equals('x', true) -> {
                    parseHexColor(colorString, 2)
                }
                else -> {
                    colorString.toLong().toInt()
                }
            }
        } catch (e: Exception) {
            e.localizedMessage
            -0x1000000
        }
    }

    /**
     * The length test counts the whole string including its prefix. A length of 7, as in
     * "#FF0000", ORs in full alpha to give 0xFFFF0000. A length of 9, as in "#80FF0000", keeps the
     * given alpha. Any other length returns opaque black.
     */
    private fun parseHexColor(colorString: String, startIndex: Int): Int {
        val color = colorString.substring(startIndex).toLong(16).let { long ->
            when (colorString.length) {
                // color without alpha becomes fully opaque
                7 -> {
                    long or 0x00000000ff000000L
                }
                9 -> {
                    long
                }
                else -> {
                    return -0x1000000
                }
            }
        }
        return color.toInt()
    }

    /**
     * Turns a margin string into pixels: empty gives 0, "8px" gives 8, and "8dp" and a bare "8" go
     * through context.px. Anything unparsable, e.g. "8em", is caught and gives 0.
     */
    private fun parsePxDpValue(context: Context, valueString: String): Int {
        if (valueString.isEmpty()) {
            return 0
        } else {
            try {
                if (valueString.contains(PX)) {
                    val value = valueString.removeSuffix(PX)
                    if (value.isNotEmpty()) {
                        return value.toInt()
                    }
                }
                if (valueString.contains(DP)) {
                    val value = valueString.removeSuffix(DP)
                    if (value.isNotEmpty()) {
                        return context.px(value.toInt())
                    }
                }
                return context.px(valueString.toInt())
            } catch (e: Exception) {
                return 0
            }
        }
    }

    /**
     * Turns a width or height string into a layout size: "match_parent" and "wrap_content" map to
     * their constants, "120px" gives 120, and "120dp" and a bare "120" go through context.px.
     * Anything unparsable falls back to WRAP_CONTENT.
     */
    private fun parseSize(context: Context, valueString: String): Int {
        if(valueString == MATCH_PARENT) {
            return ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            try {
                if (valueString.contains(PX)) {
                    val value = valueString.removeSuffix(PX)
                    if (value.isNotBlank()) {
                        return value.toInt()
                    }
                }
                if(valueString==WRAP_CONTENT) {
                    return ViewGroup.LayoutParams.WRAP_CONTENT
                }
                if (valueString.contains(DP)) {
                    val value = valueString.removeSuffix(DP)
                    if (value.isNotEmpty()) {
                        return context.px(value.toInt())
                    }
                }
                return context.px(valueString.toInt())
            } catch (e: Exception) {
                return ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

}
