/*
 * Contract for a registration screen's view model: button layout and expanded flag as Compose
 * state, plus calls that set or toggle the flag.
 */
package drug.vokrug.activity.auth.abtest

import androidx.compose.runtime.MutableState

interface IAuthSocialRegFragmentViewModel {
    val authStatSource: String
    val authRegButtonsState: MutableState<AuthSocialRegSocialViewModel.AuthRegSocialButtonsViewState>
    val isSocialExpanded: MutableState<Boolean>

    fun updateSocialExpanded(expanded: Boolean)
    fun onSocialExpandedClick()
}
