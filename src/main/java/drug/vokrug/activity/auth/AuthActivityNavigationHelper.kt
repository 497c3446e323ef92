/*
 * Turns navigation commands from the auth screen into actions. Only To commands are handled, and
 * their action id picks one of three paths: show the agreement bottom sheet, open the agreement
 * link outside the app, or start sign-up. All data comes from the arguments bundle in the
 * command's directions. Sign-up reads an auth type and source from that bundle, then either moves
 * the auth state to registration or hands off to the social sign-in navigator. Action ids not
 * listed are ignored.
 */
package drug.vokrug.activity.auth

import com.lannetia.auth.data.PersonalDataLink
import com.lannetia.auth.presentation.AuthAgreementBottomSheet
import com.lannetia.auth.presentation.AuthAgreementBottomSheetArgs

import drug.vokrug.R
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.AuthType
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.presentation.SocialAuthNavigator
import drug.vokrug.link.openExternalLink
import drug.vokrug.uikit.navigation.NavigationCommand

class AuthActivityNavigationHelper {
    companion object {
        @JvmStatic
        fun navigate(
            authActivity: AuthActivity,
            command: NavigationCommand,
            authUseCases: IAuthUseCases,
            socialAuthNavigator: SocialAuthNavigator
        ) {
            // Other command kinds carry no directions, so they are dropped silently.
            if (command !is NavigationCommand.To) return
            when (command.directions.actionId) {
                R.id.show_agreement_bs -> {
                    AuthAgreementBottomSheet().apply {
                        arguments = command.directions.arguments
                    }.show(
                        authActivity.supportFragmentManager,
                        "AgreementBS"
                    )
                }
                R.id.show_agreement_info -> {
                    with(command.directions.arguments) {
                        // If the bundle holds no "agreementInfo" parcelable, nothing is opened.
                        getParcelable<PersonalDataLink>("agreementInfo")?.also {
                            openExternalLink(authActivity, it.link)
                        }
                    }
                }
                R.id.sign_up -> {
                    // Type and source are parsed from the same bundle by two separate fromBundle
                    // calls, so both always match.
                    val type =
                        AuthAgreementBottomSheetArgs.fromBundle(command.directions.arguments).type
                    val source =
                        AuthAgreementBottomSheetArgs.fromBundle(command.directions.arguments).source
                    when (type) {
                        // A phone number sign-up stays in the app by changing state. Every other
                        // type goes to the social navigator along with its source.
                        AuthType.PHONE_NUMBER -> authUseCases.setAuthState(AuthState.REGISTRATION)
                        else -> socialAuthNavigator.signIn(authActivity, type, source)
                    }
                }
            }
        }
    }
}
