/*
 * Profile settings read as JSON from the PROFILE config string. parseFromConfig turns that string
 * into this class with Gson. If the JSON is malformed, it logs the error and returns fixed
 * fallback values.
 */
package drug.vokrug.activity.profile

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import drug.vokrug.config.Config
import drug.vokrug.config.IJsonConfig
import drug.vokrug.crash.CrashCollector

@StabilityInferred(parameters = 0)
class ProfileConfig: IJsonConfig {
    var unknownFieldsEnable: Boolean = false
    var adTextMaxLength: Int = 0
    var adProlongEnable: Boolean = false
    var questionnaireFields: List<Long> = emptyList()

    companion object {
        @JvmStatic
        fun parseFromConfig(): ProfileConfig {
            val string = Config.PROFILE.getString()
            var json: ProfileConfig
            try {
                json = Gson().fromJson(string, ProfileConfig::class.java)
            } catch (exc: JsonSyntaxException) {
                CrashCollector.logException(exc)
                json = ProfileConfig()
                json.unknownFieldsEnable = false
                json.adTextMaxLength = 500
                json.adProlongEnable = false
                json.questionnaireFields = emptyList()
            }
            return json
        }
    }

    /**
     * Every parsed value is accepted, since this returns true unconditionally.
     */
    override fun validate(): Boolean {
        return true
    }
}
