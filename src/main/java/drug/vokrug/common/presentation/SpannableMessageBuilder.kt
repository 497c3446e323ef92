package drug.vokrug.common.presentation

import android.text.SpannableString

import drug.vokrug.IRichTextInteractor
import drug.vokrug.utils.MessageBuilder

/**
 * Instance wrapper around MessageBuilder; both overloads pass their arguments through unchanged.
 */
class SpannableMessageBuilder {
    fun build(strings: Array<out String>, types: Array<out IRichTextInteractor.BuildType>): CharSequence {
        return MessageBuilder.build(strings, types)
    }

    fun build(string: String, type: IRichTextInteractor.BuildType): SpannableString {
        return MessageBuilder.build(string, type)
    }
}
