/*
 * Wraps MessageBuilder so callers can build styled text without holding a Context; the stored
 * context is passed only to the single-string overload.
 */
package drug.vokrug.common.presentation

import android.content.Context
import android.text.SpannableString

import drug.vokrug.IRichTextInteractor
import drug.vokrug.utils.MessageBuilder

class SpannableMessageBuilder(private val context: Context) {
    fun build(strings: Array<String>, types: Array<IRichTextInteractor.BuildType>): CharSequence? {
        return MessageBuilder.build(strings, types)
    }

    fun build(string: String, type: IRichTextInteractor.BuildType): SpannableString? {
        return MessageBuilder.build(context, string, type)
    }
}
