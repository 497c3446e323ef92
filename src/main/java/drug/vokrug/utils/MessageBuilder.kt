/*
 * Turns plain or html message text into spannable text for display. Each BuildType selects four
 * switches (repository smiles, system smiles, html tags, permitted urls) that the private
 * five-argument build applies in a fixed order: html parsing, then url replacement from the
 * TEXT_URL_MAP config, then smile spans over the resulting string. The public build overloads and
 * buildNotNull only map the type to those switches and otherwise fall back to an unstyled
 * SpannableString. replaceLegacySmiles rewrites smile codes to each smile's first code and carries
 * StyleSpans over. The smiles repository is fetched through Components on each call, while the url
 * config is read once when the companion loads.
 */
package drug.vokrug.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import drug.vokrug.IRichTextInteractor.BuildType
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.emoticon.SmilePosition
import drug.vokrug.link.openExternalLink
import drug.vokrug.messaging.chat.domain.config.TextUrlMapConfig
import drug.vokrug.stickers.domain.LinkClickAction
import drug.vokrug.uikit.widget.text.UrlSpan
import drug.vokrug.widget.SmileSpan

class MessageBuilder {
    companion object {
        /**
         * Parsed from config JSON once, when the companion initialises. If it is null, both
         * parseUrls and build skip url handling entirely.
         */
        private val TEXT_URL_MAP_CONFIG: TextUrlMapConfig? =
                Config.TEXT_URL_MAP.objectFromJson(TextUrlMapConfig::class.java)

        /**
         * The form with a context that callers also use. Smiles come from the smiles repository,
         * so the text is built without the context.
         */
        @JvmStatic
        fun build(context: Context?, s: String?, type: BuildType): SpannableString? = build(s, type)

        /** Html bold tag around the text, for the TAGS parser. */
        @JvmStatic
        fun wrapWithBoldTag(s: String?): String = "<b>$s</b>"

        /** Html font tag of the given colour (such as "#00CC00") around the text. */
        @JvmStatic
        fun wrapWithColorTag(s: String?, color: String): String = "<font color=\"$color\">$s</font>"

        /** Html underline tag around the text. */
        @JvmStatic
        fun underline(s: String?): String = "<u>$s</u>"

        /** Marks the text out: shown in bold. */
        @JvmStatic
        fun highlight(s: String?): String = wrapWithBoldTag(s)

        @JvmStatic
        fun build(s: String?, type: BuildType): SpannableString? {
            // Null input gives null output. Callers that need a non-null result use buildNotNull
            // instead.
            if (s == null) {
                return null
            }
            // The switch order matches the private build: smiles, system smiles, html, permitted
            // urls. For example, TAGS_AND_SMILES yields true,false,true,false, so html is parsed
            // and repository smiles get spans, with no system smiles or urls. SMILES and
            // SMILES_FOR_STREAM get identical switches.
            val params = when (type) {
                BuildType.ALL -> arrayOf(true, true, true, false)
                BuildType.SMILES -> arrayOf(true, false, false, false)
                BuildType.SYS_SMILES -> arrayOf(false, true, false, false)
                BuildType.TAGS_AND_SMILES -> arrayOf(true, false, true, false)
                BuildType.TAGS_AND_SYS_SMILES -> arrayOf(false, true, true, false)
                BuildType.TAGS -> arrayOf(false, false, true, false)
                BuildType.SMILES_AND_SYS_SMILES -> arrayOf(true, true, false, false)
                BuildType.SMILES_AND_PERMITTED_URLS -> arrayOf(true, false, false, true)
                BuildType.PERMITTED_URLS -> arrayOf(false, false, false, true)
                BuildType.SMILES_FOR_STREAM -> arrayOf(true, false, false, false)
                BuildType.NOTHING -> null
            }
            if (params != null) {
                val result = build(s, params[0], params[1], params[2], params[3])
                if (result != null) {
                    return result
                }
            }
            // Reached for NOTHING, where the text is wrapped as is and carries no spans.
            return SpannableString(s)
        }

        @JvmStatic
        fun build(strings: Array<String>, types: Array<BuildType>): CharSequence? {
            // Each string needs exactly one type. A length mismatch returns null rather than a
            // partly built result.
            if (strings.size != types.size) {
                return null
            }
            val buffer = SpannableStringBuilder()
            for (i in strings.indices) {
                // Each piece is built on its own, so an html tag opened in one string does not
                // carry over into the next. The strings are non-null, so build yields text for
                // each.
                buffer.append(build(strings[i], types[i]))
            }
            return buffer
        }

        /**
         * Uses the same type-to-switch mapping as build(String?, BuildType). Because the input is
         * non-null, the result is never null.
         */
        @JvmStatic
        fun buildNotNull(s: String, type: BuildType): SpannableString {
            val params = when (type) {
                BuildType.ALL -> arrayOf(true, true, true, false)
                BuildType.SMILES -> arrayOf(true, false, false, false)
                BuildType.SYS_SMILES -> arrayOf(false, true, false, false)
                BuildType.TAGS_AND_SMILES -> arrayOf(true, false, true, false)
                BuildType.TAGS_AND_SYS_SMILES -> arrayOf(false, true, true, false)
                BuildType.TAGS -> arrayOf(false, false, true, false)
                BuildType.SMILES_AND_SYS_SMILES -> arrayOf(true, true, false, false)
                BuildType.SMILES_AND_PERMITTED_URLS -> arrayOf(true, false, false, true)
                BuildType.PERMITTED_URLS -> arrayOf(false, false, false, true)
                BuildType.SMILES_FOR_STREAM -> arrayOf(true, false, false, false)
                BuildType.NOTHING -> null
            }
            if (params != null) {
                val result = build(s, params[0], params[1], params[2], params[3])
                if (result != null) {
                    return result
                }
            }
            return SpannableString(s)
        }

        /**
         * Only repository smiles are looked up here (true, false), not system smiles. Codes whose
         * smile has no drawable are left untouched.
         */
        fun replaceLegacySmiles(sourceString: CharSequence?): CharSequence {
            var stringBuilder: CharSequence = sourceString?.toString() ?: ""
            // Positions are computed once from the original text. Later replacements do not
            // trigger a new scan.
            val positions: Iterable<SmilePosition> = Components.getSmilesRepository().getSmilesPositions(stringBuilder.toString(), true, false)
            for (pos in positions) {
                val smile = pos.smile
                if (smile.smileDrawable == null) {
                    continue
                }
                // String.replace swaps every occurrence of that code, not just the one at this
                // position, and matching is case-sensitive. The result is plain text, so any spans
                // on the input are dropped at this point.
                stringBuilder = stringBuilder.toString().replace(pos.code, smile.codes.first(), false)
            }
            // StyleSpans are copied back only when the input was a SpannableString. Other span
            // types, and other Spanned inputs, come back without styling.
            return if (sourceString is SpannableString) {
                applyStyleSpansFromSource(SpannableString(stringBuilder), sourceString)
            } else {
                stringBuilder
            }
        }

        private fun applyStyleSpansFromSource(target: SpannableString, sourceString: SpannableString): SpannableString {
            sourceString.getSpans(0, sourceString.length, StyleSpan::class.java)
                    .forEach {
                // Each StyleSpan is laid over the whole target, because replacements shifted the
                // offsets and the original ranges no longer apply. The same span objects end up
                // attached to both strings.
                target.setSpan(it, 0, target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return target
        }

        /**
         * For each configured link/text pair, replaces every literal occurrence of the link with
         * its display text. It records match ranges as it goes, then puts a styled click span over
         * each recorded range.
         */
        @JvmStatic
        private fun parseUrls(spanStr: SpannableString): SpannableString {
            var str = spanStr.toString()
            var matches = arrayListOf<UrlMatch>()
            TEXT_URL_MAP_CONFIG?.let {
                it.urls.forEach {
                    if (it.link != null && it.text != null) {
                        // The link is found and replaced as literal text.
                        var index = str.indexOf(it.link.toString())
                        if (index != -1) {
                            val start = index
                            // This is the length change per replacement. For example, a
                            // 20-character link shown as 8-character text gives -12.
                            val delta = it.text.toString().length - it.link.toString().length
                            while (index != -1) {
                                str = str.replaceRange(index, index + it.link.toString().length, it.text.toString())
                                val at = index
                                // Matches from earlier pairs that lie after the replaced spot are
                                // shifted by delta, so their offsets stay valid in the new string.
                                matches = matches.mapTo(arrayListOf<UrlMatch>()) { m ->
                                    if (m.start > at) UrlMatch(m.start + delta, m.end + delta, m.link) else m
                                }
                                // The search resumes after the inserted text, so display text that
                                // contains the link is not replaced again.
                                index = str.indexOf(it.link.toString(), index + it.text.toString().length)
                            }
                            // Only the first occurrence of each link gets a recorded range and
                            // spans; later occurrences are replaced but left unmarked. Its start
                            // needs no shifting, because its own later replacements all fall after
                            // it.
                            val end = start + it.text.toString().length
                            matches.add(UrlMatch(start, end, it.link.toString()))
                        }
                    }
                }
            }

            val spanString = SpannableString(str)
            if (!matches.isEmpty()) {
                matches.forEach {
                    // The span is bold, drawn in the given green, and carries a LinkClickAction
                    // for the original link.
                    spanString.setSpan(
                        UrlSpan(false, Typeface.DEFAULT_BOLD, Color.parseColor("#21B372"), LinkClickAction(it.link, 2)),
                        it.start, it.end, 0)
                    // Text inside each matched range is drawn at 90% of the normal size.
                    spanString.setSpan(RelativeSizeSpan(0.9f), it.start, it.end, 0)
                }
            }
            return spanString
        }

        private fun build(s: String, useSmiles: Boolean, useSystemSmiles: Boolean,
                          useHtml: Boolean, usePermittedUrls: Boolean): SpannableString {
            // Html.fromHtml strips the tags and returns styled text. Wrapping it in a
            // SpannableString keeps those style spans.
            var spanString = SpannableString( if (useHtml) Html.fromHtml(s) else s)

            // Url replacement runs before the smile lookup, so smile positions are measured in the
            // final text that the spans attach to.
            if (usePermittedUrls) {
                TEXT_URL_MAP_CONFIG?.let {
                    // Url replacement needs both this type's switch and the config's enable flag.
                    if (it.enable) {
                        spanString = parseUrls(spanString)
                    }
                }
            }

            val positions = Components.getSmilesRepository().getSmilesPositions(spanString.toString(), useSmiles, useSystemSmiles)

            if (!positions.isEmpty()) {
                positions.forEach {
                    // Each span gets its own drawable copy from the constant state, mutated so
                    // that changes to one copy do not reach the shared drawable.
                    var smileDrawable = it.smile.smileDrawable?.constantState
                            ?.newDrawable()?.mutate()
                    smileDrawable?.let { drawable ->
                        drawable.bounds = it.smile.smileDrawable?.bounds ?: return@forEach
                        spanString.setSpan(
                                SmileSpan(drawable, 0, it.code), it.start, it.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }

            return spanString
        }
    }

    /**
     * Link span over [link]: drawn in the paint's link colour with the given typeface and
     * underline setting; a click opens the link outside the app.
     */
    open class UrlSpan(
            val link: String,
            private val isUnderlineText: Boolean,
            private val typeface: Typeface) : ClickableSpan() {

        override fun onClick(widget: View) {
            openExternalLink(widget.context, link)
        }

        override fun updateDrawState(ds: TextPaint) {
            // The superclass applies the paint's link colour and underline first. The two lines
            // after it then override the typeface and the underline setting.
            super.updateDrawState(ds)
            ds.typeface = typeface
            ds.isUnderlineText = isUnderlineText
        }
    }
}
