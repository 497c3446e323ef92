package com.lannetia.auth.presentation

import android.os.Bundle
import drug.vokrug.auth.domain.AuthType

/**
 * Arguments of AuthAgreementBottomSheet and of the sign-up action: the auth type ("type") and the
 * statistics source ("source"). Both keep the defaults of their readers when absent.
 */
data class AuthAgreementBottomSheetArgs(
    val type: AuthType = AuthType.GOOGLE,
    val source: String = "LandingScreen"
) {
    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("type", type)
        putString("source", source)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthAgreementBottomSheetArgs {
            // The class loader is set so the serialized AuthType can be read back from the bundle.
            bundle.classLoader = AuthAgreementBottomSheetArgs::class.java.classLoader
            // A missing value gives GOOGLE and "LandingScreen", the same defaults as the
            // constructor.
            val type = bundle.getSerializable("type") as AuthType? ?: AuthType.GOOGLE
            val source = bundle.getString("source") ?: "LandingScreen"
            return AuthAgreementBottomSheetArgs(type, source)
        }
    }
}
