/*
 * Non-instantiable holder of a factory building sign-up navigation directions from an auth type
 * and source.
 */
package com.lannetia.auth.social

import androidx.navigation.NavDirections

import drug.vokrug.auth.domain.AuthType

class SocialAuthNavigationDirections private constructor() {
    companion object {
        fun signUp(type: AuthType, source: String): NavDirections = SignUpDirections(type, source)
    }
}
