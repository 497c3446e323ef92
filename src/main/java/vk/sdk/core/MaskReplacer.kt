/*
 * Regex replacement functions that keep capture group 1 of a match and mask the rest with <HIDE>
 * in one of four formats chosen by kind; kinds 2 and 3 start from a builder holding a quote. A
 * match without a first group throws IndexOutOfBoundsException.
 */
package vk.sdk.core

import app.util.GeneralUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class MaskReplacer(arity: Int, val kind: Int) : Lambda<CharSequence>(arity),
    Function1<Any?, CharSequence> {
    override fun invoke(p1: Any?): CharSequence {
        val it = p1 as MatchResult
        return when (kind) {
            0 -> GeneralUtils.appendStrings(it.groupValues[1], "=<HIDE>", StringBuilder())

            1 -> GeneralUtils.appendStrings(it.groupValues[1], ":<HIDE>", StringBuilder())

            2 -> GeneralUtils.appendStrings(it.groupValues[1], "\":\"<HIDE>\"", StringBuilder("\""))

            else -> GeneralUtils.appendStrings(it.groupValues[1], ":<HIDE>\"}", StringBuilder("\""))
        }
    }

    companion object {
        @JvmField
        val eqMasker: MaskReplacer = MaskReplacer(1, 0)

        @JvmField val colonMasker: MaskReplacer = MaskReplacer(1, 1)

        @JvmField val quotedColonMasker: MaskReplacer = MaskReplacer(1, 2)

        @JvmField
        val jsonMasker: MaskReplacer = MaskReplacer(1, 3)
    }
}
