/*
 * JSON config for the social sign-in A/B test, naming the screen variant per group, the main and
 * secondary methods and the extra methods offered.
 */
package drug.vokrug.activity.auth.abtest

import drug.vokrug.config.IJsonConfig

/**
 * Конфиг авторизации/регистрации в абтесте
 */
data class AuthSocialRegConfig(
    val enabled: Boolean = true,
    val regScreenIdForTestGroup: Int = 1,
    val availableMethods: List<AuthSocialRegMethods> = listOf(
        AuthSocialRegMethods.VK,
        AuthSocialRegMethods.OK,
        AuthSocialRegMethods.YANDEX,
    ),
    val mainMethod: AuthSocialRegMethods = AuthSocialRegMethods.GOOGLE,
    val secondaryMethod: AuthSocialRegMethods = AuthSocialRegMethods.PHONE,
    val defaultRegScreenId: Int = 0,
    val regScreenIdForTestGroup2: Int = 2,
) : IJsonConfig {

    /**
     * Always passes, so no combination of fields is rejected.
     */
    override fun validate(): Boolean {
        return true
    }
}
