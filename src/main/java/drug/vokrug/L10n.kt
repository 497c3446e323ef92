package drug.vokrug

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.util.Locale

/**
 * Static entry to the app's localization. Every call goes to the Localization of the current L10n
 * component (DVApplication.raiseL10n builds a new one when the language changes). Until that
 * component exists, and for keys the bundles do not hold, a key localizes to itself.
 */
object L10n {

    /**
     * The value of this key computes the plural form. Its args are the number, number % 10 and
     * number % 100. The result is the form's index as text.
     */
    private const val GRAMMAR_RULE_PLURAL_FORMS_KEY = "format.rule.plural"

    /**
     * Above this number the plural rule is not evaluated and form 0 is used, as in Localization.
     */
    private const val PLURAL_RULE_MAX_NUMBER = 1000

    /**
     * Gives the Localization of the current L10n component. Components.setL10nComponent sets it
     * with each new component, so this object reads the component without needing the app graph.
     */
    @Volatile
    private var localizationSource: (() -> ILocalization?)? = null

    /**
     * Called by Components.setL10nComponent; null while there is no L10n component.
     */
    @JvmStatic
    fun setLocalizationSource(source: (() -> ILocalization?)?) {
        // The field is volatile, so a source set on one thread is seen by callers on every other
        // thread.
        localizationSource = source
    }

    /**
     * The Localization of the current L10n component; it must have been built.
     */
    @JvmStatic
    fun getLocalization(): ILocalization = currentLocalization()!!

    /**
     * The Localization of the current L10n component, or null before it is built.
     */
    private fun currentLocalization(): ILocalization? = localizationSource?.invoke()

    /**
     * The current localization's language; the device's language while there is none.
     */
    @JvmStatic
    fun getDefaultLanguage(): String = currentLocalization()?.language ?: Locale.getDefault().language

    /**
     * False until a localization exists.
     */
    @JvmStatic
    fun contains(key: String?): Boolean = currentLocalization()?.contains(key) ?: false

    /**
     * A null key gives "".
     */
    @JvmStatic
    fun localize(key: String?): String = currentLocalization()?.localize(key) ?: key.orEmpty()

    /**
     * The value is a java.text.MessageFormat pattern; args fill {0}, {1}, ...
     */
    @JvmStatic
    fun localize(key: String?, vararg args: Any?): String =
        currentLocalization()?.localize(key, *args) ?: key.orEmpty()

    /**
     * The localized value where the bundles hold the key, defaultValue otherwise.
     */
    @JvmStatic
    fun localizeWithDefault(key: String?, defaultValue: String): String =
        if (contains(key)) localize(key) else defaultValue

    /**
     * In the key's pattern {0} is the number, {1} the plural form, and args start at {2}.
     */
    @JvmStatic
    fun localizePlural(key: String?, number: Int): String =
        currentLocalization()?.localizePlural(key, number) ?: key.orEmpty()

    @JvmStatic
    fun localizePlural(key: String?, number: Int, vararg args: Any?): String =
        currentLocalization()?.localizePlural(key, number, *args) ?: key.orEmpty()

    /**
     * Like localizePlural, with the number in {0} shortened by StringUtils.formatAndTruncateNumber
     * ("12.3K"); withDecimal keeps its decimal place.
     */
    @JvmStatic
    fun localizePluralTruncated(key: String?, number: Long, withDecimal: Boolean): String {
        val localization = currentLocalization() ?: return key.orEmpty()
        // Without the plural rule, the key comes back unchanged rather than a pattern left
        // unfilled.
        if (!localization.contains(GRAMMAR_RULE_PLURAL_FORMS_KEY)) {
            return key.orEmpty()
        }
        // For example, 1500 skips the rule and takes form 0. For 21 the rule gets 21, 1 and 21.
        // Because number is at most 1000 here, toInt() keeps it intact.
        val pluralForm = if (number > PLURAL_RULE_MAX_NUMBER) {
            0
        } else {
            // toInt() throws NumberFormatException if the rule yields anything but a whole number.
            localization.localize(GRAMMAR_RULE_PLURAL_FORMS_KEY, number.toInt(), (number % 10).toInt(), (number % 100).toInt()).toInt()
        }
        // {0} gets the shortened number as text, not the raw count; {1} gets the form.
        return localization.localize(key, StringUtils.formatAndTruncateNumber(number, withDecimal), pluralForm)
    }

    /**
     * In the key's pattern {0} is 0 for a man and 1 for a woman, and args start at {1}.
     */
    @JvmStatic
    fun localizeSex(key: String?, isMale: Boolean): String =
        currentLocalization()?.localizeSex(key, isMale) ?: key.orEmpty()

    @JvmStatic
    fun localizeSex(key: String?, isMale: Boolean, vararg args: Any?): String =
        currentLocalization()?.localizeSex(key, isMale, *args) ?: key.orEmpty()

    /**
     * The localized value read as HTML markup.
     */
    @JvmStatic
    fun localizeHtml(key: String?): Spanned = HtmlCompat.fromHtml(localize(key), HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * The theme's own wording of a wall text where the bundles hold one, the general wording
     * otherwise (and for a null or empty theme code).
     */
    @JvmStatic
    fun localizeWall(themeCode: String?, case: WallLocalizationCase): String {
        // For example, a theme code "x" looks up case.key + "_x" first.
        if (!themeCode.isNullOrEmpty()) {
            val themeKey = case.key + "_" + themeCode
            if (contains(themeKey)) {
                return localize(themeKey)
            }
        }
        return localize(case.key)
    }

    /**
     * The name of a report reason (ReportReason.id), under key "report_reason_" + id.
     */
    @JvmStatic
    fun localizeReportReason(reasonId: Long): String = localize("report_reason_$reasonId")

    /**
     * The texts of a paid subscription stand under "subscription_" + id + "_title", "_subtitle" and
     * "_info".
     */
    @JvmStatic
    fun localizeSubscriptionTitle(subscriptionId: Long): String = localize("subscription_${subscriptionId}_title")

    @JvmStatic
    fun localizeSubscriptionSubtitle(subscriptionId: Long): String = localize("subscription_${subscriptionId}_subtitle")

    @JvmStatic
    fun localizeSubscriptionInfo(subscriptionId: Long): String = localize("subscription_${subscriptionId}_info")
}
