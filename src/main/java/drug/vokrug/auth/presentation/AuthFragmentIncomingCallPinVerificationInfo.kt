/*
 * Shows an information screen that comes before phone verification by incoming call, and logs that
 * screen once when the fragment is created. Tapping the button records a tap statistic and asks
 * authUseCases to start verification of type PRIROVEL_CALL_PIN. A back press records which screen
 * the user returns to. Which statistic is used in both places depends on
 * authActivity.isOpenedFromReg.
 */
package drug.vokrug.auth.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.button.MaterialButton
import com.lannetia.auth.presentation.AuthActionBarState

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.auth.AuthFragment
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.stats.UnifyStatistics

class AuthFragmentIncomingCallPinVerificationInfo : AuthFragment() {
    /**
     * Only the title is cleared. Every other action bar field is taken from the base class state.
     */
    override val actionBarState: AuthActionBarState
        get() = super.actionBarState.copy(
            abTitle = null
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnifyStatistics.clientScreenWaitCallInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_auth_incoming_call_pin_verificaion_info, container, false)
        view.findViewById<MaterialButton>(R.id.start_verification_button).run {
            text = L10n.localize("mt_confirm_phone_btn")
            setOnClickListener {
                // The same screen and button labels are sent either way. Only the tracker changes:
                // the registration one when the activity was opened from registration, the auth
                // one otherwise.
                if (authActivity.isOpenedFromReg) {
                    authStatUseCase.trackRegTap("IncomingCallVerificationInfo", "Continue")
                } else {
                    authStatUseCase.trackAuthTap("IncomingCallVerificationInfo", "Continue")
                }
                // No navigation happens here. The fragment only starts verification with the
                // call-pin type and leaves the next step to authUseCases.
                authUseCases.initVerification(PhoneVerificationType.PRIROVEL_CALL_PIN)
            }
        }
        return view
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after the base back handling. It logs the screen returned to, "NewAccount" in
        // the registration flow and "PassRecovery" otherwise, with this screen's name as param1.
        if (authActivity.isOpenedFromReg) {
            authStatUseCase.trackRegOpenScreen(
                screen = "NewAccount",
                param1 = "IncomingCallVerificationInfo"
            )
        } else {
            authStatUseCase.trackAuthOpenScreen(
                screen = "PassRecovery",
                param1 = "IncomingCallVerificationInfo"
            )
        }
    }
}
