/*
 * Describes how one profile field is edited. Implementers supply texts, flags, input mode and
 * allowed symbols, and length and line limits default to unbounded.
 */
package drug.vokrug.profile.presentation.my.ui

import drug.vokrug.InputParams

interface EditFieldData {
    val title: String
    val value: String
    val hint: String

    val minLength: Int
        get() = 0
    val maxLength: Int
        get() = Int.MAX_VALUE

    val maxLines: Int
        get() = Int.MAX_VALUE

    val showLimit: Boolean
    val useEmoji: Boolean

    val inputParams: InputParams
    val whiteList: HashSet<Int>
}
