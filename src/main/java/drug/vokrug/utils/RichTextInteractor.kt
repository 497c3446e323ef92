/*
 * Adapts IRichTextInteractor to MessageBuilder's static builders, one call each. The single-string
 * build turns the null result for null input into an empty SpannableString.
 */
package drug.vokrug.utils

import android.text.SpannableString
import drug.vokrug.IRichTextInteractor
import drug.vokrug.IRichTextInteractor.BuildType

class RichTextInteractor : IRichTextInteractor {
    override fun build(strings: Array<String>, types: Array<BuildType>) = MessageBuilder.build(strings, types)
    override fun replaceLegacySmiles(s: CharSequence?) = MessageBuilder.replaceLegacySmiles(s)
    override fun build(s: String?, type: BuildType) = MessageBuilder.build(s, type) ?: SpannableString("")
}
