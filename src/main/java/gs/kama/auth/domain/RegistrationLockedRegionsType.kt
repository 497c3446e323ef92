/*
 * Captures the generic List<String> type at runtime so Gson can deserialize into it.
 */
package gs.kama.auth.domain

import com.google.gson.reflect.TypeToken

class RegistrationLockedRegionsType : TypeToken<List<String>>()
