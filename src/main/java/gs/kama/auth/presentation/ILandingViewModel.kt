/*
 * Contract for the landing screen: register and login taps, and agreement text whose links use the
 * given color.
 */
package gs.kama.auth.presentation

import android.text.SpannableString
import androidx.annotation.ColorInt
import drug.vokrug.auth.domain.AuthType

interface ILandingViewModel {

    fun tapOnRegister()

    fun tapOnLogin(authType: AuthType)

    fun getAgreementLinkText(@ColorInt linkColor: Int): SpannableString

}
