// Stand-in for com.vk.api.sdk.auth.VKAccessToken of the VK Android SDK (not served): a user
// token, built directly or from the values of a sign-in answer (access_token, secret,
// https_required, created, expires_in, user_id, email, phone, phone_access_key).
package com.vk.api.sdk.auth

class VKAccessToken(
    val accessToken: String,
    val idToken: String? = null,
    val email: String? = null,
    val secret: String? = null,
    val httpsRequired: Boolean = false,
    val created: Long = System.currentTimeMillis(),
    /** Lifetime in seconds; 0 never expires. */
    val expiresIn: Int = 0,
    val userId: Int? = null,
    val phone: String? = null,
    val phoneAccessKey: String? = null,
) {
    constructor(params: Map<String, String>) : this(
        accessToken = params["access_token"] ?: throw IllegalArgumentException("no access_token"),
        email = params["email"],
        secret = params["secret"],
        httpsRequired = params["https_required"] == "1",
        created = params["created"]?.toLongOrNull() ?: System.currentTimeMillis(),
        expiresIn = params["expires_in"]?.toIntOrNull() ?: 0,
        userId = params["user_id"]?.toIntOrNull(),
        phone = params["phone"],
        phoneAccessKey = params["phone_access_key"],
    )

    fun isValid(): Boolean = expiresIn <= 0 || created + expiresIn * 1000L > System.currentTimeMillis()

    companion object {
        internal val KEYS = listOf("access_token", "secret", "https_required", "created", "expires_in",
            "user_id", "email", "phone", "phone_access_key")
    }
}
