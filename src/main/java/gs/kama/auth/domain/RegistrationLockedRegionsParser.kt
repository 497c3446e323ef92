/*
 * Turns a JSON string into a list using the Type given at construction; a new Gson is created on
 * each call.
 */
package gs.kama.auth.domain

import com.google.gson.Gson
import io.reactivex.functions.Function
import java.lang.reflect.Type

internal class RegistrationLockedRegionsParser(private val type: Type) : Function<String, List<String>> {
    override fun apply(it: String): List<String> { // разобрать json в список строк
        return Gson().fromJson(it, type)
    }
}
