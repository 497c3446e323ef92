/*
 * Declares analytics calls for the authorization and registration flows: screen opens and taps in
 * each flow, social sign-in, and app start. UnifyStatistics annotations constrain the screen and
 * first parameter values, and callers may omit the second parameter.
 */
package drug.vokrug.stats

interface IAuthStatUseCase {

    fun trackAuthOpenScreen(@UnifyStatistics.ClientAuthScreenScreen screen: String, @UnifyStatistics.ClientAuthParam1 param1: String, param2: String = "")

    fun trackAuthTap(@UnifyStatistics.ClientAuthScreenScreen screen: String, @UnifyStatistics.ClientAuthParam1 param1: String, param2: String = "")

    fun trackRegOpenScreen(@UnifyStatistics.ClientAuthScreenScreen screen: String, @UnifyStatistics.ClientAuthParam1 param1: String, param2: String = "")

    fun trackRegTap(@UnifyStatistics.ClientAuthScreenScreen screen: String, @UnifyStatistics.ClientAuthParam1 param1: String, param2: String = "")

    /**
     * Unlike the other screen calls, this takes an annotated auth type instead of free parameters.
     */
    fun trackSocialAuth(@UnifyStatistics.ClientAuthScreenScreen screen: String, @UnifyStatistics.AuthTypeType type: String)

    fun trackStartApp()

}
