/*
 * String helpers that change the case of the first letter with default locale rules, add a
 * localized centimetre unit, parse HTML with the API that suits the SDK level, and turn enum
 * constants into lowercase names.
 */
package drug.vokrug

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import java.util.Locale

inline fun String.capitalize(): String {
    return if (length > 0)
        buildString { append(this@capitalize[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }).append(this@capitalize.substring(1)) }
    else this
}

inline fun String.decapitalize(): String {
    return if (length > 0)
        buildString { append(this@decapitalize[0].let { it.lowercase(Locale.getDefault()) }).append(this@decapitalize.substring(1)) }
    else this
}

inline fun String.addCm(): String = this + " ${L10n.localize("centimeter")}"

@Suppress("DEPRECATION")
fun fromHtml(html: String?): Spanned  {
    return when {
        html == null -> SpannableString("")
        // The flagged overload exists from API 24, and legacy mode matches the older one-argument
        // parse.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        else -> Html.fromHtml(html)
    }
}

inline fun <reified E : Enum<E>> Enum<E>.toStatString(): String {
    return StringUtils.toSnakeCase(toString())
}
