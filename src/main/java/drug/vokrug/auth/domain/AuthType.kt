/*
 * Pairs each auth type's code with its relogin code; a provider and its _ID variant share one
 * relogin code, and UNDEFINED shares type 0 with PHONE_NUMBER_OLD.
 */
package drug.vokrug.auth.domain

enum class AuthType(val type: Long, val reloginType: Long) {
    PHONE_NUMBER_OLD(0, 6),
    FB(1, 4),
    FB_ID(2, 4),
    PHONE_NUMBER(5, 6),
    VK(7, 9),
    VK_ID(8, 9),
    OK(10, 12),
    OK_ID(11, 12),
    GOOGLE(15, 17),
    GOOGLE_ID(16, 17),
    HUAWEI(18, 20),
    HUAWEI_ID(19, 20),
    YANDEX(21, 23),
    YANDEX_ID(22, 23),
    UNDEFINED(0, 0)
}
