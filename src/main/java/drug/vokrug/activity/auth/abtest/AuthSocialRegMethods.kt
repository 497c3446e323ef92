package drug.vokrug.activity.auth.abtest

/**
 * Values used by AuthSocialRegConfig; HUAWEI and FB appear in no default.
 */
enum class AuthSocialRegMethods {
    GOOGLE, HUAWEI, VK, OK, YANDEX, FB, PHONE
}
