/*
 * Callers get directions only through the companion factories, because the constructor and both
 * direction types are private. Each arguments getter builds a new Bundle on every read, holding
 * the values captured when the direction was made.
 */
package com.lannetia.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannetia.auth.data.PersonalDataLink
import drug.vokrug.auth.domain.AuthType

/**
 * Global actions of the auth navigation: the agreement sheet (arguments read back by
 * AuthAgreementBottomSheetArgs) and opening an agreement link ("agreementInfo").
 */
class AuthNavigationDirections private constructor() {

    /**
     * As data classes, two directions made with equal arguments compare equal.
     */
    private data class ShowAgreementBs(val type: AuthType, val source: String) : NavDirections {
        override val actionId: Int get() = R.id.show_agreement_bs

        override val arguments: Bundle get() = Bundle().apply {
            putSerializable("type", type)
            putString("source", source)
        }
    }

    private data class ShowAgreementInfo(val agreementInfo: PersonalDataLink) : NavDirections {
        override val actionId: Int get() = R.id.show_agreement_info

        override val arguments: Bundle get() = Bundle().apply {
            // PersonalDataLink has to be Parcelable for putParcelable to accept it.
            putParcelable("agreementInfo", agreementInfo)
        }
    }

    companion object {
        fun showAgreementBs(type: AuthType, source: String): NavDirections = ShowAgreementBs(type, source)

        fun showAgreementInfo(agreementInfo: PersonalDataLink): NavDirections = ShowAgreementInfo(agreementInfo)
    }
}
