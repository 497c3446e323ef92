/*
 * Provides the landing screen's two navigation actions by delegating each one to the function of
 * the same name on AuthNavigationDirections. The private constructor means only the companion
 * functions can be used, and both return that class's NavDirections unchanged.
 */
package com.lannetia.auth.presentation

import androidx.navigation.NavDirections
import com.lannetia.auth.AuthNavigationDirections
import com.lannetia.auth.data.PersonalDataLink
import drug.vokrug.auth.domain.AuthType

class LandingAuthFragmentDirections private constructor() {

    companion object {

        fun showAgreementInfo(agreementInfo: PersonalDataLink): NavDirections {
            return AuthNavigationDirections.showAgreementInfo(agreementInfo)
        }

        /**
         * Passes the auth type and source string through unchanged.
         */
        fun showAgreementBs(
            type: AuthType,
            source: String
        ): NavDirections {
            return AuthNavigationDirections.showAgreementBs(type, source)
        }

    }
}
