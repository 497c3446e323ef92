/*
 * Base for per-provider auth settings; disabled unless enabled is passed.
 */
package com.lannetia.auth.social.data

open class AuthItemConfig(
    val enabled: Boolean = false,
)
