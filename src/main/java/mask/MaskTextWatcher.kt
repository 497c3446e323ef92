/*
 * Reformats the field after every edit. The typed digits are taken out, laid back into the mask,
 * and the text is replaced only if it changed, with the cursor moved to the end.
 */
package mask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps the text of [editText] in the form of [mask] while the user types: each '#' of the mask
 * takes the next typed digit, every other mask character is put in by itself (e.g. "##.##.####"
 * for a date). Input past the end of the mask is dropped.
 */
class MaskTextWatcher(private val mask: String, private val editText: EditText) : TextWatcher {

    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (selfChange || s == null || mask.isEmpty()) return
        // Digits standing on a matching literal digit of the mask are skipped. The 7 of "+7 (###)"
        // is not counted as typed.
        val digits = s.filterIndexed { i, c ->
            c.isDigit() && !(i < mask.length && mask[i] != DIGIT && mask[i] == c)
        }
        val formatted = StringBuilder()
        var next = 0
        for (maskChar in mask) {
            // Literals after the last digit are left off: "12" on "##.##" stays "12", and "123"
            // becomes "12.3".
            if (next >= digits.length) break
            if (maskChar == DIGIT) {
                formatted.append(digits[next++])
            } else {
                formatted.append(maskChar)
            }
        }
        if (formatted.toString() == s.toString()) return
        // Guards against the nested afterTextChanged call that replace sets off.
        selfChange = true
        s.replace(0, s.length, formatted)
        editText.setSelection(s.length)
        selfChange = false
    }

    private companion object {
        const val DIGIT = '#'
    }
}
