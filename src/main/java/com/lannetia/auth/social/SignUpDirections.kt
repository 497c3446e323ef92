/*
 * Navigation action to the sign-up destination that carries the auth type and the source as its
 * arguments.
 */
package com.lannetia.auth.social

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannetia.auth.R
import drug.vokrug.auth.domain.AuthType

/**
 * Sign-up action made by SocialAuthNavigationDirections.signUp; its arguments have the keys that
 * AuthAgreementBottomSheetArgs reads ("type", "source").
 */
data class SignUpDirections(val type: AuthType, val source: String) : NavDirections {
    override val actionId: Int get() = R.id.sign_up

    /**
     * A new Bundle is built on every read, so a caller that edits one Bundle leaves the next one
     * untouched.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putSerializable("type", type)
        putString("source", source)
    }
}
