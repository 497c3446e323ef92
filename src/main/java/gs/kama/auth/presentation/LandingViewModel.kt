/*
 * Builds the agreement sentence with clickable spans. Tapping a span sets the auth state to UA or
 * PP through the auth use cases. The register and login taps do nothing here.
 */
package gs.kama.auth.presentation

import android.graphics.Typeface
import android.text.SpannableString

import androidx.annotation.ColorInt
import androidx.lifecycle.ViewModel

import drug.vokrug.L10n
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.uikit.widget.UrlSpan

import javax.inject.Inject

class LandingViewModel @Inject constructor(
        private val authUseCases: IAuthUseCases
) : ViewModel(), ILandingViewModel {

    override fun tapOnRegister() = Unit

    override fun tapOnLogin(authType: AuthType) = Unit

    override fun getAgreementLinkText(@ColorInt linkColor: Int): SpannableString {
        val ua = L10n.localize("personal_data_ua")
        val pp = L10n.localize("personal_data_pp")
        // Both phrases are substituted into the template, so they normally appear in text.
        val text = L10n.localize("personal_data_text", pp, ua)
        // indexOf returns the first match, or -1 when a translation leaves a phrase out. For
        // example, with "Accept pp and ua" and ua = "ua", indexUa is 14 and the span covers 14 to
        // 16.
        val indexUa =  text.indexOf(ua)
        val indexPp =  text.indexOf(pp)

        return SpannableString(text)
            .apply {
                if (indexUa != -1) {
                    setSpan(UrlSpan(true, Typeface.DEFAULT, linkColor) { authUseCases.setAuthState(AuthState.UA) }, indexUa, indexUa + ua.length, 0)
                }
                if (indexPp != -1) {
                    setSpan(UrlSpan(true, Typeface.DEFAULT, linkColor) { authUseCases.setAuthState(AuthState.PP) }, indexPp, indexPp + pp.length, 0)
                }
            }
    }
}
