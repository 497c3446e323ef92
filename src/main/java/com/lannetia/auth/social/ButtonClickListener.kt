package com.lannetia.auth.social

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannetia.auth.R
import drug.vokrug.auth.domain.AuthType

/**
 * Sign-up action made by SocialAuthNavigationDirections.signUp; its arguments have the keys that
 * AuthAgreementBottomSheetArgs reads ("type", "source").
 */
data class ButtonClickListener(val type: AuthType, val source: String) : NavDirections {
    override fun getActionId(): Int = R.id.sign_up

    override fun getArguments(): Bundle = Bundle().apply {
        putSerializable("type", type)
        putString("source", source)
    }
}
