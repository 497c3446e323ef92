package drug.vokrug

import android.text.InputType

/**
 * Input modes of the message panel. id is the value of the panel's inputType attribute; value is
 * the android InputType set on its edit text.
 */
enum class InputParams(val id: Int, val value: Int) {
    /**
     * The first letter of each sentence is capitalized.
     */
    SINGLELINE_TEXT(0, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES),
    MULTILINE_TEXT(1, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE),
    /**
     * Phone keypad; no capitalization applies.
     */
    PHONE_NUMBER(2, InputType.TYPE_CLASS_PHONE)
}
