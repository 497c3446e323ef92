/*
 * Function object returning a redaction tool by kind: a key-capturing pattern, a masked-entry
 * pattern, KeyReplacer, or another object.
 */
package app.network

import com.moloco.sdk.internal.publisher.I

class RedactionRules(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // For {"key":"User_Id","value":"abc" this captures User_Id.
            0 -> Regex("""\{"key":"([a-zA-Z0-9._%-]+)","value":"[^"]*"""", RegexOption.IGNORE_CASE)
            // Group 1 keeps the key prefix and group 2 the value, so KeyReplacer can put a key
            // back where <HIDE> stands.
            1 -> Regex("""(\{"key":)<HIDE>(,"value":"[^"]*")""", RegexOption.IGNORE_CASE)
            2 -> KeyReplacer
            else -> I.d0(listOf("accessToken"))
        }
    }

    companion object {
        val ACCESS_TOKEN_SOURCE = RedactionRules(3)
        val BODY_PATTERN = RedactionRules(1)
        val EXECUTOR_RESPONSE_SOURCE = RedactionRules(2)
        val KEY_PATTERN = RedactionRules(0)
    }
}
