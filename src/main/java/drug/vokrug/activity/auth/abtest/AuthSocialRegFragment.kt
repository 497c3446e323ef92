/*
 * Auth screen that renders the social registration UI in Compose, built through create so its
 * three options travel in the arguments bundle. Its view model must be assigned before the view is
 * made, since onCreateView and onBackPressed both read it. The action bar is restyled from the
 * parent's state with a back icon, flat look and an enabled support action. Pressing support also
 * switches the auth state to registration.
 */
package drug.vokrug.activity.auth.abtest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lannetia.auth.presentation.AuthActionBarState
import drug.vokrug.R
import drug.vokrug.activity.auth.AuthFragment
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.uikit.compose.createComposeView

class AuthSocialRegFragment : AuthFragment() {

    companion object {
        private const val SHOW_HORIZONTAL_ROW = "ShowHorizontalRow"
        private const val SOCIAL_EXPANDED = "IsSocialExpanded"
        const val STAT_SOURCE = "statSource"

        fun create(
            showHorizontalRow: Boolean,
            isSocialExpanded: Boolean,
            statSource: String
        ): AuthSocialRegFragment {
            return AuthSocialRegFragment().apply {
                arguments = bundleOf(
                    SHOW_HORIZONTAL_ROW to showHorizontalRow,
                    SOCIAL_EXPANDED to isSocialExpanded,
                    STAT_SOURCE to statSource
                )
            }
        }
    }

    lateinit var viewModel: IAuthSocialRegFragmentViewModel

    override val actionBarState: AuthActionBarState get() = super.actionBarState.copy(
        backIcon = R.drawable.ic_auth_back,
        actionBarColorAttr = R.attr.themeElevation00dp,
        actionBarElevation = R.dimen.auth_flat_ab_elevation,
        contentColor = R.attr.themeLabelsTertiary,
        supportActionEnabled = true
    )

    override fun onBackPressed() {
        super.onBackPressed()
        // After the parent handles the back press, a screen-open event is tracked with the view
        // model's stat source. It names the phone login screen if the host was opened from auth,
        // and the first registration page otherwise.
        if (authActivity.isOpenedFromAuth()) {
            authStatUseCase.trackAuthOpenScreen("LoginWithPhone", viewModel.authStatSource)
        } else {
            authStatUseCase.trackRegOpenScreen("FirstPage", viewModel.authStatSource)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, ): View =
        (arguments?.getBoolean(SHOW_HORIZONTAL_ROW) ?: true)
            .let { showIconsRow ->
                if (!showIconsRow) viewModel.updateSocialExpanded(arguments?.getBoolean(SOCIAL_EXPANDED) ?: true)
                createComposeView {
                    AuthSocialRegContent(this@AuthSocialRegFragment, showIconsRow)
                }
            }

    override fun supportClicked() {
        super.supportClicked()
        authUseCases.setAuthState(AuthState.REGISTRATION)
    }
}
