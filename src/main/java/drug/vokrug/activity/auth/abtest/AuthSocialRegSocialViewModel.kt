/*
 * Builds the Compose state for an A/B-test registration screen that offers social and phone
 * sign-up buttons, and routes taps on them. At construction it reads a JSON config naming a main
 * method, a list of available methods and a secondary method, and maps each one through three
 * parallel lookups to an auth type, an icon and a localized label. Every button shares
 * loginClicked as its click handler, which receives an auth type. Each tap checks the user
 * agreement first: without it the agreement bottom sheet opens for that type, and with it the
 * social sign-up flow or phone registration starts. An expanded flag starts true and is toggled or
 * set by the screen.
 */
package drug.vokrug.activity.auth.abtest

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lannetia.auth.AuthNavigationDirections
import com.lannetia.auth.social.SocialAuthNavigationDirections
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.IAgreementUseCases
import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand

class AuthSocialRegSocialViewModel(
    override val authStatSource: String,
    private val authUseCases: IAuthUseCases,
    private val agreementUseCases: IAgreementUseCases,
    private val commandNavigator: ICommandNavigator,
    private val authStatUseCase: IAuthStatUseCase,
    configUseCases: IConfigUseCases,
    statSourceProvider: IAuthSocialRegStatSourceProvider,
) : ViewModel(), IAuthSocialRegFragmentViewModel {

    companion object {
        const val AB_TEST_STAT_SOURCE = "AuthRegAbTestStatSource"
    }

    private val statSource = "Registration"
    /**
     * Read once at construction, and the buttons built in init come only from this single read.
     */
    private val socialRegConfig = configUseCases.getSafeJson(Config.AUTH_REG_SOCIAL_AB_TEST, AuthSocialRegConfig::class.java)

    override val authRegButtonsState: MutableState<AuthRegSocialButtonsViewState>
    override val isSocialExpanded: MutableState<Boolean>

    init {
        // Stores this screen's stat source in the activity-scoped provider before any button can
        // be tapped.
        statSourceProvider.statSource = authStatSource
        // The same method may appear both as a main button and in the container list, and each
        // gets its own view state wired to loginClicked.
        authRegButtonsState = mutableStateOf(
            AuthRegSocialButtonsViewState(
                mainButton = createButtonViewState(socialRegConfig.mainMethod),
                containerButtons = socialRegConfig.availableMethods.map { createButtonViewState(it) },
                secondaryButton = createButtonViewState(socialRegConfig.secondaryMethod)
            )
        )
        isSocialExpanded = mutableStateOf(true)
    }

    private fun createButtonViewState(regMethod: AuthSocialRegMethods)
        : AuthRegSocialButtonViewState
    {
        // The handler takes the auth type as an argument rather than capturing it, so the screen
        // must pass the button's authType back, e.g. loginClicked(AuthType.GOOGLE) for a Google
        // button.
        return AuthRegSocialButtonViewState(
            authType = getAuthType(regMethod),
            iconRes = getButtonIconRes(regMethod),
            text = getButtonText(regMethod),
            onClick = ::loginClicked
        )
    }

    /**
     * Each when here is exhaustive over AuthSocialRegMethods with no else, so adding a method
     * requires a branch in this lookup and in the icon and text lookups.
     */
    private fun getAuthType(regMethod: AuthSocialRegMethods): AuthType =
        when (regMethod) {
            AuthSocialRegMethods.GOOGLE -> AuthType.GOOGLE
            AuthSocialRegMethods.HUAWEI -> AuthType.HUAWEI
            AuthSocialRegMethods.VK -> AuthType.VK
            AuthSocialRegMethods.OK -> AuthType.OK
            AuthSocialRegMethods.YANDEX -> AuthType.YANDEX
            AuthSocialRegMethods.FB -> AuthType.FB
            AuthSocialRegMethods.PHONE -> AuthType.PHONE_NUMBER
        }

    private fun getButtonIconRes(regMethod: AuthSocialRegMethods): Int =
        when (regMethod) {
            AuthSocialRegMethods.GOOGLE -> R.drawable.ic_google_logo
            AuthSocialRegMethods.HUAWEI -> R.drawable.ic_huawei_logo
            AuthSocialRegMethods.VK -> R.drawable.ic_vk_logo
            AuthSocialRegMethods.OK -> R.drawable.ic_odnoklassniki_logo
            AuthSocialRegMethods.YANDEX -> R.drawable.ic_yandex_logo
            AuthSocialRegMethods.FB -> R.drawable.ic_fb_logo
            AuthSocialRegMethods.PHONE -> R.drawable.ic_smartphone
        }

    /**
     * Labels are localized once when the buttons are built and are not refreshed afterwards.
     */
    private fun getButtonText(regMethod: AuthSocialRegMethods): String =
        L10n.localize(
            when (regMethod) {
                AuthSocialRegMethods.GOOGLE -> "auth_google_long"
                AuthSocialRegMethods.HUAWEI -> "auth_huawei_long"
                AuthSocialRegMethods.VK -> "auth_vk_long"
                AuthSocialRegMethods.OK -> "auth_ok_long"
                AuthSocialRegMethods.YANDEX -> "auth_yandex_long"
                AuthSocialRegMethods.FB -> "auth_fb_long"
                AuthSocialRegMethods.PHONE -> "auth_phone_long"
            }
        )

    /**
     * Plain and _ID variants map to one stat name, and any other type, including PHONE_NUMBER,
     * falls through to phone.
     */
    private fun idToStatParam(type: AuthType): String = when (type) {
        AuthType.FB, AuthType.FB_ID -> "fb"
        AuthType.VK, AuthType.VK_ID -> "vk"
        AuthType.OK, AuthType.OK_ID -> "ok"
        AuthType.GOOGLE, AuthType.GOOGLE_ID -> "google"
        AuthType.HUAWEI, AuthType.HUAWEI_ID -> "huawei"
        AuthType.YANDEX, AuthType.YANDEX_ID -> "yandex"
        else -> "phone"
    }

    /**
     * Phone is split off because it changes auth state instead of navigating to the social sign-up
     * destination.
     */
    private fun loginClicked(type: AuthType) {
        if (type == AuthType.PHONE_NUMBER) {
            onPhoneRegClicked()
            return
        }
        // The social stat is tracked only when the agreement is already accepted, so the agreement
        // sheet path sends no stat here.
        val directions = if (agreementUseCases.isAgree()) {
            authStatUseCase.trackSocialAuth(authStatSource, idToStatParam(type))
            SocialAuthNavigationDirections.signUp(type, statSource)
        } else {
            AuthNavigationDirections.showAgreementBs(type, statSource)
        }
        commandNavigator.navigate(NavigationCommand.To(directions))
    }

    /**
     * With the agreement accepted, phone registration starts by setting REGISTRATION_PHONE rather
     * than navigating; without it, the agreement sheet opens for PHONE_NUMBER.
     */
    private fun onPhoneRegClicked() {
        if (agreementUseCases.isAgree()) {
            authStatUseCase.trackRegOpenScreen("NewAccount", authStatSource)
            authUseCases.setAuthState(AuthState.REGISTRATION_PHONE)
        } else {
            val directions = AuthNavigationDirections.showAgreementBs(AuthType.PHONE_NUMBER, statSource)
            commandNavigator.navigate(NavigationCommand.To(directions))
        }
    }

    data class AuthRegSocialButtonsViewState (
        val mainButton: AuthRegSocialButtonViewState,
        val containerButtons: List<AuthRegSocialButtonViewState>,
        val secondaryButton: AuthRegSocialButtonViewState,
    )

    data class AuthRegSocialButtonViewState (
        val authType: AuthType,
        val iconRes: Int,
        val text: String,
        val onClick: (authType: AuthType) -> Unit
    )

    /**
     * Sets the flag without any stat, unlike onSocialExpandedClick, which flips it (true becomes
     * false) and also reports a TapMore tap.
     */
    override fun updateSocialExpanded(expanded: Boolean) {
        isSocialExpanded.value = expanded
    }

    override fun onSocialExpandedClick() {
        isSocialExpanded.value = isSocialExpanded.value.not()
        authStatUseCase.trackRegTap(authStatSource, "TapMore")
    }

}
